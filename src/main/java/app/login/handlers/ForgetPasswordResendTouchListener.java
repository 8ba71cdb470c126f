/*
 * Touch listener on the resend control of the forget-password screen. On a press it restarts the
 * countdown from the activity's stored time, shows the timer layout and asks the activity to
 * request a new OTP from the forgotPassword2 URL for phoneNumber. When offline it only shows a
 * toast.
 */
package app.login.handlers;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.userLogin.ForgetPasswordActivity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

public final class ForgetPasswordResendTouchListener implements View.OnTouchListener {

    public final ForgetPasswordActivity activity;

    private CountDownTimer timer;

    public ForgetPasswordResendTouchListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN acts, so one tap triggers one resend rather than one per move or up
        // event.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        ForgetPasswordActivity activity = this.activity;
        boolean connected = activity.isNetworkConnected();
        if (connected) {
            // The earlier timer from this listener is cancelled first, so this listener never runs
            // two countdowns that both write timeRemainingMillis.
            if (this.timer != null) {
                this.timer.cancel();
            }
            this.timer = new ForgetPasswordCountdownTimer(activity, activity.timeRemainingMillis);
            this.timer.start();
            activity.timerLayout.setVisibility(View.VISIBLE);
            try {
                String url = GraphqlQueryBuilder.forgotPassword2(activity.phoneNumber);
                activity.requestOtp(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
        }

        return false;
    }
}
