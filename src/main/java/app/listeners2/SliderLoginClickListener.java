/*
 * Sends the user from the slider screen to the mobile-number login. It starts the login activity
 * in a new task with the old task cleared, then finishes the slider screen, so Back cannot return
 * to the slides.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.SliderScreen;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;

public final class SliderLoginClickListener implements View.OnClickListener {
    public final SliderScreen screen;

    public SliderLoginClickListener(SliderScreen sliderScreen) {
        this.screen = sliderScreen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.screen, LoginMobileNumberActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK, so both flags are set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.screen.startActivity(intent);
        this.screen.finish();
    }
}
