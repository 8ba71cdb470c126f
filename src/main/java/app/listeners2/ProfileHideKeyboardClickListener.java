/*
 * Click handler that hides the soft keyboard and then closes the change-password dialog.
 */
package app.listeners2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.almelor.onedios.activity.ProfileActivity;

public final class ProfileHideKeyboardClickListener implements View.OnClickListener {
    public final ProfileActivity activity;

    public ProfileHideKeyboardClickListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager) this.activity.getApplicationContext().getSystemService("input_method")).hideSoftInputFromWindow(this.activity.oldPasswordField.getWindowToken(), 0);
        // The dismissal comes after the keyboard call, which uses oldPasswordField's window token
        // while the dialog is still shown.
        this.activity.changePasswordDialog.dismiss();
    }
}
