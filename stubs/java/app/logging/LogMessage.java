package app.logging;

import android.graphics.Bitmap;

/** Stand-in for the bug-report SDK's description of a touched view (the SDK is not served by a registry). */
public final class LogMessage {
    public String description;
    public Bitmap icon;
}
