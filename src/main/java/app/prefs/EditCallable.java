/*
 * Task that opens an editor on the wrapped SharedPreferences and returns it inside a new
 * PreferencesEditor. PreferencesWrapper.edit builds one directly if this yields null.
 */
package app.prefs;

import android.content.SharedPreferences;

import tasks.Task;

public final class EditCallable implements Task {

    public final PreferencesWrapper owner;

    public EditCallable(PreferencesWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final Object run() {

        SharedPreferences.Editor editor = owner.prefs.edit();

        return new PreferencesEditor(editor);
    }

}
