/*
 * Starts a pin code lookup each time the pin code field reaches six characters. It clears the
 * area, state and city fields and the selected address, hides the keyboard, shows a new progress
 * dialog and queues an AddressCreateRequest whose reply goes to PinCodeResponseListener or
 * PinCodeErrorListener. Input of any other length does nothing, so the earlier city and state stay
 * until six characters are entered again.
 */
package app.consumer.request;

import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextWatcher;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;

public final class PinCodeTextWatcher implements TextWatcher {
    public final ConsumerRequestAddress_Activity Activity;

    public PinCodeTextWatcher(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = Activity.pincodeEditText.length();
        String pincode= Activity.pincodeEditText.getText().toString();
        // A complete pin code has six digits.
        if (length == 6) {
            Activity.areaTextView.setText("");
            Activity.stateEditText.getText().clear();
            Activity.cityEditText.getText().clear();
            // Cleared together with the fields, so no saved address stays selected while a new pin
            // code is looked up.
            Activity.selectedAddressId = null;

            BaseActivity.hideKeyboardForFocus(Activity);
            try {
                String url = GraphqlQueryBuilder.pinCodeQuery(pincode);
                // A fresh dialog is assigned on every lookup, and the pin code listeners dismiss
                // whichever dialog this field holds when the reply arrives.
                Activity.progressDialog = new ProgressDialog(Activity);
                Activity.progressDialog.show();
                AddressCreateRequest request = new AddressCreateRequest(Activity, url, new PinCodeResponseListener(Activity), new PinCodeErrorListener(Activity));
                // AddressCreateRequest reads authToken only when Volley sends the request, not at
                // this point.
                RequestQueueFactory.newRequestQueue(Activity).add(request);
            } catch (Exception e) {
                e.printStackTrace();
                try {

                    Activity.errorReporter.report(e, Activity.userId, "ConsumerRequestAddress_Activity.java", "initeview");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
