/*
 * An action that resets both survey navigator providers, then records in shared preferences that
 * the first run after updating the encryptor has been handled.
 */
package bugreport.state;

import android.content.SharedPreferences;

import actions.Action;
import logs.SurveyNavigator;
import app.settings.PreferencesManager;
import app.settings.SdkSettings;

final public class FirstRunFlagUpdater implements Action {
    @Override
    public void run() {
        SurveyNavigator.getPrimaryProvider().reset();
        SurveyNavigator.getSecondaryProvider().reset();
        SdkSettings.getInstance();
        // The write is skipped when there is no PreferencesManager or no editor, and apply() saves
        // it asynchronously.
        if (PreferencesManager.getInstance() != null) {
            SharedPreferences.Editor editor = PreferencesManager.getInstance().prefsEditor;
            if (editor != null) {
                editor.putBoolean("ib_first_run_after_updating_encryptor", false);
                editor.apply();
            }
        }
    }
}
