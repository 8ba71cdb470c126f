package com.almelor.onedios;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Predicate;

/** View helpers for the tests: a touch, the six OTP boxes, text on screen, the next screen started and built. */
final class Ui {
    private Ui() {
    }

    /** A finger down on the view, for the screens that act in an OnTouchListener. */
    static void touch(View view) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether the app's Volley disk cache, whose entries keep their request's URL, holds the text as typed or URL-encoded. */
    static boolean requestCacheHolds(String text) throws IOException {
        File[] files = new File(RuntimeEnvironment.getApplication().getCacheDir(), "volley").listFiles();
        for (File file : files == null ? new File[0] : files) {
            String entry = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (entry.contains(text) || entry.contains(URLEncoder.encode(text, "UTF-8"))) return true;
        }
        return false;
    }

    /** Live network dispatcher threads of all request queues (four to a queue). */
    static long dispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    /**
     * Types one digit into each of the six boxes (LoginOtpActivity, ForgetPasswordActivity). Robolectric's
     * Activity.getCurrentFocus() only returns what the test sets, so the box typed into is set as on a device.
     */
    static void typeOtp(Activity activity, String otp) {
        int[] boxes = {R.id.otp_edit_text1, R.id.otp_edit_text2, R.id.otp_edit_text3,
                R.id.otp_edit_text4, R.id.otp_edit_text5, R.id.otp_edit_text6};
        for (int i = 0; i < boxes.length; i++) {
            EditText box = activity.findViewById(boxes[i]);
            shadowOf(activity).setCurrentFocus(box);
            box.setText(otp.substring(i, i + 1));
        }
    }

    /** Whether a view in the activity's window (a snackbar included) shows exactly this text. */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null;
    }

    /** The view itself or its first descendant (depth first) that matches. */
    static View find(View view, Predicate<View> match) {
        if (view == null) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the result `done` finished with to `caller`, which started it for a result (other requests are passed over). */
    static void returnResult(Activity caller, Activity done) {
        for (ShadowActivity.IntentForResult r; (r = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
            if (r.intent.getComponent() != null && done.getClass().getName().equals(r.intent.getComponent().getClassName())) {
                shadowOf(caller).receiveResult(r.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                return;
            }
        }
        throw new AssertionError(done.getClass().getSimpleName() + " was not started for a result");
    }

    /** Idles until a screen of this class is started (others started meanwhile are passed over); null if none. */
    static Intent nextStarted(Activity activity, Class<? extends Activity> screen, long timeoutMillis)
            throws InterruptedException {
        Intent[] found = new Intent[1];
        ServerRule.idleUntil(() -> {
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMillis);
        return found[0];
    }

    /**
     * Builds the screen the given one started last, as the system would; null if none was started. A system
     * dialog such as a permission request names no component of the app, so it is passed over.
     */
    static Activity started(Activity from) throws InterruptedException {
        Intent[] intent = new Intent[1];
        ServerRule.idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null && intent[0].getComponent() != null, 10_000);
        if (intent[0] == null || intent[0].getComponent() == null) return null;
        try {
            return Robolectric.buildActivity(
                    Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class), intent[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
