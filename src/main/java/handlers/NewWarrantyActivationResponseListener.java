/*
 * Reads the warranty activation reply and toasts its outcome; on status 200 it also raises shared
 * refresh flags and reloads the product details.
 */
package handlers;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.AppConfig;
import app.selsatec.DigitalProductOrdersFragment;

/** Handles the customerActivateWarranty response of the newer product detail screen. */
public final class NewWarrantyActivationResponseListener implements Response.Listener {
    public final MyProductDetails_New_Activity activity;

    public NewWarrantyActivationResponseListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // Closed first, so the progress dialog goes away whether or not the reply parses.
        activity.dismiss();
        try {
            JSONObject root = new JSONObject(response);
            if (root.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject result = root.getJSONObject("data").getJSONObject("customerActivateWarranty");
                // status is compared as the text 200; any other value, or a missing status that
                // optString reads as an empty string, skips the refresh.
                if (result.optString("status").equals("200")) {
                    // These are static fields, so the change outlasts this activity and is visible
                    // to any code that reads them.
                    DigitalProductOrdersFragment.resumeRefreshState = "refresh";
                    AppConfig.statusFlag = "1";
                    AppConfig.warrantyFlag = "1";
                    activity.loadProductDetails();
                }
                // Shown for every parsed reply, successful or not, using the server's message
                // text.
                BaseActivity.showToast(activity, result.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // A missing data or customerActivateWarranty object lands here; the error is
                // logged with this screen's file and method labels, and no toast is shown.
                activity.errorHandler.logError(e, activity.userId, "MyProductDetails_New_Activity.java", "customerActivateWarratyApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
