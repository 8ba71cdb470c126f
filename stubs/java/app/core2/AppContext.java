package app.core2;

import android.app.Application;
import android.content.Context;

import app.settings.GlobalState;
import invocation.GestureType;

/** Stand-in for the bug-report SDK's holder of its context and build settings (no registry serves the SDK). */
public final class AppContext {
    public static AppContext instance;
    public static Context context;
    public static Context applicationContext;
    public static Context appContext;
    public static ColorTheme colorTheme = ColorTheme.InstabugColorThemeLight;

    public final CoreController core;

    public AppContext(InstabugCore core) {
        this.core = core;
        setContext(core.getContext());
    }

    public static void setContext(Context value) {
        if (value == null) return;
        context = value.getApplicationContext();
        applicationContext = context;
        appContext = context;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static boolean isEnabled() {
        return InstabugCore.getState() == InstabugState.ENABLED;
    }

    public static boolean isDebug() {
        return GlobalState.getInstance().debugEnabled;
    }

    public static int getPrimaryColor() {
        return GlobalState.getInstance().primaryColor;
    }

    public static int getThemeColor() {
        return getPrimaryColor();
    }

    public static int getAccentColor() {
        return getPrimaryColor();
    }

    public static ColorTheme getColorTheme() {
        return colorTheme;
    }

    /** What the app hands the SDK when it builds it. */
    public static final class BuildConfig {
        public Application application;
        public Context context;
        public String appToken;
        public int shakeThreshold;
        public int shakeDuration = -1;
        public GestureType[] options;

        public void prepare() {
            setContext(application);
        }

        public static void applyConfig(BuildConfig config) {
            GlobalState.getInstance().appToken = config.appToken;
        }

        public static void notifyState(BuildConfig config, boolean enabled) {
            GlobalState.getInstance().sdkEnabled = enabled;
        }
    }
}
