package app.listeners;

import i1.p_2;

/**
 * Error callback that does nothing. Unlike the other dismiss listeners, it leaves screen state
 * untouched.
 */
public final class NoOpDismissListener implements p_2.a_2 {
    @Override
    public final void a() {
        // Do nothing.
    }
}
