package event.log;

import app.prefs.PreferencesWrapper;
import app.settings.PreferencesManager;
import app.user.UserManager;

/** Stand-in for the bug-report SDK's user identity under the name the shrinker left here: hands on to UserManager and the SDK's preferences. */
public final class ChatsPresenterImpl {
    /** The message C's event.log tasks send with the session count while it is set. */
    public static String message;

    public static String getUserId() {
        return UserManager.getUserId();
    }

    /** A user counts as logged in until a logout stores "ib_is_user_logged_out". */
    public static boolean isLoggedIn() {
        PreferencesManager manager = PreferencesManager.getInstance();
        PreferencesWrapper prefs = manager == null ? null : manager.prefs;
        return prefs == null || !prefs.getBoolean("ib_is_user_logged_out", false);
    }
}
