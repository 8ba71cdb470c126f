package settings;

/** Stand-in for the feature-request SDK's settings (not served by a registry): whether the comment form hides its email field (shown unless set). */
public final class FeatureRequestSettings {
    public static volatile boolean hideEmailField;

    private FeatureRequestSettings() {
    }

    public static boolean shouldHideEmailField() {
        return hideEmailField;
    }
}
