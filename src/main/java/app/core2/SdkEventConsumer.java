/*
 * Handles session state events for the core. On FINISH it logs the session end time and runs a
 * plugins task unless c_2.g() is true. It also clears the cache when the SDK state is DISABLED,
 * then calls c_2.h(). On START it loads the stored sync configuration and logs a start event
 * carrying free memory, app token and device id. It then debounces a flush, notifies the
 * non-fatals listener, starts services, clears the cache, trims network logs and wakes plugins.
 * After either branch, and for any other state, it schedules a flush-when-online task if the core
 * still holds a live context.
 */
package app.core2;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import app.prefs.PreferencesWrapper;
import app.settings.PreferencesManager;
import app.settings.SdkSettings;
import functions.Consumer;
import com.instabug.library.core.plugin.a_2;
import com.instabug.library.core.plugin.c_2;
import device.DeviceInfo;
import eventlog.EventLogger;
import eventlog.FinishEvent;
import eventlog.StartEvent;
import executor.ExecutorHelper;
import support.PreferencesLocator;
import logging.InstabugLog;
import valralin.ValraLinListener;
import registry.NonFatalsRegistry;
import session.SessionState;
import sessiondata.SessionInfo;
import sync.SyncConfig;
import sync.SyncConfigParser;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class SdkEventConsumer implements Consumer {
    public final InstabugCore core;

    public SdkEventConsumer(InstabugCore c) {
        this.core = c;
    }

    @Override
    public void accept(Object obj) {
        // Any event that is not a SessionState throws ClassCastException here, before any
        // handling.
        SessionState action = (SessionState) obj;
        if (action.equals(SessionState.FINISH)) {
            long endSessionTimeInMillis = System.currentTimeMillis();
            try {
                if (InstabugLog.eventLogger != null) {
                    EventLogger eventLogger = InstabugLog.eventLogger;
                    FinishEvent finishEvent = new FinishEvent(eventLogger, endSessionTimeInMillis);
                    // The finish event runs on the logger's own executor. A failure to create or
                    // submit it is logged and does not stop the rest of the finish handling.
                    eventLogger.executor.execute(finishEvent);
                }
            } catch (Exception e) {
                Log.e("IBG-Core", e.getMessage(), e);
            }
            if (!c_2.g()) {
                ExecutorHelper.execute(new PluginsTask(this.core));
            }
            InstabugCore core = this.core;
            if (InstabugCore.getState() == InstabugState.DISABLED) {
                core.clearCache();
            }
            c_2.h();
        } else if (action.equals(SessionState.START)) {
            PreferencesManager preferencesManager = PreferencesLocator.find();
            // The parser receives "{}" instead of a stored value when no preferences manager or
            // preferences object is available.
            String syncConfigurationsString = "{}";
            if (preferencesManager != null) {
                PreferencesWrapper preferences = PreferencesManager.getInstance().prefs;
                if (preferences != null) {
                    syncConfigurationsString = preferences.getString("ib_sessions_sync_configurations", "{}");
                }
            }
            SyncConfig syncConfig = SyncConfigParser.parse(syncConfigurationsString);
            InstabugCore core = this.core;
            core.sessionsSync.config = syncConfig;
            Context context = core.getContext();
            WeakReference<Context> contextRef = new WeakReference<>(context);
            String deviceId = DeviceInfo.getDeviceId();
            Context ctx = contextRef.get();
            // Available RAM in megabytes, -1 when no context is at hand
            long availMemRam;
            if (ctx != null) {
                ActivityManager activityManager = (ActivityManager) ctx.getSystemService("activity");
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // Converts bytes to megabytes by dividing by 1048576 (1024 * 1024). For example,
                // 2147483648 bytes gives 2048 and 1048575 bytes gives 0.
                availMemRam = memoryInfo.availMem / 1048576L;
            } else {
                availMemRam = -1L;
            }
            SdkSettings.getInstance();
            String appToken = SdkSettings.getAppToken();
            String token = appToken == null ? null : appToken;
            SessionInfo sessionInfo = new SessionInfo(availMemRam, token, deviceId, "11.0.0");
            try {
                if (InstabugLog.eventLogger != null) {
                    EventLogger eventLogger = InstabugLog.eventLogger;
                    StartEvent startEvent = new StartEvent(eventLogger, sessionInfo);
                    // The start event is submitted like the finish event, and a failure is logged
                    // without stopping services, cache clearing or plugin waking below.
                    eventLogger.executor.execute(startEvent);
                }
            } catch (Exception e) {
                Log.e("IBG-Core", e.getMessage(), e);
            }
            core.debouncer.debounce(new FlushTask(this));
            ValraLinListener valraLinListener = NonFatalsRegistry.getListener();
            if (valraLinListener != null) {
                valraLinListener.onStart();
            }
            core.startServices();
            core.clearCache();
            ExecutorHelper.execute(new TrimNetworkLogTask());
            // Plugins in c_2.b are walked while holding the c_2.a lock, so other code locking
            // c_2.a cannot run during the walk.
            synchronized (c_2.a) {
                if (c_2.d("wake()")) {
                    for (a_2 plugin : c_2.b) {
                        plugin.wakeIfPossible();
                    }
                }
            }
        }
        // A missing reference skips this step silently. A reference whose context has been cleared
        // logs an error instead of scheduling the task.
        Reference contextRef = core.contextRef;
        if (contextRef != null) {
            Context context = (Context) contextRef.get();
            if (context != null) {
                ExecutorHelper.execute(new FlushWhenOnlineTask(context));
            } else {
                InstabugLog.e("IBG-Core", "Couldn't fetch plan features because Context was null.");
            }
        }
    }
}
