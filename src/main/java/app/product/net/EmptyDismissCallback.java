package app.product.net;

import i1.p_2;

/** Error listener that does nothing. */
public final class EmptyDismissCallback implements p_2.a_2 {
    /**
     * A failed cart-count request leaves the list and adapter unchanged.
     */
    @Override public final void a() {}
}
