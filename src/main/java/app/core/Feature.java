package app.core;

import java.util.List;

import app.core2.CoreSdk;
import core.Feature.FeatureState;
import masking.StringMasker;

/**
 * This class represents a feature, it holds basic properties like name,
 * state, etc.
 */
public final class Feature {

    /**
     * Features names.
     *
     * @param features List of Features.
     * @return Array of their names
     */
    public static String[] toNames(List<Feature> features) {
        // A null list yields an empty array instead of throwing.
        if (features != null) {
            String[] names = new String[features.size()];
            for (int i = 0; i < features.size(); i++) {
                // A null entry leaves a null slot at the same index. Only names of non-local,
                // enabled features are masked; the rest pass through unchanged.
                if (features.get(i) != null)
                    names[i] = (features.get(i).isLocal || !features.get(i).isEnabled) ?
                            features.get(i).name : StringMasker.mask(2, features.get(i).name);
            }
            return names;
        } else {
            return new String[0];
        }
    }

    public final String name;
    public final boolean isLocal;
    public final boolean isEnabled;

    /**
     * Initialize a new instance of Feature that has name, and is a local feature or not
     *
     * @param name    Feature name.
     * @param isLocal A value to indicate whether this feature is a local or not.
     */
    public Feature(String name, boolean isLocal) {
        this.name = name;
        this.isLocal = isLocal;
        CoreSdk.getInstance();
        // The state is read once, at construction, so later state changes never update this field.
        this.isEnabled = CoreSdk.getFeatureState() == FeatureState.ENABLED;
    }
}
