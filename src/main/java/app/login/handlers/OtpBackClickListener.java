/*
 * Sends the OTP screen back through ActivityNavigator.navigateBack when the back view is clicked,
 * holding no state beyond the activity it was built with.
 */
package app.login.handlers;

import android.view.View;

import com.almelor.onedios.userLogin.LoginOtpActivity;

import navigation.ActivityNavigator;

public final class OtpBackClickListener implements View.OnClickListener {

    public final LoginOtpActivity activity;

    public OtpBackClickListener(LoginOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.navigateBack(activity);
    }
}
