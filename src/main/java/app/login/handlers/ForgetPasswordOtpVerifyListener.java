/*
 * Checks the six single-digit OTP fields on the forget-password screen against the OTP the
 * activity already holds, with no network call. The digits are joined into otpInput, which is
 * rejected if it is empty, is not six characters long, is entered with under one second left on
 * the countdown, or differs from activity.otp. A match opens ChangePasswordActivity with the otp
 * as an extra.
 */
package app.login.handlers;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.ChangePasswordActivity;
import com.almelor.onedios.userLogin.ForgetPasswordActivity;
import com.google.android.material.snackbar.Snackbar;

import navigation.ActivityNavigator;

public final class ForgetPasswordOtpVerifyListener implements View.OnClickListener {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordOtpVerifyListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int msg = R.string.Please_enter_valid_OTP;
        ForgetPasswordActivity activity = this.activity;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        imm.hideSoftInputFromWindow(activity.otpEditText6.getWindowToken(), 0);

        // Fields are joined in order and blank fields simply drop out, so five filled fields give
        // a five-character string that fails the length check.
        activity.otpInput = activity.otpEditText1.getText().toString() +
                activity.otpEditText2.getText().toString() +
                activity.otpEditText3.getText().toString() +
                activity.otpEditText4.getText().toString() +
                activity.otpEditText5.getText().toString() +
                activity.otpEditText6.getText().toString();

        if (activity.otpInput.length() == 0) {
            msg = R.string.Please_enter_a_OTP;
            Snackbar.make(activity.otpEditText6, activity.getString(msg), Snackbar.LENGTH_SHORT).show();
        } else if (activity.otpInput.length() == 6) {
            if (activity.otpInput.length() < 6) {
                Snackbar.make(activity.otpEditText6, activity.getString(msg), Snackbar.LENGTH_SHORT).show();
            } else {
                // ForgetPasswordCountdownTimer writes timeRemainingMillis on each tick, so a value
                // under 1000 means the last tick reported less than a second left.
                if (activity.timeRemainingMillis < 1000L) {
                    msg = R.string.OTP_expired_please_resend;
                    Snackbar.make(activity.otpEditText6, activity.getString(msg), Snackbar.LENGTH_SHORT).show();
                } else {
                    if (activity.otpInput.equals(activity.otp)) {
                        Intent intent = new Intent(activity, ChangePasswordActivity.class);
                        intent.putExtra("otp", activity.otp);
                        ActivityNavigator.navigateTo(activity, intent);
                    } else {
                        Snackbar.make(activity.otpEditText6, activity.getString(msg), Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            msg = R.string.Please_enter_valid_OTP;
            Snackbar.make(activity.otpEditText6, activity.getString(msg), Snackbar.LENGTH_SHORT).show();
        }
    }
}
