/*
 * Parses the helps reply into SearchResult rows and puts a new HelpAdapter on the activity's
 * recycler. spareItems is emptied before parsing, so a reply that fails leaves that list empty. An
 * errors array, or a status other than "200", shows a toast and stops. Any exception while parsing
 * goes to the activity's errorReporter under the helpsApi tag.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.adapters3.HelpAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;

/**
 * Builds the helps list of the order (data.helps) into spareItems and shows it in helpRecycler.
 * Fields: id in code, name in title, description in type, type in address, active in city and
 * the attachment cover in zipCode ("NoData" when there is none).
 */
public final class OrderResponseListener implements Response.Listener {
    public final MyProductDetailsActivity activity;

    public OrderResponseListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        MyProductDetailsActivity activity = this.activity;
        activity.spareItems.clear();
        try {
            JSONObject json = new JSONObject((String) response);
            if (json.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject helps = json.getJSONObject("data").getJSONObject("helps");
            JSONObject info = helps.getJSONObject("responseInfo");
            // The status is compared as a string; optString also turns a numeric 200 into "200",
            // so either form matches.
            if (!info.optString("status").equals("200")) {
                BaseActivity.showToast(activity, info.optString("message"));
                return;
            }
            JSONArray data = helps.optJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject help = data.getJSONObject(i);
                SearchResult item = new SearchResult();
                item.code = help.optString("id");
                item.title = help.optString("name");
                item.type = help.optString("description");
                item.address = help.optString("type");
                item.city = help.optString("active");
                JSONArray attachments = help.optJSONArray("attachments");
                // IMAGE helps with attachments put every cover into tags and also into
                // spareStrings, and zipCode ends up holding the last cover. Other types keep only
                // the first cover.
                if (attachments.length() >= 1) {
                    if (help.optString("type").equals("IMAGE")) {
                        ArrayList<String> covers = new ArrayList<>();
                        for (int j = 0; j < attachments.length(); j++) {
                            String cover = attachments.getJSONObject(j).optString("cover");
                            // spareStrings is not cleared in this method, so covers from earlier
                            // replies stay in it.
                            activity.spareStrings.add(cover);
                            covers.add(cover);
                            item.zipCode = cover;
                        }
                        item.tags = covers;
                    } else {
                        item.zipCode = attachments.getJSONObject(0).optString("cover");
                    }
                } else {
                    item.zipCode = "NoData";
                }
                activity.spareItems.add(item);
            }
            // Each successful reply gets a new adapter over the same spareItems list, with taps
            // wired to PdfOpenListener.
            activity.helpAdapter = new HelpAdapter(activity.spareItems, activity, new PdfOpenListener(activity), "HelpList");
            activity.helpRecycler.setAdapter(activity.helpAdapter);
            activity.helpAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            try {
                activity.errorReporter.logError(e, activity.userId, "MyProductDetailsActivity.java", "helpsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
