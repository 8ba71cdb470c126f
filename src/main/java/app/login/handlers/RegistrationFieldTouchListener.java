/*
 * Touch listener for registration fields that hides the soft keyboard through hideKeyboardQuietly,
 * passing clickDisableLayout as the view, and returns false so the touch still reaches the field.
 */
package app.login.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.userLogin.LoginRegistrationActivity;

public final class RegistrationFieldTouchListener implements View.OnTouchListener {

    public final LoginRegistrationActivity activity;

    public RegistrationFieldTouchListener(LoginRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        LoginRegistrationActivity activity = this.activity;
        activity.hideKeyboardQuietly(activity, activity.clickDisableLayout);
        return false;
    }
}
