package l6;

import kotlin.jvm.internal.Intrinsics;

/** Shrunk name of Kotlin's Intrinsics: d(value, message) = checkNotNull (throws NullPointerException on null). */
public final class u_2 {
    private u_2() {
    }

    public static void d(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
