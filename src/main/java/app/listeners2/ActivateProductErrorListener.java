package app.listeners2;

public final class ActivateProductErrorListener implements i1.p_2.a_2 {
    /**
     * Error callback for the activation request. It does nothing, so failures give no feedback.
     */
    @Override
    public void a() {
    }
}
