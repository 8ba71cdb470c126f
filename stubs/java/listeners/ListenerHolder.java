package listeners;

import valralin.ValraLinListener;

/** Stand-in for the bug-report SDK's holder of the non-fatals listener (the SDK is not served by a registry). */
public final class ListenerHolder {
    public static ValraLinListener listener;

    public static ValraLinListener getListener() {
        return listener;
    }
}
