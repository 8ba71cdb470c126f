package app.listeners3;

/**
 * Does nothing when the request fails.
 */
public final class EmptyErrorListener implements i1.p_2.a_2 {
    /**
     * HelpsRequest takes this type, so a failed helps request shows nothing.
     */
    @Override
    public final void a() {
        // Do nothing logic.
    }
}
