package app.core2;

import app.settings.SdkSettings;

/** Stand-in for the bug-report SDK's settings sync: holds the settings the build handed it. */
public final class SettingsSync {
    public static SettingsSync instance;

    public final SdkSettings settings;

    public SettingsSync(SdkSettings settings) {
        this.settings = settings;
    }
}
