/*
 * Uploads non-fatal entries as a JSON array in a POST request, but only when the feature flag is
 * on and the stored sync interval has passed since the last recorded sync. The constructor gets
 * the mapper from a shared object cache and creates it if absent. syncValraLin checks shouldSync,
 * then maps the list, builds the request and runs it on the calling thread. Failures while mapping
 * or building are passed to the callback's onError.
 */
package nonfatal;

import com.instabug.library.networkv2.NetworkManager;

import config.FeatureFlags;

import json.DefaultEntryJsonConverter;
import app.json.EntryJsonConverter;

import locator.ObjectCache;

import logging.Logger;

import network.FeaturesRequest;
import network.RequestParam;

import valralin.ValraLinSyncCallback;

import app.prefs.PreferencesWrapper;

import app.settings.PreferencesManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;

public final class DiagnosticsNonFatalSync implements ValraLinSyncer {
    public final EntryJsonConverter nonFatalMapper;
    public final FeatureFlags featureFlags;
    public final NetworkManager networkManager;

    public DiagnosticsNonFatalSync(FeatureFlags featureFlags) {
        EntryJsonConverter mapper;
        // Shared mapper instance, created on first use and kept through a weak reference
        synchronized (ObjectCache.class) {
            Object cached = ObjectCache.get("NonFatalMapper");
            if (cached == null) {
                cached = new DefaultEntryJsonConverter();
                // Only a weak reference is stored, so the mapper may be collected once no instance
                // holds it, and a later constructor then makes a fresh one.
                ObjectCache.references.put("NonFatalMapper", new WeakReference<>(cached));
            }
            mapper = (EntryJsonConverter) cached;
        }
        nonFatalMapper = mapper;
        networkManager = new NetworkManager();
        this.featureFlags = featureFlags;
    }

    @Override
    public final void syncValraLin(List list, ValraLinSyncCallback valraLinSyncCallback) {
        // When syncing is not due, nothing is sent and the callback is never invoked.
        if (shouldSync()) {
            Logger.debug("IBG-Core", "Sync Interval Passed syncing some exceptions");
            try {
                JSONArray jsonArray = nonFatalMapper.toJsonArray(list);
                FeaturesRequest request = buildRequest(jsonArray);
                networkManager.doRequestOnSameThread(1, request, valraLinSyncCallback);
            } catch (Exception e) {
                valraLinSyncCallback.onError(e);
            }
        }
    }

    private boolean shouldSync() {
        if (featureFlags.enabled) {
            // Sync interval is stored in minutes
            int syncIntervalMinutes = 1440;
            if (PreferencesManager.getInstance() != null) {
                PreferencesWrapper preferences = PreferencesManager.getInstance().prefs;
                if (preferences != null) {
                    syncIntervalMinutes = preferences.getInt("ib_diagnostics_sync_interval", 1440);
                }
            }
            long now = System.currentTimeMillis();
            long lastSync;
            if (PreferencesManager.getInstance() != null) {
                PreferencesWrapper preferences = PreferencesManager.getInstance().prefs;
                // With preferences missing, lastSync stays 0, so the elapsed time is large and the
                // first sync is due at once.
                lastSync = 0L;
                if (preferences != null) {
                    lastSync = preferences.getLong("ib_non_fatals_last_sync", 0L);
                }
            } else {
                // With no preferences manager, lastSync is the current time, so the elapsed time
                // is about zero and no sync is due unless the interval is zero or negative.
                lastSync = System.currentTimeMillis();
            }
            // The multiply is done as long, so large minute counts cannot overflow int. For
            // example, 1440 minutes gives 86,400,000 ms, so a sync is due once a full day has
            // passed.
            return now - lastSync >= syncIntervalMinutes * 60000L;
        }
        return false;
    }

    public static FeaturesRequest buildRequest(JSONArray array) {
        FeaturesRequest.Builder builder = new FeaturesRequest.Builder();
        builder.url = "https://monitoring.instabug.com/api/sdk/v3/diagnostics";
        builder.method = "POST";
        builder.addParameter(new RequestParam<>("non_fatals", array));
        // No auth or caching is used, and retries are on for this upload.
        builder.authRequired = false;
        builder.cacheEnabled = false;
        builder.retryEnabled = true;
        return new FeaturesRequest(builder);
    }
}
