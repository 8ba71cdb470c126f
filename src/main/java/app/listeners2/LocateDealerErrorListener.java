package app.listeners2;

/**
 * Error callback for the dealer request. It does nothing, so failures give no feedback.
 */
public final class LocateDealerErrorListener implements i1.p_2.a_2 {
    @Override
    public void a() {
    }
}
