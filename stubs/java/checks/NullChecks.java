package checks;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's expression null check under the name the shrinker gave it: hands on to Intrinsics. */
public final class NullChecks {
    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
