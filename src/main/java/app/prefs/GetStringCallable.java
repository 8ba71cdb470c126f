/*
 * Task that reads a string from the wrapped SharedPreferences, and while the SDK's masking state
 * is ENABLED passes it through StringMasker.unmask, undoing the masking applied when writing.
 */
package app.prefs;

import app.core2.CoreSdk;
import core.Feature.FeatureState;
import masking.StringMasker;
import tasks.Task;

public final class GetStringCallable implements Task {

    public final PreferencesWrapper owner;
    public final String key;
    public final String defaultValue;

    public GetStringCallable(PreferencesWrapper owner, String key, String defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object run() {

        String value = owner.prefs.getString(key, defaultValue);
        // The default value also goes through unmask when the key is absent.
        boolean masked = CoreSdk.getInstance().getMaskingState() == FeatureState.ENABLED;

        if (masked) {
            String maskedValue = StringMasker.unmask(1, value);
            // A null from unmask keeps the raw stored string rather than returning null.
            if (maskedValue != null) {
                value = maskedValue;
            }
        }

        return value;
    }

}
