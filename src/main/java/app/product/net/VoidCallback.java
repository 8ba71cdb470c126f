package app.product.net;

/**
 * Does nothing when invoked. It has no state, so any instance serves.
 */
public final class VoidCallback implements i1.p_2.a_2 {

    @Override
    public void a() {
    }
}
