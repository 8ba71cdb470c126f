package store;

/** Stand-in for the bug-report SDK's default APM settings store (the SDK is not served by a registry); no member is called. */
public final class DefaultSettingsStore implements SettingsStore {
}
