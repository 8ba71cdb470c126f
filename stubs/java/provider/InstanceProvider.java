package provider;

import app.settings.PreferencesManager;

/** Stand-in for the bug-report SDK's lookup of its preferences manager: hands on to PreferencesManager. */
public final class InstanceProvider {
    public static PreferencesManager getInstance() {
        return PreferencesManager.getInstance();
    }
}
