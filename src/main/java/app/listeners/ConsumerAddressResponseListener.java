/*
 * Handles the reply to ConsumerAddressActivity's create-address call. It shows the
 * save-and-continue bar, logs the body and dismisses, then reads data.createAddress. A status
 * other than "200" only toasts the server message. On "200" it shows the existing addresses,
 * toasts, clears the address form and fetches the address list again with the user's id and token.
 * JSON parse errors, and any exception while resetting the form, are reported to the activity's
 * errorLogger under createAddressApi.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

public final class ConsumerAddressResponseListener implements Response.Listener {
    public final ConsumerAddressActivity activity;

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        ConsumerAddressActivity activity = this.activity;
        activity.llSaveAndContinueVisibility.setVisibility(View.VISIBLE);
        BaseActivity.logDebug("responceCreateAdd", body);
        activity.dismiss();

        try {
            JSONObject createAddress = new JSONObject(body).getJSONObject("data").getJSONObject("createAddress");
            String status = createAddress.optString("status");
            String message = createAddress.optString("message");
            createAddress.optString("err_message");
            // status is compared as a string, and optString yields "" for a missing key, so an
            // absent status also takes this toast-only path.
            if (!status.equals("200")) {
                BaseActivity.showToast(activity.getApplicationContext(), message);
                return;
            }

            activity.showExistingAddresses();
            BaseActivity.showToast(activity.getApplicationContext(), message);
        } catch (JSONException e) {
            e.printStackTrace();

            try {
                activity.errorLogger.report(e, activity.userId, "ConsumerAddressActivity.java", "createAddressApi");
            } catch (UnsupportedEncodingException ue) {
                ue.printStackTrace();
            }
            // Returning here keeps the form from being cleared after a malformed reply.
            return;
        }

        // Reached only on status "200". The form reset and reload sit in their own try, so a
        // failure there is reported after the success toast has already shown.
        try {
            activity.etFullName.setText("");
            activity.etBuilding.setText("");
            activity.etAddressLine2.setText("");
            activity.etChooseAddcity.setText("");
            activity.etpinCode.setText("");
            activity.etChooseAddstata.setText("");
            activity.etAdd_type_CA.setText("");
            activity.tvbuildingNo.setText("");
            activity.tvAreaChooseAdd.setText("");
            activity.etLandmark.setText("");
            activity.llSaveAndContinueVisibility.setVisibility(View.VISIBLE);
            activity.fetch_my_addresses(GraphqlQueryBuilder.buildAddressListUrl(activity.userId, activity.auth_Token));
        } catch (Exception e) {
            e.printStackTrace();

            try {
                activity.errorLogger.report(e, activity.userId, "ConsumerAddressActivity.java", "createAddressApi");
            } catch (UnsupportedEncodingException ue) {
                ue.printStackTrace();
            }
        }
    }

    public ConsumerAddressResponseListener(ConsumerAddressActivity activity) {
        this.activity = activity;
    }
}
