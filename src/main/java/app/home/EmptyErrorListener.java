package app.home;

public final class EmptyErrorListener implements i1.p_2.a_2 {
    public EmptyErrorListener() {
    }

    /**
     * Failures are ignored: nothing is shown or retried when the request fails.
     */
    @Override
    public final void a() {
    }
}
