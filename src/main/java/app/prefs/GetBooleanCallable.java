/*
 * Task reading one boolean from the wrapped SharedPreferences, with defaultValue used for an
 * absent key. The result is autoboxed, and PreferencesWrapper.getBoolean unboxes it.
 */
package app.prefs;

import tasks.Task;

public final class GetBooleanCallable implements Task {

    public final PreferencesWrapper owner;

    public final String key;
    public final boolean defaultValue;

    public GetBooleanCallable(PreferencesWrapper owner, String key, boolean defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object run() {
        return owner.prefs.getBoolean(key, defaultValue);
    }

}
