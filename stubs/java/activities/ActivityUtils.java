package activities;

/** Stand-in for the bug-report SDK's overlay helper (not served by a registry): this build shows no SDK overlays, so there is nothing to close. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void closeOverlays() {
    }
}
