/*
 * Click handler on the address screen that starts an area lookup for the entered pin code. With a
 * non-empty pin code field it clears areaItems, makes the window touchable, shows the area popup
 * and, when the cached connectivity check passes, sends the request built from pincodeId through
 * AddAddresses.submitAddress. An empty field only shows a toast asking for the pin code.
 */
package app.listeners2;

import android.view.View;
import android.view.WindowManager;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.AddAddresses;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

/**
 * Validates the pin code and loads the matching areas.
 */
public final class AddAddressSaveClickListener2 implements View.OnClickListener {
    public final AddAddresses activity;

    public AddAddressSaveClickListener2(AddAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the length is checked, so any non-empty text, including spaces, passes.
        if (activity.pincodeEdit.getText().length() > 0) {
            // Cleared first so areas from an earlier lookup do not appear in the popup.
            activity.areaItems.clear();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // True only when pendingAddressId is exactly "EDITADDRESSES"; it is read before the
            // popup is shown.
            boolean editing = activity.pendingAddressId.equals("EDITADDRESSES");
            AddAddresses.showAreaPopup(activity);
            if (editing) {
                try {
                    if (activity.isNetworkConnectedCached()) {
                        // The area URL is built from pincodeId, not from the text typed in
                        // pincodeEdit.
                        AddAddresses.submitAddress(activity, GraphqlQueryBuilder.buildAreaUrl(activity.pincodeId));
                    } else
                        BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
                } catch (Exception ex) {
                    // Any exception from building or sending the request is printed and reported
                    // with the activity's userId; the popup shown above stays open.
                    ex.printStackTrace();
                    try {
                        activity.errorLogger.reportError(ex, activity.userId, "AddAddress.java", "onClicked");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    if (activity.isNetworkConnectedCached()) {
                        AddAddresses.submitAddress(activity, GraphqlQueryBuilder.buildAreaUrl(activity.pincodeId));
                    } else
                        BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    try {
                        activity.errorLogger.reportError(ex, activity.userId, "AddAddress.java", "onClicked");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else
            BaseActivity.showToast(activity, "Please enter pincode");
    }
}
