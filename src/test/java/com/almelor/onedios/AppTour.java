/*
 * One Robolectric test that walks the app's screens in a fixed order. For each screen it prints
 * the activity's simple name, then every visible, non-empty text in its view tree. Each step acts
 * on the activity reached from the one before, so the order of taps matters: the splash delay runs
 * out before the slider is used, the slider pages are stepped through before login, and the
 * credentials are typed before the buttons that send them. Nothing is asserted; the printed output
 * is the whole result.
 */
package com.almelor.onedios;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelor.onedios.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command (not part of the test run: `mvn test -Dtest=AppTour`): starts the app from
 * SplashActivity against the server stand-in, follows its own intents through onboarding and sign-in into the home
 * shell and its tabs, and prints the text each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTour {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void tour() throws Exception {
        Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Moves the main looper's clock on two seconds, so delayed work the splash screen posted
        // runs before the tour goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity slider = show(Ui.started(splash));
        // Pages 1 to 3: three taps on the slider button, with each resulting page printed.
        for (int page = 1; page < 4; page++) {
            slider.findViewById(R.id.click__sliderBtn).performClick();
            show(slider);
        }
        slider.findViewById(R.id.framlogin).performClick();
        Activity mobile = show(Ui.started(slider));
        Ui.type(mobile, R.id.mobileNumberView, "9876543210");
        Ui.touch(mobile.findViewById(R.id.btnSendOtp));
        Activity password = show(Ui.started(mobile));
        Ui.type(password, R.id.editTextPasswordLogin, "secret123");
        Ui.touch(password.findViewById(R.id.btnLoginWithPassword));
        Activity main = Ui.started(password);
        ServerRule.idleUntil(() -> false, 3_000);
        show(main);
        for (int tab : new int[] {R.id.navigation_add, R.id.navigation_product, R.id.navigation_request, R.id.navigation_cart}) {
            main.findViewById(tab).performClick();
            ServerRule.idleUntil(() -> false, 3_000);
            show(main);
        }
    }

    private static Activity show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // A view that is not visible ends the walk for its whole subtree, so text inside hidden
        // containers is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each text stays on one output line.
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
