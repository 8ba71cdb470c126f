package app.listeners;

/**
 * Error callback that ignores failures, passed to ConsumerServiceRequest.
 */
public final class EmptyErrorListener implements i1.p_2.a_2 {
    @Override
    public void a() {
    }
}
