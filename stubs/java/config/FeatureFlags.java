package config;

/** Stand-in for the bug-report SDK's flags of one feature (the SDK is not served by a registry): whether it is on. */
public final class FeatureFlags {
    public boolean enabled;
}
