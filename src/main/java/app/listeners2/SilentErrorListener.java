package app.listeners2;

/**
 * Error listener that ignores errors.
 */
public final class SilentErrorListener implements i1.p_2.a_2 {
    /**
     * Empty body, so the error argument is never read.
     */
    @Override
    public void a() {
    }
}
