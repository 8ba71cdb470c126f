package app.consumer.request;

/**
 * Error callback that does nothing, for requests whose failure needs no UI change.
 */
public final class NoOpDismissListener implements i1.p_2.a_2 {
    @Override
    public void a() {

    }
}
