package runtime;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's runtime checks under the name the shrinker gave them: hands on to kotlin.jvm.internal.Intrinsics. */
public final class Preconditions {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static String stringPlus(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
