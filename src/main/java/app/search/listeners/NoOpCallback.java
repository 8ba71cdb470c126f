package app.search.listeners;

/**
 * Empty body, so this invocation shows and dismisses nothing.
 */
public final class NoOpCallback implements i1.p_2.a_2 {
    @Override
    public final void a() {
    }
}
