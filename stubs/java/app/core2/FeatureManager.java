package app.core2;

import core.Feature.FeatureState;

/** Stand-in for the bug-report SDK's view of its own state: the core's state and the SDK feature's. */
public final class FeatureManager {
    public static Config getConfig() {
        return new Config(InstabugCore.getState());
    }

    public static Status getFeature() {
        return new Status(CoreSdk.getFeatureState());
    }

    public static final class Config {
        public final InstabugState state;

        public Config(InstabugState state) {
            this.state = state;
        }
    }

    public static final class Status {
        public final FeatureState state;

        public Status(FeatureState state) {
            this.state = state;
        }
    }
}
