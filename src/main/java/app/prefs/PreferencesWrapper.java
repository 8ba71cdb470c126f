/*
 * Implements SharedPreferences over a wrapped instance, but runs the reads, edit() and listener
 * registration as tasks through DatabaseManager instead of calling the wrapped object directly.
 * Reads go through executeForResult with the matching Get callable, and the Object it returns is
 * cast back. The primitive getters and contains treat a null result as absent. String reads are
 * unmasked inside their callables while masking is on.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

import app.db.DatabaseManager;
import listeners.RegisterListenerTask;

public final class PreferencesWrapper implements SharedPreferences {

    /**
     * Wrapped store that the callables and the unregister task reach through owner.prefs.
     */
    public final SharedPreferences prefs;

    public PreferencesWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final Map<String, ?> getAll() {
        // Unlike the primitive getters, the map, string and string-set reads return whatever the
        // task yields, null included.
        return (Map<String, ?>) DatabaseManager.getInstance().executeForResult(new GetAllCallable(this));
    }

    @Override
    public final String getString(String key, String defValue) {
        return (String) DatabaseManager.getInstance().executeForResult(new GetStringCallable(this, key, defValue));
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {
        return (Set) DatabaseManager.getInstance().executeForResult(new GetStringSetCallable(this, key, defValues));
    }

    @Override
    public final int getInt(String key, int defValue) {

        Integer value = (Integer) DatabaseManager.getInstance().executeForResult(new GetIntCallable(this, key, defValue));
        // A null result leaves the caller's default as the answer, so getInt("k", 5) then returns
        // 5.
        if (value != null) {
            defValue = value.intValue();
        }

        return defValue;
    }

    @Override
    public final long getLong(String key, long defValue) {

        Long value = (Long) DatabaseManager.getInstance().executeForResult(new GetLongCallable(this, key, defValue));
        if (value != null) {
            defValue = value.longValue();
        }

        return defValue;
    }

    @Override
    public final float getFloat(String key, float defValue) {

        Float value = (Float) DatabaseManager.getInstance().executeForResult(new GetFloatCallable(this, key, defValue));
        if (value != null) {
            defValue = value.floatValue();
        }

        return defValue;
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {

        Boolean value = (Boolean) DatabaseManager.getInstance().executeForResult(new GetBooleanCallable(this, key, defValue));
        if (value != null) {
            defValue = value.booleanValue();
        }

        return defValue;
    }

    @Override
    public final boolean contains(String key) {

        Boolean contains = (Boolean) DatabaseManager.getInstance().executeForResult(new ContainsCallable(this, key));

        // A null result counts as false.
        return contains != null && contains.booleanValue();
    }

    @Override
    public final Editor edit() {

        PreferencesEditor editor = (PreferencesEditor) DatabaseManager.getInstance().executeForResult(new EditCallable(this));
        // When the task yields no editor, one is built directly on the wrapped prefs, so this
        // never returns null.
        if (editor == null) {
            SharedPreferences.Editor sharedPreferencesEditor = prefs.edit();
            editor = new PreferencesEditor(sharedPreferencesEditor);
        }

        return editor;
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Registration is handed to execute, and no result is awaited.
        DatabaseManager.getInstance().execute(new RegisterListenerTask(this, 1, listener));
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        DatabaseManager.getInstance().execute(new UnregisterListenerTask(this, listener));
    }

}
