/*
 * Click handler for the change-password screen that only closes the soft keyboard through
 * ActivityNavigator.dismissKeyboard; it does not navigate back or finish the activity.
 */
package app.login.handlers;

import android.view.View;

import com.almelor.onedios.userLogin.ChangePasswordActivity;

import navigation.ActivityNavigator;

public final class ChangePasswordBackListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public ChangePasswordBackListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.dismissKeyboard(activity);
    }
}
