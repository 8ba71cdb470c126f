package app.listeners3;

/**
 * Does nothing when the request fails.
 */
public final class NoopErrorListener implements i1.p_2.a_2 {
    /**
     * ProductDetailsRequest takes this type, so a failed product details request shows nothing.
     */
    @Override
    public final void a() {
        // Do nothing logic.
    }
}
