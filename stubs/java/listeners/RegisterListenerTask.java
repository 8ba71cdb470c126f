package listeners;

import android.content.SharedPreferences;

import app.prefs.PreferencesWrapper;

/** Stand-in for the bug-report SDK's task that registers a preferences listener on the SDK's disk thread. */
public final class RegisterListenerTask implements Runnable {
    public final PreferencesWrapper owner;
    public final int kind;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public RegisterListenerTask(PreferencesWrapper owner, int kind, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.owner = owner;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.prefs.registerOnSharedPreferenceChangeListener(listener);
    }
}
