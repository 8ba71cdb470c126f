package app.search.listeners;

/**
 * Second listener of HomePageProductsRequest; its empty body shows nothing.
 */
public final class NoOpDismissListener implements i1.p_2.a_2 {
    @Override
    public final void a() {
    }
}
