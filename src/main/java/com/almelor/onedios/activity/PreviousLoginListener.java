/*
 * Opens the mobile-number login screen when the login button set up by PreviousClickListener is
 * tapped.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

public final class PreviousLoginListener implements View.OnClickListener {
    public final PreviousClickListener clickListener;

    public PreviousLoginListener(PreviousClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        Intent startIntent = new Intent(clickListener.screen, LoginMobileNumberActivity.class);
        // The two flags replace the whole task with the login screen, and finishing the slider
        // afterwards closes it too.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        clickListener.screen.startActivity(startIntent);
        clickListener.screen.finish();
    }
}
