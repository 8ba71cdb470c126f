package app.product.net;

/**
 * Does nothing when invoked; RowVariantRequest takes it as errorListener.
 */
public final class SilentCallback implements i1.p_2.a_2 {

    @Override
    public void a() {
    }
}
