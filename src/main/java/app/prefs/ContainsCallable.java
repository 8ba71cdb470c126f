/*
 * Task reporting whether the wrapped SharedPreferences holds a key, boxed as a Boolean that
 * PreferencesWrapper.contains reads through DatabaseManager.
 */
package app.prefs;

import tasks.Task;

public final class ContainsCallable implements Task {

    public final PreferencesWrapper owner;

    public final String key;

    public ContainsCallable(PreferencesWrapper owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object run() {
        return Boolean.valueOf(owner.prefs.contains(key));
    }

}
