/*
 * Toggles both password fields on the registration screen between visible and masked text, using
 * the activity's checkTerms field as the toggle state. A value of 1 reveals both fields and sets
 * 0; any other value masks both and sets 1, with btnShowHidePass showing the matching eye icon.
 */
package app.login.handlers;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.LoginRegistrationActivity;

public final class RegistrationPasswordVisibilityListener implements View.OnClickListener {

    public final LoginRegistrationActivity activity;

    public RegistrationPasswordVisibilityListener(LoginRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginRegistrationActivity activity = this.activity;

        if (activity.checkTerms == 1) {
            activity.passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.confirmPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            activity.btnShowHidePass.setImageResource(R.drawable.show_password_eye);
            activity.checkTerms = 0;
        } else {
            activity.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.confirmPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            activity.btnShowHidePass.setImageResource(R.drawable.hide_password_eye);
            activity.checkTerms = 1;
        }

        // After the input type changes, each field's cursor is placed at the end of its text so
        // typing continues after the existing characters.
        EditText passwordText = activity.passwordEditText;
        passwordText.setSelection(passwordText.length());

        EditText confirmPasswordText = activity.confirmPasswordEditText;
        confirmPasswordText.setSelection(confirmPasswordText.length());
    }
}
