package media;

import android.net.Uri;

/** holds a uri together with a flag */
public final class UriAttachment {

    /**
     * Stored as given, with no copy; the constructor accepts null.
     */
    public final Uri uri;

    public final boolean flag;

    public UriAttachment(final Uri uri, final boolean flag) {
        this.uri = uri;
        this.flag = flag;
    }
}
