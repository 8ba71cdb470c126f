/*
 * Text watcher on the locate-dealer field that copies each edit into the activity's
 * currentPincode. When an insertion leaves exactly six characters, it validates the pincode, hides
 * the cursor and closes the soft keyboard.
 */
package app.listeners2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.almelor.onedios.activity.LocateDealerActivity;

import app.base.BaseActivity;

public final class LocateDealerSearchWatcher implements TextWatcher {

    public final LocateDealerActivity activity;

    public LocateDealerSearchWatcher(LocateDealerActivity activity) {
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
        String pincode = s.toString();
        // This runs on every change, deletions included, so currentPincode matches the field text
        // after each edit.
        this.activity.currentPincode = pincode;
        BaseActivity.logDebug("startstart", String.valueOf(start));
        BaseActivity.logDebug("countcount", String.valueOf(count));
        BaseActivity.logDebug("startstart", String.valueOf(start));

        // Runs when a change adds text and leaves six characters, typed or pasted.
        if (s.length() == 6 && count > 0) {
            this.activity.validatePincode();
            // The cursor stays hidden after validation; nothing here shows it again if the user
            // keeps editing.
            this.activity.dealerLocateDealerEt.setCursorVisible(false);

            // hideSoftInputFromWindow with flags 0 closes the keyboard for the edit text's window.
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.activity.dealerLocateDealerEt.getWindowToken(), 0);
        }
    }
}
