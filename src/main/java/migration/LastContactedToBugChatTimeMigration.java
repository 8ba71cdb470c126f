/*
 * Declares a version-3 migration that is needed when a nonzero last-contacted timestamp is stored
 * and the last recorded migration version is below 3. Its stream emits the migration itself and
 * completes, while apply, revert and initialize do nothing.
 */
package migration;

import android.content.Context;

import app.prefs.PreferencesWrapper;
import app.settings.PreferencesManager;
import app.settings.SdkSettings;

import reactive.Stream;
import reactive.StreamSource;

public final class LastContactedToBugChatTimeMigration extends Migration {

    public LastContactedToBugChatTimeMigration() {
        super("last_contacted_at_to_last_bug_and_last_chat_time_migration");
    }

    @Override
    public final String getName() {
        return "last_contacted_at_to_last_bug_and_last_chat_time_migration";
    }

    @Override
    public final int getVersion() {
        return 3;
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

    @Override
    public final boolean isNeeded() {
        SdkSettings.getInstance();
        if (3 <= SdkSettings.getLastMigrationVersion()) {
            return false;
        }
        // With a context but no prefs, the timestamp stays 0 and the result is false; with no
        // context, the result is false as well. Example: a stored value of 5 gives true, and an
        // absent key gives false.
        long lastContactedAt = 0;
        if (requestType.arrayListFactory.getContext() != null) {
            PreferencesWrapper pref = PreferencesManager.getInstance().prefs;
            if (pref != null) {
                lastContactedAt = pref.getLong("last_contacted_at", 0);
            }
            return lastContactedAt != 0;
        }
        return false;
    }

    @Override
    public final Stream<Migration> createObservable() {
        return Stream.create(new StreamSource<Migration>() {
            @Override
            public final void subscribe(streams.StreamCreate.Emitter emitter) {
                // Emission happens synchronously within each subscription.
                emitter.onNext(LastContactedToBugChatTimeMigration.this);
                emitter.onComplete();
            }
        });
    }
}
