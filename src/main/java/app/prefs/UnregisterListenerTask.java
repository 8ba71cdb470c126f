/*
 * Runnable that removes a change listener from the SharedPreferences wrapped by a
 * PreferencesWrapper. PreferencesWrapper.unregisterOnSharedPreferenceChangeListener hands it to
 * DatabaseManager.execute rather than calling the wrapped prefs itself.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class UnregisterListenerTask implements Runnable {

    public final PreferencesWrapper owner;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public UnregisterListenerTask(
            PreferencesWrapper owner, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        owner.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

}
