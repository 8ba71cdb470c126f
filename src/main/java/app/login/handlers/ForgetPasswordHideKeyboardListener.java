/*
 * Touch listener for the forget-password screen that hides the soft keyboard on every touch event
 * and returns false, so the touch is not consumed and the view still handles it.
 */
package app.login.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.userLogin.ForgetPasswordActivity;

import navigation.ActivityNavigator;

public final class ForgetPasswordHideKeyboardListener implements View.OnTouchListener {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordHideKeyboardListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ActivityNavigator.dismissKeyboard(activity);
        return false;
    }
}
