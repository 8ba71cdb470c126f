package app.cart;

/**
 * Failures of the view-cart request are ignored, so badge and header colours stay unchanged.
 */
public final class NoopErrorListener implements i1.p_2.a_2 {
    @Override
    public final void a() {
        /* no-op */
    }
}
