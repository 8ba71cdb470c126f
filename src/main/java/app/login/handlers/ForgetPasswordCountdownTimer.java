/*
 * One-second countdown for the forget-password screen that writes the remaining milliseconds into
 * the activity's timeRemainingMillis on every tick and refreshes the timer text.
 * ForgetPasswordResendTouchListener starts it from that same field, so a resend resumes from the
 * stored value.
 */
package app.login.handlers;

import android.os.CountDownTimer;
import android.view.View;

import com.almelor.onedios.userLogin.ForgetPasswordActivity;

public final class ForgetPasswordCountdownTimer extends CountDownTimer {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordCountdownTimer(ForgetPasswordActivity activity, long timeRemainingMillis) {
        super(timeRemainingMillis, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        ForgetPasswordActivity activity = this.activity;
        activity.resendText.setVisibility(View.VISIBLE);
        activity.didntReceiveText.setVisibility(View.VISIBLE);
        activity.updateTimerText();
        // On finish the resend prompts reappear and the stored time is reset to 120000 ms, so the
        // next resend starts a full two-minute countdown.
        activity.timeRemainingMillis = 120000L;
        activity.timerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ForgetPasswordActivity activity = this.activity;
        activity.timeRemainingMillis = millisUntilFinished;
        activity.updateTimerText();
    }
}
