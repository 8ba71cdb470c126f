/*
 * Click handler on the enter-password screen that only hides the soft keyboard through the
 * activity's hideKeyboardQuietly, passing enterPassLayout as the view.
 */
package app.login.handlers;

import android.view.View;

import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;

public final class EnterPasswordSubmitListener implements View.OnClickListener {

    public final LoginEnterPasswordActivity activity;

    public EnterPasswordSubmitListener(LoginEnterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginEnterPasswordActivity activity = this.activity;
        activity.hideKeyboardQuietly(activity, activity.enterPassLayout);
    }
}
