/*
 * Task reading one int from the wrapped SharedPreferences, with defaultValue used for an absent
 * key. The result is autoboxed, and PreferencesWrapper.getInt unboxes it.
 */
package app.prefs;

import tasks.Task;

public final class GetIntCallable implements Task {

    public final PreferencesWrapper owner;

    public final String key;
    public final int defaultValue;

    public GetIntCallable(PreferencesWrapper owner, String key, int defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object run() {
        return owner.prefs.getInt(key, defaultValue);
    }

}
