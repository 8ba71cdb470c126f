/*
 * Handles the resend-code tap on the OTP screen. When the device is online and resendGuard is 0,
 * it hides the resend prompt, shows the timer and restarts LoginOtpCountdownTimer from
 * timeLeftInMillis. It then empties the six digit fields and sends the check-mobile query for the
 * activity's mobileNumber. An offline tap only shows the network dialog and a toast.
 */
package com.almelor.onedios.userLogin;

import android.os.Handler;
import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import app.login.handlers.CheckMobileResponseListener;
import app.login.handlers.LoginOtpCountdownTimer;
import app.login.handlers.NoOpErrorListener;
import com.android.volley.Request;

public final class ResendOtpClickListener implements View.OnClickListener {
    private final LoginOtpActivity activity;

    public ResendOtpClickListener(LoginOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginOtpActivity act = activity;
        if (act.isNetworkConnected()) {
            // resendGuard blocks a second resend until the reset posted below runs 2000 ms later;
            // that reset is posted only on the online path.
            int c = act.resendGuard;
            if (c == 0) {
                act.resendGuard = c + 1;
                activity.resendText.setVisibility(View.INVISIBLE);
                activity.didNotReceiveLayout.setVisibility(View.INVISIBLE);
                activity.timerLayout.setVisibility(View.VISIBLE);
                new LoginOtpCountdownTimer(activity, activity.timeLeftInMillis).start();
                activity.otpEditText1.setText("");
                activity.otpEditText2.setText("");
                activity.otpEditText3.setText("");
                activity.otpEditText4.setText("");
                activity.otpEditText5.setText("");
                activity.otpEditText6.setText("");

                String url = GraphqlQueryBuilder.buildCheckMobileUrl(activity.mobileNumber);


                CacheStringRequest request = new CacheStringRequest(Request.Method.GET, url,
                        new CheckMobileResponseListener(activity),
                        new NoOpErrorListener());
                // The response goes to CheckMobileResponseListener with the OTP activity, and
                // errors go to NoOpErrorListener.
                RequestQueueFactory.newRequestQueue(activity).add(request);
            }
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    activity.resendGuard = 0;
                }
            }, 2000L);
        } else {
            activity.networkChecker.showInternetDialog();
            BaseActivity.showToast(activity, "No Internet Connection");
        }
    }
}
