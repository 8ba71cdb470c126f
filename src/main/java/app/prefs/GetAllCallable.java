/*
 * Task returning the whole key-value map of the wrapped SharedPreferences for
 * PreferencesWrapper.getAll.
 */
package app.prefs;

import tasks.Task;

public final class GetAllCallable implements Task {

    public final PreferencesWrapper owner;

    public GetAllCallable(PreferencesWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final Object run() {
        return owner.prefs.getAll();
    }

}
