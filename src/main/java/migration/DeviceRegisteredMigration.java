/*
 * Declares a version-1 migration whose isNeeded check reads stored preferences to decide whether a
 * registered device still lacks a last-contacted timestamp. Its apply, revert and initialize do
 * nothing, and its stream source emits nothing when subscribed.
 */
package migration;

import android.content.Context;

import app.prefs.PreferencesWrapper;
import app.settings.PreferencesManager;
import app.settings.SdkSettings;

import io.reactivex.plugins.RxJavaPlugins;

import reactive.Stream;
import reactive.StreamSource;

public final class DeviceRegisteredMigration extends Migration {

    public DeviceRegisteredMigration() {
        super("last_contacted_at_migration");
    }

    @Override
    public final String getName() {
        return "last_contacted_at_migration";
    }

    @Override
    public final int getVersion() {
        return 1;
    }

    @Override
    public final void apply() {
    }

    @Override
    public final void revert() {
    }

    @Override
    public final void initialize(Context context) {
    }

    /**
     * Returns true only when the recorded last migration version is below 1, the device-registered
     * flag reads true and last_contacted_at reads 0. Example: version 0, registered true and no
     * stored timestamp give true, while a stored timestamp of 5 gives false.
     */
    @Override
    public final boolean isNeeded() {
        SdkSettings.getInstance();
        if (1 <= SdkSettings.getLastMigrationVersion()) {
            return false;
        }
        boolean registered = false;
        if (requestType.arrayListFactory.getContext() != null) {
            PreferencesWrapper pref = PreferencesManager.getInstance().prefs;
            if (pref != null) {
                registered = pref.getBoolean("ib_device_registered", false);
            }
        }
        // If the context or prefs are missing on this second read, the timestamp stays 0, so a
        // registered device counts as needing the migration.
        if (registered) {
            long lastContactedAt = 0;
            if (requestType.arrayListFactory.getContext() != null) {
                PreferencesWrapper pref2 = PreferencesManager.getInstance().prefs;
                if (pref2 != null) {
                    lastContactedAt = pref2.getLong("last_contacted_at", 0);
                }
            }
            return lastContactedAt == 0;
        }
        return false;
    }

    @Override
    public final Stream<Migration> createObservable() {
        return Stream.create(new StreamSource<Migration>() {
            @Override
            public final void subscribe(streams.StreamCreate.Emitter emitter) {
            }
        });
    }
}
