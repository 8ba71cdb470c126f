package app.core2;

import android.content.Context;

import java.util.EnumMap;

import core.Feature;
import core.Feature.FeatureState;
import network.FeaturesRequest;

/** Stand-in for the bug-report SDK's core (no registry serves the SDK): keeps each feature's state. */
public final class CoreSdk {
    public static CoreSdk instance;

    public final EnumMap<Feature, FeatureState> states = new EnumMap<>(Feature.class);

    public static synchronized CoreSdk getInstance() {
        if (instance == null) {
            instance = new CoreSdk();
        }
        return instance;
    }

    public synchronized FeatureState getFeatureState(Feature feature) {
        FeatureState state = states.get(feature);
        return state == null ? FeatureState.DISABLED : state;
    }

    public synchronized void setFeatureState(Feature feature, FeatureState state) {
        states.put(feature, state);
    }

    /** The state of the SDK as a whole. */
    public static FeatureState getFeatureState() {
        return getInstance().getFeatureState(Feature.INSTABUG);
    }

    public static FeatureState featureState() {
        return getFeatureState();
    }

    public FeatureState getMaskingState() {
        return getFeatureState(Feature.USER_DATA);
    }

    /** Nothing is held back for sending in this stand-in, so there is nothing to flush. */
    public void flush(Context context) {
    }

    /** Drops the feature states the SDK was given. */
    public synchronized void unregister(Context context) {
        states.clear();
    }

    public interface FeaturesFetchCallback extends FeaturesRequest.FeaturesCallback {
    }
}
