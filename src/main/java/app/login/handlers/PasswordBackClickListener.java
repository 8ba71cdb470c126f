/*
 * Navigates back from the password screen through ActivityNavigator.navigateBack on click, keeping
 * only the LoginEnterPasswordActivity that created it.
 */
package app.login.handlers;

import android.view.View;

import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;

import navigation.ActivityNavigator;

public final class PasswordBackClickListener implements View.OnClickListener {

    public final LoginEnterPasswordActivity activity;

    public PasswordBackClickListener(LoginEnterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.navigateBack(activity);
    }
}
