/*
 * Resets the stored identity on logout. It zeroes the session count, sets the logged-out flag,
 * replaces the uuid with the given email and clears the hashed uuid, the identified email and the
 * identified name. It then turns off the uuid migration request and clears the event log. Each
 * preference write is skipped without error when the preferences or their editor are missing.
 */
package actions;

import android.content.SharedPreferences;

import app.prefs.PreferencesEditor;
import app.prefs.PreferencesWrapper;
import app.settings.PreferencesManager;
import app.settings.SdkSettings;
import support.PreferencesLocator;
import eventlog.EventLogger;
import logging.SdkLogger;

public final class LogoutAction implements Action {

    private final String email;

    public LogoutAction(final String email) {
        this.email = email;
    }

    @Override
    public void run() {
        // The session-count and logged-out writes check PreferencesLocator, while the hashed-uuid
        // and name writes check PreferencesManager.
        if (PreferencesLocator.get() != null) {
            final PreferencesWrapper prefs = PreferencesManager.getInstance().prefs;
            if (prefs != null) {
                ((PreferencesEditor) prefs.edit()).putInt("ib_sessions_count", 0).apply();
            }
        }
        if (PreferencesLocator.get() != null) {
            final PreferencesWrapper prefs = PreferencesManager.getInstance().prefs;
            if (prefs != null) {
                ((PreferencesEditor) prefs.edit()).putBoolean("ib_is_user_logged_out", true).apply();
            }
        }

        // The email becomes the uuid before the hashed uuid is cleared below.
        SdkSettings.getInstance().setUuid(email);

        SdkSettings.getInstance();
        if (PreferencesManager.getInstance() != null) {
            final PreferencesWrapper prefs = PreferencesManager.getInstance().prefs;
            if (prefs != null) {
                ((PreferencesEditor) prefs.edit()).putString("ib_md5_uuid", null).apply();
            }
        }

        if (PreferencesLocator.get() != null) {
            final SharedPreferences.Editor editor = PreferencesManager.getInstance().prefsEditor;
            if (editor != null) {
                // An empty string is stored rather than removing the key, which the following log
                // reads as letting the user type an email again.
                editor.putString("identified_email", "");
                editor.apply();
            }
        }
        SdkLogger.debug("IBG-Core", "Email set to empty string, enabling user input of email");

        SdkLogger.info("IBG-Core", "setIdentifiedUsername: ".concat("empty_username"));
        SdkSettings.getInstance();
        if (PreferencesManager.getInstance() != null) {
            final SharedPreferences.Editor editor = PreferencesManager.getInstance().prefsEditor;
            if (editor != null) {
                editor.putString("identified_name", "");
                editor.apply();
            }
        }

        SdkSettings.getInstance().setShouldMakeUuidMigrationRequest(false);

        // Clearing the event log is the last step, done after all preference writes have been
        // issued.
        EventLogger.clear();
    }

}
