/*
 * Handles the Volley success reply to the warranty activation request sent from
 * ProductInformationsView. It parses the JSON reply and branches three ways. A top-level errors
 * array gives a generic toast. Otherwise data.updateOrder's status chooses between a toast of the
 * server message and opening ActivateProductUploadDocuments with the order number under request
 * code 101. JSON failures are printed and sent to the activity's error logger with the user id.
 */
package app.listeners2;

import android.content.Intent;
import android.widget.Toast;

import app.base.BaseActivity;
import app.core3.ErrorLogger;
import com.android.volley.Response;
import com.almelor.onedios.activity.ActivateProductUploadDocuments;
import com.almelor.onedios.activity.ProductInformationsView;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Handles the warranty activation response and opens the document upload screen on success.
 */
public final class ActivateWarrantyResponseListener
        implements Response.Listener {

    public final ProductInformationsView activity;

    public ActivateWarrantyResponseListener(ProductInformationsView activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String response2 = (String) response;
        ProductInformationsView requestUrl = activity;
        BaseActivity.logDebug("respcustActivateWar", response2);
        try {
            // Dismissed before parsing, so the progress closes on every path, including the early
            // returns and a parse failure.
            requestUrl.dismiss();
            JSONObject jsonObject = new JSONObject(response2);
            // optJSONArray returns null when the key is absent or is not an array, so only a real
            // errors array takes this branch.
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(requestUrl.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject respObj = jsonObject.getJSONObject("data").getJSONObject("updateOrder");
            String response3 = respObj.optString("message");
            // The status is compared as text. A numeric 200 still reads "200" through optString,
            // and a missing status reads "" and goes to the toast.
            if (!respObj.optString("status").equals("200")) {
                Toast.makeText(requestUrl, "" + response3, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(requestUrl.getApplicationContext(), (Class<?>) ActivateProductUploadDocuments.class);
            intent.putExtra("order_no", requestUrl.orderNo);
            // The upload screen's result comes back to ProductInformationsView under request code
            // 101.
            requestUrl.startActivityForResult(intent, 101);
        } catch (JSONException e) {
            e.printStackTrace();
            // logError declares UnsupportedEncodingException, so the logging call needs its own
            // handler.
            try {
                String sourceUrl = requestUrl.userId;
                ErrorLogger logger = requestUrl.errorLogger;
                logger.logError(e, sourceUrl, "ProductInformationsView.java", "customerActivateWarranty");

            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }

    }
}
