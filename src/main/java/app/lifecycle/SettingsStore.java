package app.lifecycle;

public final class SettingsStore {
    public static SettingsStore instance;

    /**
     * Both start empty, so resolveValue returns an empty string until one is assigned.
     */
    public String defaultValue = "";

    public String overrideValue = "";

    /**
     * Created on first call and reused afterwards.
     */
    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    /** Returns the override value when it is set and not empty, otherwise the default value. */
    public final synchronized String resolveValue() {
        String override = this.overrideValue;
        if (override != null && !override.isEmpty()) {
            return this.overrideValue;
        }
        return this.defaultValue;
    }
}
