package app.search.listeners;

/**
 * Error listener that ignores errors of cart add requests.
 */
public final class SearchErrorListener2 implements i1.p_2.a_2 {
    /**
     * Failures show no message and start no retry; the user sees nothing.
     */
    @Override
    public void a() {
    }
}
