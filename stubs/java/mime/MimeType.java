package mime;

import java.nio.charset.Charset;

/** Stand-in for the bug-report SDK's content type: a MIME type and its charset. */
public final class MimeType {
    public final String mimeType;
    public final Charset charset;

    public MimeType(String mimeType, Charset charset) {
        this.mimeType = mimeType;
        this.charset = charset;
    }

    public static MimeType create(String mimeType, Charset charset) {
        return new MimeType(mimeType, charset);
    }
}
