package display;

import android.app.Activity;
import android.view.View;

/** Stand-in for the survey SDK's system bar helper (not served by a registry): hides the status and navigation bars until swiped back. */
public final class SystemUiHelper {
    private SystemUiHelper() {
    }

    public static void hideSystemBars(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
