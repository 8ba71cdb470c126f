package app.listeners2;

/**
 * Request callback that does nothing.
 */
public final class NoOpListener implements i1.p_2.a_2 {

    /**
     * Empty body; calling it has no effect.
     */
    @Override
    public final void a() {
    }
}
