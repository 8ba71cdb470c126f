/*
 * Handles the delete-address response for the address list screen. Progress is dismissed first,
 * and a top-level errors array gives a generic toast. Otherwise status "200" calls loadAddresses
 * to refresh the list, and the server message is toasted whatever the status. Parse failures and
 * an encoding failure from the reload are both reported with the user id.
 */
package app.listeners2;

import com.almelor.onedios.activity.MyAddresses;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import com.android.volley.Response;

public final class DeleteAddressResponseListener implements Response.Listener {

    public final MyAddresses addresses;

    public DeleteAddressResponseListener(MyAddresses addresses) {
        this.addresses = addresses;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        String message = "";
        BaseActivity.logDebug("responceMyAddress", response);
        MyAddresses a = addresses;
        // Dismissed before parsing so it closes on every path, including parse errors and the
        // errors-array return.
        a.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(a.getApplicationContext(), "Internal server error");
                return;
            }
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONObject modelObject = dataObject.getJSONObject("deleteAddress");
            String status = modelObject.optString("status");
            // optString yields "" when message is absent, so the final toast can be empty.
            message = modelObject.optString("message");

            if (status.equals("200")) {
                try {
                    // loadAddresses declares UnsupportedEncodingException. Catching it here lets
                    // the message toast below still show.
                    a.loadAddresses();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        a.errorReporter.logError(e, a.userId, "MyAddresses.java", "removeAddressApi");
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        unsupportedEncodingException.printStackTrace();
                    }
                }
            }

            BaseActivity.showToast(a.getApplicationContext(), message);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                a.errorReporter.logError(e, a.userId, "MyAddresses.java", "removeAddressApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
