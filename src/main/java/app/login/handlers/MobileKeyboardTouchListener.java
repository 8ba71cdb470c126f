/*
 * Hides the soft keyboard for enterMobileLayout on every touch event and returns false, so the
 * touched view still receives the event.
 */
package app.login.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

public final class MobileKeyboardTouchListener implements View.OnTouchListener {

    public final LoginMobileNumberActivity activity;

    public MobileKeyboardTouchListener(LoginMobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboardQuietly(activity, activity.enterMobileLayout);
        return false;
    }
}
