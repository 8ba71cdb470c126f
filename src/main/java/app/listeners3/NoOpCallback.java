package app.listeners3;

/**
 * Empty callback; invoking it changes nothing.
 */
public final class NoOpCallback implements i1.p_2.a_2 {

    @Override
    public final void a() {
    }

}
