/*
 * Opens the mobile-number login screen when the login button set up by NextClickListener is
 * tapped.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

public final class NextLoginListener implements View.OnClickListener {
    public final NextClickListener clickListener;

    public NextLoginListener(NextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        Intent startIntent = new Intent(clickListener.screen, LoginMobileNumberActivity.class);
        // NEW_TASK with CLEAR_TASK empties the current task, so pressing back from the login
        // screen can't return to the slider; finish then closes this screen as well.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        clickListener.screen.startActivity(startIntent);
        clickListener.screen.finish();
    }
}
