package stdlib;

import java.io.Closeable;
import java.io.IOException;

/** Stand-in for Kotlin's closeFinally and mapCapacity under the name the shrinker gave them. */
public final class StdlibHelpers {
    /** Closes the resource; a failure to close is added to the cause when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) return;
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) ((float) expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }
}
