package app.search.listeners;

/**
 * Error listener that ignores errors of cart count requests.
 */
public final class SearchErrorListener4 implements i1.p_2.a_2 {
    /**
     * Failures show no message and start no retry; the frames stay visible.
     */
    @Override
    public void a() {
    }
}
