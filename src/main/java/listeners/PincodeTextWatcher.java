/*
 * Text watcher for the dealer screen's pincode field that acts only in onTextChanged.
 */
package listeners;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.almelor.onedios.activity.LocateDealerActivityAdd;

/**
 * Validates the pincode once the sixth character is entered, then hides the cursor and the
 * keyboard.
 */
public final class PincodeTextWatcher implements TextWatcher {
    public final LocateDealerActivityAdd activity;

    public PincodeTextWatcher(LocateDealerActivityAdd activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Saved on every change, deletions included, so currentPincode matches the field after
        // each edit.
        activity.currentPincode = s.toString();
        // count > 0 means characters were added; typing the sixth digit of 560001 triggers
        // validation, but deleting from seven characters back to six does not.
        if (s.length() == 6 && count > 0) {
            activity.validatePincode();
            activity.pincodeEt.setCursorVisible(false);
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.pincodeEt.getWindowToken(), 0);
        }
    }
}
