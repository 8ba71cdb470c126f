/*
 * Declares the version-4 counterpart of SdkBackwardMigration, which differs only in which
 * comparison result it excludes. apply sets the version-set flag, and the stream resets the cache
 * manager, emits this migration and completes.
 */
package migration;

import android.annotation.SuppressLint;
import android.content.Context;

import app.settings.SdkSettings;

import app.core.CacheManager;

import reactive.Stream;
import reactive.StreamSource;

import util.VersionUtils;

public final class SdkForwardMigration extends Migration {

    public SdkForwardMigration() {
        super("sdk_forward_migration");
    }

    @Override
    public final int getVersion() {
        return 4;
    }

    @Override
    @SuppressLint("NULL_DEREFERENCE")
    public final boolean isNeeded() {
        SdkSettings.getInstance();
        String sdkVersion = SdkSettings.getSdkVersion();
        // For a hyphenated version only the first characters are compared, so "12.0.0-rc" compares
        // "1" with "1". The method returns false only when compareVersions gives something other
        // than 1 and the version-set flag is already on, and true in every other case.
        if (sdkVersion.contains("-")) {
            // pre-release versions are compared by their major digit only
            if (VersionUtils.compareVersions(String.valueOf("11.0.0".charAt(0)), String.valueOf(sdkVersion.charAt(0))) != 1) {
                SdkSettings.getInstance();
                if (SdkSettings.isSdkVersionSet()) {
                    return false;
                }
            }
            return true;
        }
        if (VersionUtils.compareVersions("11.0.0", sdkVersion) != 1) {
            SdkSettings.getInstance();
            if (SdkSettings.isSdkVersionSet()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void initialize(Context context) {
    }

    @Override
    public final void apply() {
        SdkSettings.getInstance();
        SdkSettings.markSdkVersionSet();
    }

    @Override
    public final void revert() {
    }

    @Override
    public final Stream<Migration> createObservable() {
        return Stream.create(new StreamSource<Migration>() {
            @Override
            public final void subscribe(streams.StreamCreate.Emitter emitter) {
                // The cache reset runs on each subscription, before the migration is emitted.
                CacheManager.getInstance().reset();
                emitter.onNext(SdkForwardMigration.this);
                emitter.onComplete();
            }
        });
    }
}
