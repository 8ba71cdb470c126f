package support;

import app.settings.PreferencesManager;

/** Stand-in for the bug-report SDK's lookup of its preferences manager: hands on to PreferencesManager. */
public final class PreferencesLocator {
    public static PreferencesManager get() {
        return PreferencesManager.getInstance();
    }

    public static PreferencesManager find() {
        return get();
    }
}
