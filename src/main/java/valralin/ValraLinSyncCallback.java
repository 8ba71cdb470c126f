/*
 * Handles the result of a non-fatals sync request. A 200 response records the current time and
 * notifies the sync, while any other code, or a transport error, is only logged.
 */
package valralin;

import android.content.SharedPreferences;

import app.settings.PreferencesManager;
import app.settings.SdkSettings;
import com.instabug.library.networkv2.RequestResponse;
import errors.SyncException;
import network.FeaturesRequest;
import logging.SdkLogger;

/**
 * Callback for syncing non-fatals.
 */
public final class ValraLinSyncCallback implements FeaturesRequest.QueryFeaturesCallback {

    public final ValraLinSync sync;

    public ValraLinSyncCallback(ValraLinSync sync) {
        this.sync = sync;
    }

    @Override
    public void onSuccess(Object result) {
        RequestResponse response = (RequestResponse) result;

        // Only exactly 200 counts as success. Other codes, such as 204 or 500, are logged as a
        // SyncException that carries the code, and the sync object is not notified.
        if (response.getResponseCode() == 200) {
            SdkLogger.debug("IBG-Core", "Non-fatals synced successfully");

            // Remember when the last successful sync happened
            final long currentTimeMillis = System.currentTimeMillis();
            SdkSettings.getInstance();
            // If the preferences manager or its editor is missing, the timestamp is not saved, but
            // onSyncSucceeded is still called.
            if (PreferencesManager.getInstance() != null) {
                final SharedPreferences.Editor editor = PreferencesManager.getInstance().prefsEditor;
                if (editor != null) {
                    editor.putLong("ib_non_fatals_last_sync", currentTimeMillis).apply();
                }
            }
            sync.onSyncSucceeded();

        } else {
            SdkLogger.error(
                    "IBG-Core",
                    "Something went wrong while syncing non-fatals",
                    new SyncException(
                            "Sync non-fatals got error with response code:" + response.getResponseCode()
                    )
            );
        }
    }

    @Override
    public void onError(Object error) {
        // Transport errors are logged only, and the sync object is not notified of them.
        SdkLogger.error("IBG-Core", "Something went wrong while syncing non-fatals", (Throwable) error);
    }

}
