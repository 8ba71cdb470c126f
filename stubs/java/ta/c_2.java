package ta;

import java.io.IOException;

/** Shrunk name of Gson's MalformedJsonException (final in the served Gson): a_2.T() throws it for the library's own. */
public class c_2 extends IOException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
