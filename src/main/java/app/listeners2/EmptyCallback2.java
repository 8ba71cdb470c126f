package app.listeners2;

/**
 * Callback with an empty body, for requests that need no follow-up action.
 */
public final class EmptyCallback2 implements i1.p_2.a_2 {
    @Override
    public final void a() {
    }
}
