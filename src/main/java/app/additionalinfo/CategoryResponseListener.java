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

/**
 * Parses category_with_brands into tab items and records which one is active, then builds the
 * adapter.
 */
public final class CategoryResponseListener implements Response.Listener {
    public final AdditionalInfoNewActivity activity;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        AdditionalInfoNewActivity additionalInfoNewActivity = this.activity;
        try {
            Log.d("category_with_brands_", str);
            JSONObject jSONObject = new JSONObject(str);
            // An errors array ends handling before the list is reset, so the adapter is not
            // rebuilt.
            if (jSONObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(additionalInfoNewActivity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject optJSONObject = jSONObject.getJSONObject("data");
            JSONObject optJSONObject2 = optJSONObject.getJSONObject("category_with_brands");
            JSONObject optJSONObject3 = optJSONObject2.getJSONObject("responseInfo");
            String optString = optJSONObject3.optString("status");
            optJSONObject3.optString("message");
            // The list is reset before the status check, so a non-200 reply still sets up the
            // adapter, with no items.
            additionalInfoNewActivity.attributeItems = new ArrayList<>();
            if (optString.equals("200")) {
                JSONArray optJSONArray = optJSONObject2.optJSONArray("data");
                int i10 = 0;
                while (i10 < optJSONArray.length()) {
                    JSONObject optJSONObject4 = optJSONArray.optJSONObject(i10);
                    SearchResult searchResult = new SearchResult();
                    // Keys map to other field names: id to title, name to type, url_param to
                    // address, and active_param to city.
                    searchResult.title = optJSONObject4.optString("id");
                    searchResult.type = optJSONObject4.optString("name");
                    searchResult.address = optJSONObject4.optString("url_param");
                    searchResult.city = optJSONObject4.optString("active_param");
                    additionalInfoNewActivity.attributeItems.add(searchResult);
                    // If several items have active_param "1", the last one becomes headerLayout.
                    // If none does, headerLayout keeps its earlier value.
                    if (optJSONObject4.optString("active_param").equals("1")) {
                        additionalInfoNewActivity.headerLayout = i10;
                        Log.e("active_param position", i10 + "");
                    }
                    optJSONObject4.optString("url_param").equals("1");
                    i10++;
                }
            }
            AdditionalInfoNewActivity.setupAdapter(additionalInfoNewActivity, additionalInfoNewActivity.attributeItems);
        } catch (JSONException e10) {
            e10.printStackTrace();
        }
    }

    public CategoryResponseListener(AdditionalInfoNewActivity additionalInfoNewActivity) {
        this.activity = additionalInfoNewActivity;
    }
}
