/*
 * Submits the mobile number on the first touch of the button. It reads the field, checks the
 * number, stores it as "mobile" in preferences and sends the check-mobile query. Responses go to
 * CheckMobileResponseListener2 and errors to CheckMobileErrorListener. retryCount on the activity
 * is the debounce: it is set to 1 for an accepted touch and put back to 0 either after 1500 ms or
 * at once when the number is invalid.
 */
package com.almelor.onedios.userLogin;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.R;
import com.android.volley.Request;
import com.google.android.material.snackbar.Snackbar;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import app.login.handlers.CheckMobileErrorListener;
import app.login.handlers.CheckMobileResponseListener2;

public final class SubmitMobileTouchListener implements View.OnTouchListener {
    private final LoginMobileNumberActivity activity;

    public SubmitMobileTouchListener(LoginMobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN is acted on, so one tap submits once rather than on both the down and
        // the up event.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        LoginMobileNumberActivity act = activity;
        act.hideKeyboardQuietly(act, act.mobileNumberEdit);

        act.pendingToken = act.mobileNumberEdit.getText().toString();
        int tapCount = act.retryCount;
        if (tapCount == 0) {
            act.retryCount = tapCount + 1;
            String number = act.pendingToken;
            // Ten digits with no leading zero: "9876543210" passes, while "0123456789" and "98765"
            // fail.
            if (number != null && number.matches("[1-9][0-9]{9}")) {
                // The number is saved before the network check, so it stays stored even when the
                // device is offline.
                act.sessionHelper.editor.putString("mobile", act.pendingToken).commit();

                if (act.isNetworkConnectedCached()) {
                    String url = GraphqlQueryBuilder.buildCheckMobileUrl(act.pendingToken);
                    act.showProgressDialog(act);

                    CacheStringRequest request = new CacheStringRequest(Request.Method.GET, url,
                            new CheckMobileResponseListener2(act),
                            new CheckMobileErrorListener(act));
                    RequestQueueFactory.newRequestQueue(act).add(request);
                } else {
                    act.loadingDialog.showInternetDialog();
                    BaseActivity.showCenteredToast(act, act.getString(R.string.Internetcheck));
                }
            } else {
                act.retryCount = 0;
                Snackbar.make(view, act.getString(R.string.Please_enter_mobile_number), -1).show();
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                activity.retryCount = 0;
            }
        }, 1500L);
        return false;
    }
}
