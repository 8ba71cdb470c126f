package screenhelper;

import observers.ScreenState;

/** Stand-in for the bug-report SDK's release of a subscription. */
public final class ScreenStateHelper {
    public static void release(ScreenState state) {
        if (!state.isDisposed()) state.dispose();
    }
}
