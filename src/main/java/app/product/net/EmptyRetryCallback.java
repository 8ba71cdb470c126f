package app.product.net;

import i1.p_2;

/** Error listener that does nothing. */
public final class EmptyRetryCallback implements p_2.a_2 {
    /**
     * A failed simple add-to-bag is dropped with no message to the user.
     */
    @Override public final void a() {}
}
