/*
 * Task reading one float from the wrapped SharedPreferences, with defaultValue used for an absent
 * key. The result is autoboxed, and PreferencesWrapper.getFloat unboxes it.
 */
package app.prefs;

import tasks.Task;

public final class GetFloatCallable implements Task {

    public final PreferencesWrapper owner;

    public final String key;
    public final float defaultValue;

    public GetFloatCallable(PreferencesWrapper owner, String key, float defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object run() {
        return owner.prefs.getFloat(key, defaultValue);
    }

}
