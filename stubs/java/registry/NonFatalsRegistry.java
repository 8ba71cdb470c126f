package registry;

import valralin.ValraLinListener;

/** Stand-in for the bug-report SDK's holder of the non-fatals listener. */
public final class NonFatalsRegistry {
    public static volatile ValraLinListener listener;

    public static ValraLinListener getListener() {
        return listener;
    }
}
