/*
 * Parses the category response, rebuilds the activity's attributeItems as SearchResult entries,
 * records which category is active, and then hands the list to the activity's adapter setup. A
 * top-level "errors" array stops processing with a toast, and a JSON parse failure is only
 * printed.
 */
package app.additionalinfo;

import android.util.Log;

import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

import com.android.volley.Response;

import java.util.ArrayList;

import app.model2.SearchResult;

import app.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryResponseListener implements Response.Listener {
    public final AdditionalInfoNewActivity activity;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        AdditionalInfoNewActivity additionalInfoNewActivity = this.activity;
        try {
            Log.d("category_with_brands_", str);
            JSONObject jSONObject = new JSONObject(str);
            // Any "errors" array, even an empty one, ends here with a toast and leaves the list
            // and adapter unchanged.
            if (jSONObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(additionalInfoNewActivity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject data = jSONObject.getJSONObject("data");
            JSONObject categoryWithBrands = data.getJSONObject("category_with_brands");
            JSONObject responseInfo = categoryWithBrands.getJSONObject("responseInfo");
            String status = responseInfo.optString("status");
            responseInfo.optString("message");
            // The list is replaced before the status check, so a status other than "200" still
            // reaches setupAdapter, but with an empty list.
            additionalInfoNewActivity.attributeItems = new ArrayList<>();
            if (status.equals("200")) {
                JSONArray categories = categoryWithBrands.optJSONArray("data");
                int i10 = 0;
                while (i10 < categories.length()) {
                    JSONObject category = categories.optJSONObject(i10);
                    SearchResult searchResult = new SearchResult();
                    // Fields are reused under other names: id goes into title, name into type,
                    // url_param into address and active_param into city. ItemClickListener later
                    // reads address as the URL.
                    searchResult.title = category.optString("id");
                    searchResult.type = category.optString("name");
                    searchResult.address = category.optString("url_param");
                    searchResult.city = category.optString("active_param");
                    additionalInfoNewActivity.attributeItems.add(searchResult);
                    // If several categories have active_param "1", the last one wins. For example,
                    // with flags 0, 1, 1, headerLayout ends as 2.
                    if (category.optString("active_param").equals("1")) {
                        additionalInfoNewActivity.headerLayout = i10;
                        Log.e("active_param position", i10 + "");
                    }
                    category.optString("url_param").equals("1");
                    i10++;
                }
            }
            // Not reached when a JSONException is thrown, so on a malformed response the adapter
            // is never set up.
            AdditionalInfoNewActivity.setupAdapter(additionalInfoNewActivity, additionalInfoNewActivity.attributeItems);
        } catch (JSONException e10) {
            e10.printStackTrace();
        }
    }

    public CategoryResponseListener(AdditionalInfoNewActivity additionalInfoNewActivity) {
        this.activity = additionalInfoNewActivity;
    }
}
