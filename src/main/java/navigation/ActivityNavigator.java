/*
 * Static helper for starting and leaving screens, used by the click listeners. The Intent-based
 * methods all funnel into startActivity or startActivityForResult, and every method taking only an
 * Activity delegates to goBack. goBack finishes the screen and plays the slide transition. Because
 * the many aliases just forward, changing one of the core methods changes every caller of its
 * aliases too. The two version strings are shared static state that starts empty until some other
 * code assigns them.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.almelor.onedios.R;

/**
 * Starts screens and leaves them with the app's slide transition; holds the app version.
 */
public final class ActivityNavigator {
    /**
     * Static, so the value lives as long as the process and is shared by every screen.
     */
    public static String appVersion = "";
    public static String latestVersion = "";

    private ActivityNavigator() {
    }

    /**
     * Starting an activity from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK on
     * the intent, or Android throws.
     */
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void start(Context context, Intent intent) { startActivity(context, intent); }
    public static void launch(Context context, Intent intent) { startActivity(context, intent); }
    public static void launchActivity(Context context, Intent intent) { startActivity(context, intent); }
    public static void openActivity(Context context, Intent intent) { startActivity(context, intent); }
    public static void open(Context context, Intent intent) { startActivity(context, intent); }
    public static void navigate(Context context, Intent intent) { startActivity(context, intent); }
    public static void navigateTo(Context context, Intent intent) { startActivity(context, intent); }

    /**
     * The requestCode comes first here but second in Activity.startActivityForResult; the same
     * code comes back in onActivityResult.
     */
    public static void startActivityForResult(int requestCode, Activity activity, Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(int requestCode, Activity activity, Intent intent) { startActivityForResult(requestCode, activity, intent); }
    public static void launchActivity(int requestCode, Activity activity, Intent intent) { startActivityForResult(requestCode, activity, intent); }
    public static void launchForResult(int requestCode, Activity activity, Intent intent) { startActivityForResult(requestCode, activity, intent); }

    /**
     * Uri.parse does not validate the url; if no app can handle the VIEW intent, startActivity
     * throws ActivityNotFoundException.
     */
    public static void openUrl(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Closes the screen and plays the app's back transition. */
    public static void goBack(Activity activity) {
        activity.finish();
        // The override must follow finish so that it applies to this closing screen; the new
        // screen slides in from the left while this one slides out to the right.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Every one-argument Activity method from here down only calls goBack, so each one finishes
     * the given screen.
     */
    public static void navigateBack(Activity activity) { goBack(activity); }
    public static void back(Activity activity) { goBack(activity); }
    public static void close(Activity activity) { goBack(activity); }
    public static void closeActivity(Activity activity) { goBack(activity); }
    public static void closeScreen(Activity activity) { goBack(activity); }
    public static void finish(Activity activity) { goBack(activity); }
    public static void finishActivity(Activity activity) { goBack(activity); }
    public static void handleBackPress(Activity activity) { goBack(activity); }
    public static void applyExitTransition(Activity activity) { goBack(activity); }
    public static void applyBackTransition(Activity activity) { goBack(activity); }
    public static void exitWithTransition(Activity activity) { goBack(activity); }
    public static void beforeNavigate(Activity activity) { goBack(activity); }
    public static void dismissKeyboard(Activity activity) { goBack(activity); }
    public static void goHome(Activity activity) { goBack(activity); }
    public static void navigate(Activity activity) { goBack(activity); }
    public static void navigateTo(Activity activity) { goBack(activity); }
    public static void reload(Activity activity) { goBack(activity); }
    public static void restart(Activity activity) { goBack(activity); }
    public static void restartActivity(Activity activity) { goBack(activity); }
    public static void openFilterOptions(Activity activity) { goBack(activity); }
    public static void openScreen(Activity activity) { goBack(activity); }
}
