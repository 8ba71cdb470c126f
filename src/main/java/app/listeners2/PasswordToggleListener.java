/*
 * Toggles whether the old and new password fields on the profile screen show their text, using the
 * activity's defaultFlag as the state. A value of 1 means hidden: a click reveals both fields and
 * sets it to 0. Any other value hides them again and sets it to 1. The eye icon is swapped to
 * match each state.
 */
package app.listeners2;

import android.text.InputType;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ProfileActivity;

public final class PasswordToggleListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public PasswordToggleListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProfileActivity a = activity;
        if (a.defaultFlag == 1) {
            a.oldPasswordField.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            a.newPasswordField.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            a.defaultFlag = 0;
            a.showHidePasswordIcon.setImageResource(R.drawable.show_password_eye);
        } else {
            a.oldPasswordField.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            a.newPasswordField.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            a.showHidePasswordIcon.setImageResource(R.drawable.hide_password_eye);
            a.defaultFlag = 1;
        }
    }
}
