/*
 * Exposes a shared PreferenceStore, creating PreferenceStore.instance when the class loads if it
 * is still null.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;

public final class PreferenceHolder {
    static final public PreferenceStore store;

    static {
        // An instance that already exists is reused, so both classes refer to the same object.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        store = PreferenceStore.instance;
    }

        public PreferenceHolder(Context context) {
            new Bundle();
        }

}
