package app.prefs;

import android.content.SharedPreferences;

import java.util.Set;

import app.db.DatabaseManager;

/** Stand-in for the bug-report SDK's preferences editor: its writes run in order on the SDK's disk thread. */
public final class PreferencesEditor implements SharedPreferences.Editor {
    public final SharedPreferences.Editor editor;

    public PreferencesEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public PreferencesEditor run(tasks.Task<?> task) {
        DatabaseManager.getInstance().executeForResult(task);
        return this;
    }

    @Override
    public PreferencesEditor putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    @Override
    public PreferencesEditor putStringSet(String key, Set<String> values) {
        return run(new PutStringSetCallable(values, this, key));
    }

    @Override
    public PreferencesEditor putInt(String key, int value) {
        return run(new PutIntCallable(this, key, value));
    }

    @Override
    public PreferencesEditor putLong(String key, long value) {
        return run(new PutLongCallable(this, key, value));
    }

    @Override
    public PreferencesEditor putFloat(String key, float value) {
        return run(new PutFloatCallable(this, key, value));
    }

    @Override
    public PreferencesEditor putBoolean(String key, boolean value) {
        return run(new PutBooleanCallable(this, key, value));
    }

    @Override
    public PreferencesEditor remove(String key) {
        editor.remove(key);
        return this;
    }

    @Override
    public PreferencesEditor clear() {
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        // Always returns true as soon as the commit task is queued on the disk thread, unlike
        // Android's commit, which writes before it returns and reports whether the write
        // succeeded.
        DatabaseManager.getInstance().execute(new CommitEditorTask(this));
        return true;
    }

    @Override
    public void apply() {
        editor.apply();
    }
}
