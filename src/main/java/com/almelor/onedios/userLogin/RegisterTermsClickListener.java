/*
 * Opens the terms and conditions screen from the registration form, guarded by the activity's
 * termsClickGuard. A tap starts the screen only when the guard is 0, and it then sets the guard to
 * 1. Every tap posts a reset to 0 after 1500 ms, so quick repeat taps do not open a second copy.
 */
package com.almelor.onedios.userLogin;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.almelor.onedios.activity.TermsAndConditionActivity;

/**
 * Click listener for registration terms text.
 */
public final class RegisterTermsClickListener implements View.OnClickListener {
    private final LoginRegistrationActivity activity;

    public RegisterTermsClickListener(LoginRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoginRegistrationActivity act = activity;
        int c = act.termsClickGuard;
        if (c == 0) {
            act.termsClickGuard = c + 1;
            activity.startActivity(new Intent(activity, TermsAndConditionActivity.class));
        }

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                activity.termsClickGuard = 0;
            }
        }, 1500L);
    }
}
