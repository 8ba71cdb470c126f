/*
 * Handles the reply to the create-address call: it shows the address chooser, parses
 * data.createAddress and, on status "200", switches to the existing-address layout, clears every
 * add-address field, shows the message and then reloads the address list through loadMyAddresses.
 * Any other status shows the message, and a parse failure is reported; both return before the
 * reload, so the list is refreshed only after a successful create.
 */
package app.consumer.request;

import android.view.View;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.android.volley.Response;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateAddressResponseListener implements Response.Listener {
    public final ConsumerRequestAddress_Activity Activity;

    public CreateAddressResponseListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override
    public final void onResponse(Object o) {
        String s = (String) o;
        BaseActivity.logDebug("responceCreateAdd", s);
        // Done before parsing, so the shimmer is replaced by the chooser whatever the outcome.
        Activity.shimmerLayout.setVisibility(View.GONE);
        Activity.chooseAddressLayout.setVisibility(View.VISIBLE);
        try {
            // Inside the try but before parsing, so the dialog closes even for malformed JSON.
            Activity.progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(s);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONObject createAddressObject = dataObject.getJSONObject("createAddress");
            String status = createAddressObject.optString("status");
            String message = createAddressObject.optString("message");
            String err_message = createAddressObject.optString("err_message");

            // Only the text "200" counts as success, and optString turns a numeric 200 into that
            // text; a missing status gives "" and takes the else branch.
            if (status.equals("200")) {
                Activity.showExistingAddressLayout();
                Activity.shimmerLayout.setVisibility(View.GONE);
                Activity.chooseAddressLayout.setVisibility(View.VISIBLE);
                // Clears the whole form so the next address starts empty; areaTextView, city and
                // state are reset just as PinCodeTextWatcher resets them for a new pin code.
                Activity.fullNameEditText.setText("");
                Activity.houseNumberEditText.setText("");
                Activity.addressTypeEditText.setText("");
                Activity.buildingEditText.setText("");
                Activity.addressLine2EditText.setText("");
                Activity.landmarkEditText.setText("");
                Activity.pincodeEditText.setText("");
                Activity.areaTextView.setText("");
                Activity.stateEditText.setText("");
                Activity.cityEditText.setText("");

                BaseActivity.showToast(Activity.getApplicationContext(), message);
            } else {
                BaseActivity.showToast(Activity.getApplicationContext(), message);
                // Returning here skips the reload below and leaves the form as typed.
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {

                Activity.errorReporter.report(e, Activity.userId, "ConsumerRequestAddress_Activity.java", "createAddressApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            // Also skips the reload, because the outcome of the create is unknown.
            return;
        }
        // Reload the address list after a successful create.
        try {
            // Runs only after a "200" status; failures in building the URL or starting the load
            // are reported under the same createAddressApi tag as parse errors.
            Activity.loadMyAddresses(GraphqlQueryBuilder.buildAddressByIdUrl(Activity.userId, null, ""));
        } catch (Exception e) {
            e.printStackTrace();
            try {

                Activity.errorReporter.report(e, Activity.userId, "ConsumerRequestAddress_Activity.java", "createAddressApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
