/*
 * Toggles both password fields on the change-password screen between shown and masked text, using
 * the activity's inputMode field as the state: 1 means masked, so a tap reveals both, sets 0 and
 * shows the open-eye icon; any other value masks both and sets 1.
 */
package app.login.handlers;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.ChangePasswordActivity;

public final class ChangePasswordVisibilityListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public ChangePasswordVisibilityListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.inputMode == 1) {
            activity.newPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.confirmPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.showHideIcon.setImageResource(R.drawable.show_password_eye);
            activity.inputMode = 0;
        } else {
            activity.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.showHideIcon.setImageResource(R.drawable.hide_password_eye);
            activity.inputMode = 1;
        }

        // After the input type changes, each field's cursor is put at the end of its text so
        // typing continues after the existing characters.
        EditText newPasswordText = activity.newPasswordEdit;
        newPasswordText.setSelection(newPasswordText.length());

        EditText confirmPasswordText = activity.confirmPasswordEdit;
        confirmPasswordText.setSelection(confirmPasswordText.length());
    }
}
