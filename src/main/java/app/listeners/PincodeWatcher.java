package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;

import app.base.BaseActivity;

public final class PincodeWatcher implements TextWatcher {
    public final SelectProvider_Activity activity;

    public PincodeWatcher(SelectProvider_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // headerText4 mirrors the full field text on every change.
        activity.title4 = s.toString();
        BaseActivity.logDebug("startstart", String.valueOf(start));
        BaseActivity.logDebug("countcount", String.valueOf(count));
        BaseActivity.logDebug("startstart", String.valueOf(start));
        // pincode mirrors the full field text on every change.
        activity.pincode = activity.title4;
        // Checks run when the edit begins at index 5 or the field becomes empty. Example: deleting the sixth digit of
        // "560001" gives start 5 and text "56000", length 5, so "Invalid pincode" is shown.
        if (start == 5 || activity.pincode.length() == 0) {
            if (activity.pincode.length() == 0) {

                Toast.makeText(activity, "Please enter pincode",
                        Toast.LENGTH_SHORT).show();
            } else if (activity.title4.length() < 6) {

                Toast.makeText(activity, "Invalid pincode",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
