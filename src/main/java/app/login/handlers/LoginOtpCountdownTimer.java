/*
 * One-second countdown for the login OTP screen that copies the remaining milliseconds into the
 * activity's timeLeftInMillis on each tick and refreshes the timer text. On finish it hides the
 * timer, shows the resend prompts and resets timeLeftInMillis to 120000, which OtpVerifyListener
 * treats as the expired value.
 */
package app.login.handlers;

import android.os.CountDownTimer;
import android.view.View;

import com.almelor.onedios.userLogin.LoginOtpActivity;

public final class LoginOtpCountdownTimer extends CountDownTimer {

    public final LoginOtpActivity activity;

    public LoginOtpCountdownTimer(LoginOtpActivity activity, long timeoutMillis) {
        super(timeoutMillis, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        LoginOtpActivity activity = this.activity;
        activity.timerLayout.setVisibility(View.GONE);
        activity.resendText.setVisibility(View.VISIBLE);
        activity.didNotReceiveLayout.setVisibility(View.VISIBLE);
        activity.updateTimerText();
        activity.timeLeftInMillis = 120000L;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        LoginOtpActivity activity = this.activity;
        activity.timeLeftInMillis = millisUntilFinished;
        activity.updateTimerText();
    }
}
