package app.product.net;

/**
 * Does nothing when invoked; RowCartRequest takes it as errorListener.
 */
public final class IdleCallback implements i1.p_2.a_2 {

    @Override
    public void a() {
    }
}
