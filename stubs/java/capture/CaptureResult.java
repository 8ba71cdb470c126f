package capture;

import android.graphics.Bitmap;

/** Stand-in for the bug-report SDK's screen-capture result (the SDK is not served by a registry): status 0 carries the bitmap, 1 the error. */
public final class CaptureResult {
    public int status;
    public Bitmap bitmap;
    public Throwable error;
}
