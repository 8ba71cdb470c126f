/*
 * Runs a dealer search on click. It copies the text of dealerLocateDealerEt into modelCode, hides
 * the keyboard and the field's cursor, and then calls validatePincode, so the new value is in
 * place before validatePincode runs.
 */
package app.listeners2;

import android.view.View;

import app.text.InputTextHelper;
import com.almelor.onedios.activity.LocateDealerActivity;

public final class LocateDealerSearchClickListener4 implements View.OnClickListener {
    public final LocateDealerActivity activity;

    public LocateDealerSearchClickListener4(LocateDealerActivity locateDealerActivity) {
        this.activity = locateDealerActivity;
    }

    @Override
    public void onClick(View view) {
        LocateDealerActivity locateDealerActivity = this.activity;
        locateDealerActivity.modelCode = InputTextHelper.getText(locateDealerActivity.dealerLocateDealerEt);
        locateDealerActivity.hideKeyboard(view);
        locateDealerActivity.dealerLocateDealerEt.setCursorVisible(false);
        locateDealerActivity.validatePincode();
    }
}
