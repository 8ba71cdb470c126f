/*
 * Task that puts one long into the PreferencesEditor's editor and returns that PreferencesEditor
 * for chaining. Nothing is saved until the editor is committed, for example by CommitEditorTask.
 */
package app.prefs;

import android.content.SharedPreferences;

import tasks.Task;

public final class PutLongCallable implements Task {

    public final PreferencesEditor owner;

    public final String key;
    public final long value;

    public PutLongCallable(PreferencesEditor owner, String key, long value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object run() {

        SharedPreferences.Editor editor = owner.editor;
        editor.putLong(key, value);

        return owner;
    }

}
