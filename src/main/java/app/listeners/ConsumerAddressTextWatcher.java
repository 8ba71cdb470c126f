/*
 * Watches the pincode field and, once it holds six characters, clears the area, city and state
 * inputs, hides the keyboard and queues a ConsumerAddressAuthRequest for that pincode.
 * PinCodeResponseListener handles the reply and ConsumerAddressDismissListener the failure; a
 * progress dialog is shown just before the request is built.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;

import java.io.UnsupportedEncodingException;

public final class ConsumerAddressTextWatcher implements TextWatcher {
    public final ConsumerAddressActivity activity;

    public ConsumerAddressTextWatcher(ConsumerAddressActivity consumerAddressActivity) {
        this.activity = consumerAddressActivity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String urlCheckPinCodeDetailsNew;
        // Length is read from the field itself, not from the callback arguments, so only a field
        // of exactly six characters triggers a lookup; typing a seventh or deleting back to five
        // does nothing.
        int length = this.activity.etpinCode.length();
        String obj = this.activity.etpinCode.getText().toString();
        // A complete pincode has six digits
        if (length == 6) {
            this.activity.tvAreaChooseAdd.setText("");
            this.activity.etChooseAddcity.getText().clear();
            this.activity.etChooseAddstata.getText().clear();
            // Clearing areaId means no area chosen under the previous pincode stays selected.
            this.activity.areaId = null;
            BaseActivity.hideKeyboardForFocus(this.activity);
            try {
                urlCheckPinCodeDetailsNew = GraphqlQueryBuilder.buildPincodeUrl(obj);
                this.activity.showProgressDialog(this.activity);
                ConsumerAddressAuthRequest consumerAddressStringRequest = new ConsumerAddressAuthRequest(
                        this.activity, urlCheckPinCodeDetailsNew,
                        new PinCodeResponseListener(this.activity
                        ),
                        new ConsumerAddressDismissListener(this.activity
                        ));
                RequestQueueFactory.newRequestQueue(this.activity).add(consumerAddressStringRequest);
                return;
            } catch (Exception e) {
                // Failures while building the url, showing progress or queuing the request are
                // printed and also reported with the userId and fixed labels.
                e.printStackTrace();
                try {
                    this.activity.errorLogger.report(e, this.activity.userId, "ConsumerAddressActivity.java", "initeview");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }
}
