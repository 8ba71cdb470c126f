/*
 * Task reading one long from the wrapped SharedPreferences, with defaultValue used for an absent
 * key. The result is autoboxed, and PreferencesWrapper.getLong unboxes it.
 */
package app.prefs;

import tasks.Task;

public final class GetLongCallable implements Task {

    public final PreferencesWrapper owner;

    public final String key;
    public final long defaultValue;

    public GetLongCallable(PreferencesWrapper owner, String key, long defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object run() {
        return owner.prefs.getLong(key, defaultValue);
    }

}
