/*
 * Opens ForgetPasswordActivity as soon as a finger touches the forgot-password view, passing a
 * null mobileNumber extra.
 */
package app.login.handlers;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.userLogin.ForgetPasswordActivity;
import com.almelor.onedios.userLogin.LoginEnterPasswordActivity;

import navigation.ActivityNavigator;

public final class ForgotPasswordTouchListener implements View.OnTouchListener {

    public final LoginEnterPasswordActivity activity;

    public ForgotPasswordTouchListener(LoginEnterPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acting only on ACTION_DOWN starts one screen per gesture rather than one per move or up
        // event; returning false leaves the touch to the view's own handling.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Intent intent = new Intent(activity, ForgetPasswordActivity.class);
            intent.putExtra("mobileNumber", (String) null);
            ActivityNavigator.startActivity(activity, intent);
        }
        return false;
    }
}
