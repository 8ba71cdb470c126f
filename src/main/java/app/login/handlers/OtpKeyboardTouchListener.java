/*
 * Hides the soft keyboard for enterOtpLayout whenever the attached view is touched, returning
 * false so normal touch handling continues.
 */
package app.login.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.userLogin.LoginOtpActivity;

public final class OtpKeyboardTouchListener implements View.OnTouchListener {

    public final LoginOtpActivity activity;

    public OtpKeyboardTouchListener(LoginOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboardQuietly(activity, activity.enterOtpLayout);
        return false;
    }
}
