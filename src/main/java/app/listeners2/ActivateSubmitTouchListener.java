/*
 * Validates the activate-product address form when a touch goes down and, if every check passes
 * and a network is available, sends a create-address request through the activity. Form text is
 * first copied into fields of the shared activity. Most checks and the URL builder read those
 * copies, though two checks read field lengths directly. The touch is never consumed, so the view
 * still handles it normally.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ActivateProductActivit;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.text.InputTextHelper;

public final class ActivateSubmitTouchListener implements View.OnTouchListener {

    public final ActivateProductActivit activity;

    public ActivateSubmitTouchListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ActivateProductActivit a = activity;
        // Only the down event runs the whole check; move and up events are passed on untouched.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        a.setupModelNoInput();
        a.areaId = a.fullNameField.getText().toString();
        a.pincodeId = a.buildingNameField.getText().toString();
        a.cityId = a.pincodeField.getText().toString();
        a.userName = a.addressLine2Field.getText().toString();
        a.fullAddress = a.addressTypeField.getText().toString();
        a.contactName = InputTextHelper.readText(a.landmarkField);
        a.addressAlias = InputTextHelper.readText(a.houseNoField);

        // Zero means no error so far. The first failing check in the chain picks the one message
        // shown, so an empty first field wins over a short pincode.
        int errorMessageRes = 0;
        if (a.areaId.length() == 0) {
            errorMessageRes = R.string.Please_enter_contact_name;
        } else if (a.areaId.startsWith(" ")) {
            errorMessageRes = R.string.Name_can_not_include_special_characters_and_digits;
        } else if (a.buildingNameField.getText().length() == 0) {
            errorMessageRes = R.string.Please_enter_address;
        } else if (a.cityId.length() == 0) {
            errorMessageRes = R.string.Please_enter_pincode;
        } else if (a.cityId.length() < 6) {
            errorMessageRes = R.string.Pincode_must_be_six_digits;
        } else if (a.addressTypeField.getText().length() == 0) {
            errorMessageRes = R.string.Please_enter_address_type;
        } else if (a.fullAddress.startsWith("  ")) {
            errorMessageRes = R.string.Invalid_address_type;
        } else {
            // City and state must both be filled before any request is made; otherwise the pincode
            // message below is shown instead.
            if (a.cityField.getText().length() != 0
                    && a.stateField.getText().length() != 0) {
                try {
                    if (a.isNetworkConnectedCached()) {
                        String url = GraphqlQueryBuilder.buildCreateAddressUrl(a.areaId,
                                a.pincodeId, a.orderStatus, a.countryId, a.userName,
                                a.fullAddress, a.userId, a.addressAlias, a.contactName);
                        ActivateProductActivit.loadRequest(a, url);
                    } else {
                        BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        a.errorLogger.logError(e, a.userId, "ActivateProductActivity.java",
                                "onClicked");
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        unsupportedEncodingException.printStackTrace();
                    }
                }
            } else {
                errorMessageRes = R.string.Enter_valid_pincode;
            }
        }

        if (errorMessageRes != 0) {
            a.showSnackbar(v, a.getString(errorMessageRes));
        }
        // Returning false leaves the touch to the view's own handling on every path.
        return false;
    }
}
