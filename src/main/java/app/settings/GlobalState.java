/*
 * Holds process-wide SDK settings in memory as public mutable fields on a single, lazily created
 * instance. The constructor sets the defaults: platform type, a primary colour, SDK and logging
 * enabled, and crash reporting disabled. The other boolean switches start as false. Nothing here
 * is persisted, so values set on the instance last only as long as the process. getInstance is
 * synchronized, so concurrent first calls still end up sharing one instance.
 */
package app.settings;

import android.net.Uri;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.instabug.library.Platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import model.NotificationItem;

public final class GlobalState {
    public String appToken;

    public long timestamp;

    public boolean started;

    public final boolean isReady;

    @Nullable
    public Locale locale;

    @Nullable
    public Locale fallbackLocale;

    @Platform
    public final int platformType;

    public final int version;

    public NotificationItem notificationItem;

    @ColorInt
    public int primaryColor;

    public boolean sdkEnabled;

    public boolean trackingEnabled;
    public boolean surveysEnabled;
    public boolean chatsEnabled;
    public boolean repliesEnabled;
    public boolean logsEnabled;
    public boolean crashReportingEnabled;
    public boolean debugEnabled;
    public boolean onboardingEnabled;

    public final ArrayList<String> stringList;

    /**
     * Backed by a WeakHashMap, so a listener added here drops out once nothing else references it.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    /**
     * Keeps entries in insertion order; 3 is only the initial capacity, not a limit.
     */
    public final LinkedHashMap<Uri, String> uriNames;

    public static GlobalState instance;

    public GlobalState() {
        this.platformType = 2;
        // Default primary colour, given as a packed ARGB int to match the @ColorInt field.
        this.primaryColor = 0xff0d7aff;
        this.sdkEnabled = true;
        this.logsEnabled = true;
        this.version = 1;
        isReady = true;
        stringList = new ArrayList<>();
        uriNames = new LinkedHashMap<>(3);
        crashReportingEnabled = false;
    }

    public synchronized static GlobalState getInstance() {
        if (instance == null) {
            instance = new GlobalState();
        }
        return instance;
    }
}
