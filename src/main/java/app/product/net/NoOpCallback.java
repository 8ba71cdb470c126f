package app.product.net;

/**
 * Does nothing when invoked; RowAuthRequest takes it as errorListener.
 */
public final class NoOpCallback implements i1.p_2.a_2 {

    @Override
    public void a() {
    }
}
