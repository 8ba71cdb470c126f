/*
 * Parses the helps response into SearchResult cards and shows them in the activity's helps list. A
 * top-level errors array, or a responseInfo status other than "200", ends in a toast. Parsing or
 * lookup failures are logged through the activity's errorHandler. Each help's cover comes from its
 * attachments array, and is "NoData" when that array is empty.
 */
package app.request;

import android.util.Log;

import app.base.BaseActivity;
import app.adapters3.HelpAdapter;
import app.model2.SearchResult;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HelpsResponseListener implements Response.Listener {
    public final RequestDetails_Activity activity;

    public HelpsResponseListener(RequestDetails_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String txt = (String) response;
        BaseActivity.logDebug("helpsApiResponce", txt);
        Log.d("helpsApiResponce", txt);
        // Cleared before parsing, so an errors response or a non-"200" status leaves both lists
        // empty instead of holding the previous result.
        activity.stringItems.clear();
        activity.problemList.clear();

        try {
            JSONObject jsonObject = new JSONObject(txt);
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else if (jsonObject.optJSONArray("errors") == null) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject brandObject = dataObject.getJSONObject("helps");

                JSONObject responseObject = brandObject.getJSONObject("responseInfo");
                String status = responseObject.optString("status");
                String message = responseObject.optString("message");
                if (status.equals("200")) {

                    JSONArray dataArray = brandObject.optJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObject1 = dataArray.getJSONObject(i);

                        SearchResult object = new SearchResult();

                        // JSON fields are stored under other names: id goes to code, name to
                        // address, description to city, type to type and active to title.
                        // optString gives "" for a missing key.
                        object.code = dataObject1.optString("id");
                        object.address = dataObject1.optString("name");
                        object.city = dataObject1.optString("description");
                        object.type = dataObject1.optString("type");
                        object.title = dataObject1.optString("active");

                        JSONArray attachments = dataObject1.optJSONArray("attachments");
                        // optJSONArray yields null when attachments is missing, so length() throws
                        // here and the catch below logs it; only the items added before stay in
                        // the list.
                        BaseActivity.logDebug("attachmentsArraysi", String.valueOf(attachments.length()));

                        if (attachments.length() < 1) {
                            object.zipCode = "NoData";
                        } else {
                            // For IMAGE items, every cover is appended to the shared
                            // activity.stringItems and zipCode ends as the last cover; for
                            // example, covers a then b give zipCode b. Other types take only the
                            // first attachment's cover.
                            if (dataObject1.optString("type").equals("IMAGE")) {
                                ArrayList<String> attachmentsLists = null;
                                for (int j = 0; j < attachments.length(); j++) {
                                    JSONObject dataObject2 = attachments.getJSONObject(j);
                                    String cover = dataObject2.optString("cover");
                                    attachmentsLists = new ArrayList<>();
                                    activity.stringItems.add(cover);
                                    attachmentsLists.add(cover);
                                    object.zipCode = dataObject2.optString("cover");
                                }
                                object.tags = attachmentsLists;
                            } else {
                                object.zipCode = attachments.getJSONObject(0).optString("cover");
                            }
                            // tags ends up as the shared stringItems list, which holds the IMAGE
                            // covers of every item parsed so far, not only this one.
                            object.tags = activity.stringItems;
                        }
                        activity.problemList.add(object);
                        BaseActivity.logDebug("helpsArrayListss", String.valueOf(activity.problemList.size()));

                        // This runs inside the loop, so the adapter is rebuilt for each item and
                        // the last one covers the whole problemList. An empty data array sets no
                        // adapter.
                        activity.helpsAdapter = new HelpAdapter(activity.problemList, activity, new CoverOpenListener(activity), "HelpList");
                        activity.helpsRecyclerView.setAdapter(activity.helpsAdapter);
                        activity.helpsAdapter.notifyDataSetChanged();
                    }
                } else {
                    BaseActivity.showToast(activity, message);
                }

            }
        } catch (Exception e) {
            // Any exception lands here, including the NullPointerException from a missing data or
            // attachments array, and is logged with accessToken.
            try {
                activity.errorHandler.logException(e, activity.accessToken, "MyProductDetailsFragment.java", "helpsApi");
            } catch (java.io.UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
