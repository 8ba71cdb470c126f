/*
 * Click listener for the dealer search button. It copies the dealerEt text into buildingName,
 * hides the keyboard and the field's cursor, and only then calls validatePincode, so that call
 * sees the text just entered.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;

import app.text.InputTextHelper;

public final class LocateDealerSearchClickListener3 implements View.OnClickListener {
    public final LocateDealerActivityAdd activity;

    public LocateDealerSearchClickListener3(LocateDealerActivityAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View str) {
        activity.buildingName = InputTextHelper.textOf(activity.dealerEt);
        activity.hideKeyboard(str);
        activity.dealerEt.setCursorVisible(false);
        activity.validatePincode();
    }
}
