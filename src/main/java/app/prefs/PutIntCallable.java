/*
 * Task that puts one int into the PreferencesEditor's editor and returns that PreferencesEditor
 * for chaining. Nothing is saved until the editor is committed, for example by CommitEditorTask.
 */
package app.prefs;

import android.content.SharedPreferences;

import tasks.Task;

public final class PutIntCallable implements Task {

    public final PreferencesEditor owner;

    public final String key;
    public final int value;

    public PutIntCallable(PreferencesEditor owner, String key, int value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object run() {

        SharedPreferences.Editor editor = owner.editor;
        editor.putInt(key, value);

        return owner;
    }

}
