package recording;

import android.net.Uri;

/** Stand-in for the bug-report SDK's screen-recording event (the SDK is not served by a registry): its kind and the video's Uri. */
public class RecordingEvent {
    public final int type;
    public final Uri uri;

    public RecordingEvent(int type, Uri uri) {
        this.type = type;
        this.uri = uri;
    }
}
