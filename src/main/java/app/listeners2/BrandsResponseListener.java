/*
 * Turns the brands JSON reply into ContactInfo entries on the dealer-locating activity and sets a
 * new BrandListAdapter2 over them. That adapter is wired to a LocateDealerBrandSelectListener. A
 * top-level errors array shows a toast and stops. A JSONException is logged through the activity's
 * error reporter with the user id.
 */
package app.listeners2;

import app.adapters2.BrandListAdapter2;
import app.base.BaseActivity;
import app.model2.ContactInfo;
import com.almelor.onedios.activity.LocateDealerActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BrandsResponseListener implements Response.Listener {
    public final LocateDealerActivity activity;

    public BrandsResponseListener(LocateDealerActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onResponse(Object response) {
        String response2 = (String) response;
        BaseActivity.logDebug("brandsResponcess", response2);
        try {
            JSONObject jsonObject = new JSONObject(response2);
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(this.activity.getApplicationContext(), "Internal server error");
                return;
            }
            // Missing data or brands keys throw a JSONException here, so no entries are added.
            JSONArray brands = jsonObject.getJSONObject("data").getJSONArray("brands");
            for (int i = 0; i < brands.length(); i++) {
                JSONObject brandJson = brands.getJSONObject(i);
                ContactInfo contactInfo = new ContactInfo();
                // Fields are reused: id goes into name, the brand name into email and the cover
                // into phone. optString yields an empty string for a missing key.
                contactInfo.name = brandJson.optString("id");
                contactInfo.email = brandJson.optString("name");
                contactInfo.phone = brandJson.optString("cover");
                // Entries are appended to the activity's existing list, which is not emptied here
                // first.
                this.activity.brands.add(contactInfo);
            }
            LocateDealerActivity locateDealerActivity = this.activity;
            // A new adapter is built for each reply and set on the RecyclerView, replacing
            // whatever adapter it had.
            locateDealerActivity.brandAdapter = new BrandListAdapter2(locateDealerActivity, locateDealerActivity.brands, new LocateDealerBrandSelectListener(locateDealerActivity));
            locateDealerActivity.rvSelectBrandLocDealer.setAdapter(locateDealerActivity.brandAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                this.activity.errorReporter.logError(e, this.activity.userId, "LocateDealerActivity.java", "selectBrandLocateDealerApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
