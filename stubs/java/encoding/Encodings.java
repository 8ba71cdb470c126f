package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the bug-report SDK's default text encoding. */
public final class Encodings {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
