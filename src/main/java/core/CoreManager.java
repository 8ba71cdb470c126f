/*
 * Holds process-wide logging state: a log buffer, and logging settings parsed once from stored
 * preferences when the single instance is built. getInstance creates that instance lazily, and its
 * constructor loads the settings JSON. updateLogUploader then switches log uploading by its
 * argument. Zero stops and drops the upload thread held by SdkLog.logHandler and runs a file
 * cleanup, while any other value creates an upload thread if none exists.
 */
package core;

import actions.ActionQueue;
import actions.DisposeAction;

import app.core2.AppContext;
import app.prefs.PreferencesWrapper;
import app.settings.PreferencesManager;
import app.settings.SdkSettings;
import app.ui.LogBuffer;

import disposal.CleanerConfig;

import io.cleanup.FileCleaner;

import logging.SdkLog;

import logupload.ChatsPresenterImpl;
import logupload.LogUploadThread;

import model.NotificationItem;

public final class CoreManager {

    public LogBuffer buffer = new LogBuffer();

    public volatile NotificationItem loggingSettings;

    public static CoreManager instance;

    /**
     * Leaves loggingSettings null when the preferences manager, its prefs or the stored JSON is
     * absent. Any exception while reading or parsing is logged under the SDK-Core tag and
     * swallowed, so construction does not throw.
     */
    public CoreManager() {
        try {
            if (loggingSettings == null) {
                String settingsJson = null;
                SdkSettings.getInstance();
                PreferencesManager manager = PreferencesManager.getInstance();
                if (manager != null) {
                    PreferencesWrapper pref = PreferencesManager.getInstance().prefs;
                    if (pref != null) {
                        settingsJson = pref.getString("ib_logging_settings", null);
                    }
                }
                if (settingsJson != null) {
                    NotificationItem notificationItem = new NotificationItem();
                    notificationItem.fromJson(settingsJson);
                    loggingSettings = notificationItem;
                }
            }
        } catch (Exception targetException) {
            SdkLog.error("SDK-Core", targetException.toString(), targetException);
        }
    }

    /**
     * Example: i = 0 with a live thread interrupts it, clears the reference, then queues and runs
     * a DisposeAction even when no log handler is set. i = 1 creates a thread only when
     * AppContext.appContext is set and no thread is held.
     */
    public final void updateLogUploader(int i) {
        if (buffer == null) {
            buffer = new LogBuffer();
        }
        buffer.getClass();
        if (SdkLog.logHandler != null) {
            ChatsPresenterImpl chatsPresenterImpl = SdkLog.logHandler;
            if (i == 0) {
                LogUploadThread logUploadThread = chatsPresenterImpl.uploadThread;
                if (logUploadThread != null) {
                    logUploadThread.interrupt();
                    chatsPresenterImpl.uploadThread = null;
                }
            } else if (chatsPresenterImpl.uploadThread == null && AppContext.appContext != null) {
                chatsPresenterImpl.uploadThread = new LogUploadThread(AppContext.appContext);
            }
        }
        if (i == 0) {
            ActionQueue createDefault = ActionQueue.createDefault();
            createDefault.addPending(new DisposeAction(new FileCleaner(new CleanerConfig())));
            createDefault.runAll();
        }
    }

    /**
     * Synchronized so concurrent first calls build a single instance.
     */
    public static synchronized CoreManager getInstance() {
        if (instance == null) {
            instance = new CoreManager();
        }
        return instance;
    }
}
