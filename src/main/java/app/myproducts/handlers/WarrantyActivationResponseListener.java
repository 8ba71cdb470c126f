/*
 * Handles the warranty activation reply for the product detail screen. It calls the activity's
 * dismiss, parses the JSON body and, on a 200 status, sets shared refresh flags and reloads the
 * product details. A server errors array turns into a generic toast, and a body that cannot be
 * parsed is handed to the activity's error reporter.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.android.volley.Response;

import app.base.BaseActivity;
import app.selsatec.DigitalProductOrdersFragment;
import app.navigation.AppConfig;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class WarrantyActivationResponseListener implements Response.Listener {
    public final MyProductDetailsActivity activity;

    @Override
    public final void onResponse(final Object obj) {
        // The raw Listener receives the String body that StringRequest delivers, so it is cast
        // back here.
        String response = (String) obj;
        BaseActivity.logDebug("customivateWarratyApi", response);
        MyProductDetailsActivity activity = this.activity;
        // Runs before any parsing, so it happens whatever the body contains.
        activity.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(response);
            // Any errors array, even an empty one, short-circuits to the generic toast, while an
            // errors value that is not an array is ignored.
            if (jSONObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {
                // A body missing data or customerActivateWarranty throws JSONException and ends in
                // the catch below.
                JSONObject activateWarranty = jSONObject.getJSONObject("data").getJSONObject("customerActivateWarranty");
                String status = activateWarranty.optString("status");
                String message = activateWarranty.optString("message");
                // Compared as text: optString turns a numeric 200 into "200" and a missing status
                // into an empty string, which counts as failure.
                if (status.equals("200")) {
                    // Static flags read elsewhere are set to refresh and 1 before this screen
                    // reloads its details.
                    DigitalProductOrdersFragment.resumeRefreshState = "refresh";
                    AppConfig.statusFlag = "1";
                    AppConfig.warrantyFlag = "1";
                    activity.loadProductDetails();
                }
                // The server message is shown for every status, so failures show the server's own
                // text, and a missing message gives an empty toast.
                BaseActivity.showToast(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // Parse failures go to the activity's errorReporter along with its userId, and an
                // UnsupportedEncodingException from reporting is only printed.
                activity.errorReporter.report(e, activity.userId, "AcitivateProductUploadDocuments.java", "customerActivateWarratyApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }

    public WarrantyActivationResponseListener(final MyProductDetailsActivity activity) {
        this.activity = activity;
    }
}
