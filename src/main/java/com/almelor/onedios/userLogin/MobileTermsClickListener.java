/*
 * Opens the terms and conditions screen from the mobile-number screen, at most once per guard
 * window. attemptCount on the activity is the guard: a tap only starts the activity when the guard
 * is 0, and it then sets the guard to 1. Each tap posts a reset to 0 after 1500 ms, so a reset
 * from an earlier tap can reopen the guard sooner.
 */
package com.almelor.onedios.userLogin;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.almelor.onedios.activity.TermsAndConditionActivity;

public final class MobileTermsClickListener implements View.OnClickListener {
    private final LoginMobileNumberActivity activity;

    public MobileTermsClickListener(LoginMobileNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginMobileNumberActivity act = activity;
        int itsClick = act.attemptCount;
        if (itsClick == 0) {
            act.attemptCount = itsClick + 1;
            activity.startActivity(new Intent(activity, TermsAndConditionActivity.class));
        }
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                activity.attemptCount = 0;
            }
        }, 1500L);
    }
}
