/*
 * Parses the brands list response for the add variant of the locate-dealer screen. Each brand
 * becomes a ContactInfo in activity.listCues. A new BrandListAdapter2 is then attached to the
 * brand RecyclerView with a BrandsResponseHandler for selections. An "errors" array only shows a
 * toast, and bad JSON is reported to the activity's error handler.
 */
package app.listeners2;

import com.almelor.onedios.activity.LocateDealerActivityAdd;
import com.android.volley.Response;

import app.adapters2.BrandListAdapter2;
import app.base.BaseActivity;
import app.model2.ContactInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocateDealerBrandsListener implements Response.Listener {
    public final LocateDealerActivityAdd activity;

    public LocateDealerBrandsListener(final LocateDealerActivityAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        final String modelResult = (String) response;
        BaseActivity.logDebug("brandsResponcess", modelResult);
        try {
            final JSONObject root = new JSONObject(modelResult);
            final JSONArray modelArr = root.optJSONArray("errors");
            if (modelArr != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject dataObj = root.getJSONObject("data");
                JSONArray brandsArr = dataObj.getJSONArray("brands");
                for (int i = 0; i < brandsArr.length(); i++) {
                    JSONObject brandsObj = brandsArr.getJSONObject(i);
                    final ContactInfo info = new ContactInfo();
                    // The ContactInfo fields are reused for other data: name holds the brand id,
                    // email the brand name and phone the cover image.
                    info.name = brandsObj.optString("id");
                    info.email = brandsObj.optString("name");
                    info.phone = brandsObj.optString("cover");
                    // Items are appended without clearing the list, so a second response adds each
                    // brand again.
                    activity.listCues.add(info);
                }
                // A new adapter is built on each response rather than the old one being refreshed.
                activity.brandListAdapter = new BrandListAdapter2(activity, activity.listCues, new BrandsResponseHandler(activity));
                activity.brandRecView.setAdapter(activity.brandListAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.errorHandler.logError(e, activity.userId, "LocateDealerActivity.java", "selectBrandLocateDealerApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
