/*
 * Toggles the single password field on the enter-password screen between visible and masked text,
 * keyed on the activity's visibilityState field. A value of 1 reveals the text and sets 0; any
 * other value masks it and sets 1, and the eye icon is swapped to match. The cursor then moves to
 * the end of the text.
 */
package app.login.handlers;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;

public final class EnterPasswordVisibilityListener implements View.OnClickListener {

    public final LoginEnterPasswordActivity activity;

    public EnterPasswordVisibilityListener(LoginEnterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginEnterPasswordActivity activity = this.activity;

        if (activity.visibilityState == 1) {
            activity.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.visibilityState = 0;
            activity.showHidePasswordIcon.setImageResource(R.drawable.show_password_eye);
        } else {
            activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.showHidePasswordIcon.setImageResource(R.drawable.hide_password_eye);
            activity.visibilityState = 1;
        }

        EditText passwordText = activity.passwordEdit;
        passwordText.setSelection(passwordText.length());
    }
}
