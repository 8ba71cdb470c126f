package app.product.net;

/**
 * Does nothing when invoked; FragmentCartCountRequest takes it as errorListener.
 */
public final class EmptyCallback implements i1.p_2.a_2 {

    @Override
    public void a() {
    }
}
