package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.Reference;

/** Stand-in for the bug-report SDK's holder of the app's context and its current activity (no registry serves the SDK). */
public final class AppContextHolder {
    public static AppContextHolder instance;
    /** The same holder, under the name some callers use. */
    public static AppContextHolder current;
    public static final CurrentActivity activityRef = new CurrentActivity();

    public final Context context;
    public final ScreenManager screenManager;
    public Runnable screenOffListener;
    public Reference<Activity> currentActivity;
    public Reference<Activity> lastAppActivity;

    public AppContextHolder(Context context) {
        this.context = context.getApplicationContext();
        this.screenManager = new ScreenManager(this.context);
        instance = this;
        current = this;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /** Reads the current activity of the holder there is, if any. */
    public static final class CurrentActivity {
        public Activity get() {
            return instance == null ? null : instance.getActivity();
        }
    }
}
