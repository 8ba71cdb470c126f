/*
 * Task that stores a string set through the PreferencesEditor's editor and returns that
 * PreferencesEditor. While masking is ENABLED, each element is run through StringMasker.mask into
 * a new LinkedHashSet. GetStringSetCallable reverses this with unmask on read.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

import app.core2.CoreSdk;
import core.Feature.FeatureState;
import masking.StringMasker;
import tasks.Task;

public final class PutStringSetCallable implements Task {

    public final Set values;
    public final PreferencesEditor owner;

    public final String key;

    public PutStringSetCallable(Set values, PreferencesEditor owner, String key) {
        this.values = values;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object run() {

        boolean masked = CoreSdk.getInstance().getMaskingState() == FeatureState.ENABLED;
        SharedPreferences.Editor editor = owner.editor;

        if (masked) {
            Set newValuesSet = new LinkedHashSet();
            // With masking on, a null set is stored as an empty set. With masking off, null goes
            // to putStringSet unchanged.
            if (values != null) {
                for (String element : (Set<String>) values) {
                    String maskedValue = StringMasker.mask(1, element);
                    // A null from mask stores the element unmasked, so a set can hold a mix of
                    // masked and plain elements.
                    if (maskedValue != null) {
                        newValuesSet.add(maskedValue);
                    } else {
                        newValuesSet.add(element);
                    }
                }
            }
            editor.putStringSet(key, newValuesSet);
        } else {
            editor.putStringSet(key, values);
        }

        return owner;
    }

}
