/*
 * Click handler on the change-password screen that only hides the soft keyboard through the
 * activity's hideKeyboardQuietly, passing changePassLayout as the view.
 */
package app.login.handlers;

import android.view.View;

import com.almelor.onedios.userLogin.ChangePasswordActivity;

public final class ChangePasswordSubmitListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public ChangePasswordSubmitListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ChangePasswordActivity activity = this.activity;
        activity.hideKeyboardQuietly(activity, activity.changePassLayout);
    }
}
