package app.search.listeners;

/**
 * Second listener of HomePageCartRequest; its empty body does nothing.
 */
public final class NoOpErrorListener implements i1.p_2.a_2 {
    @Override
    public final void a() {
    }
}
