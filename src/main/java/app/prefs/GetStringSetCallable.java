/*
 * Task reading a string set from the wrapped SharedPreferences. While masking is ENABLED, each
 * element goes through StringMasker.unmask into a new LinkedHashSet, and an element is kept
 * unchanged whenever unmask returns null.
 */
package app.prefs;

import java.util.LinkedHashSet;
import java.util.Set;

import app.core2.CoreSdk;
import core.Feature.FeatureState;
import masking.StringMasker;
import tasks.Task;

public final class GetStringSetCallable implements Task {

    public final PreferencesWrapper owner;
    public final String key;

    public final Set defaultValues;

    public GetStringSetCallable(PreferencesWrapper owner, String key, Set defaultValues) {
        this.owner = owner;
        this.key = key;
        this.defaultValues = defaultValues;
    }

    @Override
    public final Object run() {

        Set values = owner.prefs.getStringSet(key, defaultValues);
        boolean masked = CoreSdk.getInstance().getMaskingState() == FeatureState.ENABLED;

        if (masked) {
            // A fresh set is filled rather than the returned one being changed, since a set
            // returned by getStringSet must not be modified.
            Set newValuesSet = new LinkedHashSet();
            // A null set (missing key, null default) comes back as an empty set when masking is
            // on, but stays null when masking is off.
            if (values != null) {
                for (String element : (Set<String>) values) {
                    String maskedValue = StringMasker.unmask(1, element);
                    if (maskedValue != null) {
                        newValuesSet.add(maskedValue);
                    } else {
                        newValuesSet.add(element);
                    }
                }
            }
            values = newValuesSet;
        }

        return values;
    }

}
