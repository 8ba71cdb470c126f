/*
 * Click handler on the registration terms checkbox that stores termsAcceptance as "0" when the box
 * is checked and "1" when it is not, then hides the keyboard.
 */
package app.login.handlers;

import android.view.View;

import com.almelor.onedios.userLogin.LoginRegistrationActivity;

public final class RegistrationCheckboxListener implements View.OnClickListener {

    public final LoginRegistrationActivity activity;

    public RegistrationCheckboxListener(LoginRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginRegistrationActivity activity = this.activity;

        activity.termsConCheckBox.isChecked();
        activity.getClass();

        if (activity.termsConCheckBox.isChecked()) {
            activity.termsAcceptance = "0";
        } else {
            activity.termsAcceptance = "1";
        }

        activity.hideKeyboardQuietly(activity, activity.termsConCheckBox);
    }
}
