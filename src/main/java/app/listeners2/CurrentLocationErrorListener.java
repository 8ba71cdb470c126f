package app.listeners2;

/**
 * Error callback for the current-location request. It does nothing, so a failed request leaves the
 * screen as it was.
 */
public final class CurrentLocationErrorListener implements i1.p_2.a_2 {
    @Override
    public void a() {
    }
}
