package runtime;

import kotlin.jvm.internal.TypeIntrinsics;

/** Kotlin's cast check under the survey SDK's name: the block must be a function of two arguments. */
public final class FunctionChecks {
    private FunctionChecks() {
    }

    public static void check(Object block) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
    }
}
