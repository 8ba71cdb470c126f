package app.product.net;

import i1.p_2;

/** Error listener that swallows errors silently. */
public final class EmptyErrorCallback implements p_2.a_2 {
    /**
     * A failed add-to-bag shows nothing and leaves the item's views unchanged.
     */
    @Override public final void a() {}
}
