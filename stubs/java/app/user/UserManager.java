package app.user;

import app.settings.SdkSettings;

/** Stand-in for the bug-report SDK's current user: the user id the SDK's settings hold. */
public final class UserManager {
    public static String getUserId() {
        return SdkSettings.getUuid();
    }
}
