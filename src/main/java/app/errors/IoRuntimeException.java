/*
 * Unchecked wrapper holding either an IOException cause or a plain message, so callers need not
 * declare IOException.
 */
package app.errors;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {

    public IoRuntimeException(IOException cause) {
        super(cause);
    }

    public IoRuntimeException(String message) {
        super(message);
    }
}
