package traceconfig;

import app.prefs.PreferencesWrapper;

/** Stand-in for the bug-report SDK's APM trace settings (the SDK is not served by a registry): read from its preferences when they are set. */
public final class TraceConfig {
    public PreferencesWrapper prefs;
}
