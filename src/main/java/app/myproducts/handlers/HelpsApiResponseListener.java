/*
 * Turns the helps reply into SearchResult rows for the activity's help list. extraItems is
 * cleared, each entry of data.helps.data is mapped to a row and appended, and a new HelpAdapter
 * with a HelpItemClickListener is set on helpRecycler. Helps of type "IMAGE" also append every
 * attachment cover to the activity's helpItems list, which this listener never clears. A status
 * other than 200 shows the server message, and any exception goes to the activity's errorHandler.
 */
package app.myproducts.handlers;

import android.util.Log;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapters3.HelpAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;

public final class HelpsApiResponseListener implements Response.Listener {
    public final MyProductDetails_New_Activity activity;

    @Override
    public final void onResponse(Object obj) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        String str = (String) obj;
        BaseActivity.logDebug("helpsApiResponce", str);
        Log.d("helpsApiResponce", str);
        // Clearing happens before the error checks, so an "errors" reply or a parse failure still
        // leaves extraItems empty.
        myProductDetails_New_Activity.extraItems.clear();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(myProductDetails_New_Activity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject helps = jSONObject.getJSONObject("data").getJSONObject("helps");
            JSONObject responseInfo = helps.getJSONObject("responseInfo");
            String status = responseInfo.optString("status");
            String message = responseInfo.optString("message");
            // The status is compared as text. optString turns a numeric 200 into "200", so either
            // form matches.
            if (status.equals("200")) {
                JSONArray helpArray = helps.optJSONArray("data");
                // helpArray returns null for a missing key. The length call then throws, and
                // that exception is caught and reported below.
                for (int i = 0; i < helpArray.length(); i++) {
                    JSONObject help = helpArray.getJSONObject(i);
                    SearchResult searchResult = new SearchResult();
                    searchResult.code = help.optString("id");
                    searchResult.title = help.optString("name");
                    searchResult.type = help.optString("description");
                    // Row fields are reused under other names: description goes to type, the help
                    // type to address, active to city, and the cover URL to zipCode.
                    searchResult.address = help.optString("type");
                    searchResult.city = help.optString("active");
                    JSONArray attachments = help.optJSONArray("attachments");
                    BaseActivity.logDebug("attachmentsArraysi", String.valueOf(attachments.length()));
                    if (attachments.length() >= 1) {
                        if (help.optString("type").equals("IMAGE")) {
                            // Image helps keep every cover; other types only the first one
                            ArrayList arrayList = new ArrayList();
                            for (int i2 = 0; i2 < attachments.length(); i2++) {
                                String cover = attachments.getJSONObject(i2).optString("cover");
                                myProductDetails_New_Activity.helpItems.add(cover);
                                arrayList.add(cover);
                                // zipCode is overwritten on each pass while tags collects every
                                // cover. For example, attachments A, B and C give tags [A, B, C]
                                // and zipCode C.
                                searchResult.zipCode = attachments.getJSONObject(i2).optString("cover");
                            }
                            searchResult.tags = arrayList;
                        } else {
                            searchResult.zipCode = attachments.getJSONObject(0).optString("cover");
                        }
                    } else {
                        // When there are no attachments, zipCode is set to the literal "NoData"
                        // rather than left unset.
                        searchResult.zipCode = "NoData";
                    }
                    myProductDetails_New_Activity.extraItems.add(searchResult);
                    BaseActivity.logDebug("helpsArrayListss", String.valueOf(myProductDetails_New_Activity.extraItems.size()));
                }
                // A new adapter is built on every successful reply, and it is given the activity's
                // extraItems list itself rather than a new list.
                myProductDetails_New_Activity.helpAdapter = new HelpAdapter(myProductDetails_New_Activity.extraItems, myProductDetails_New_Activity, new HelpItemClickListener(myProductDetails_New_Activity), "HelpList");
                myProductDetails_New_Activity.helpRecycler.setAdapter(myProductDetails_New_Activity.helpAdapter);
                myProductDetails_New_Activity.helpAdapter.notifyDataSetChanged();
            } else {
                BaseActivity.showToast(myProductDetails_New_Activity, message);
            }
        } catch (Exception e) {
            try {
                myProductDetails_New_Activity.errorHandler.report(e, myProductDetails_New_Activity.userId, "MyProductDetailsFragment.java", "helpsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }

    public HelpsApiResponseListener(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }
}
