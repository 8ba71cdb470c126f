package store;

/** Stand-in for the bug-report SDK's APM settings store type (the SDK is not served by a registry); no member is called. */
public interface SettingsStore {
}
