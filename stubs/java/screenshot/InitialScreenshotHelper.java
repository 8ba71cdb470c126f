package screenshot;

import android.net.Uri;

/** Stand-in for the bug-report SDK's first-screenshot helper (the SDK is not served by a registry): only its callback type is used. */
public final class InitialScreenshotHelper {
    private InitialScreenshotHelper() {
    }

    public interface Callback {
        void onCaptured(Uri uri);

        void onFailure();
    }
}
