package capture;

import android.net.Uri;

/** Stand-in for the bug-report SDK's callback of a screenshot the user took (the SDK is not served by a registry). */
public interface ScreenshotCallback {
    void onScreenshotTaken(Uri uri);
}
