package app.myproducts.handlers;

import i1.p_2;

/**
 * Error callback that ignores every failure and shows or reports nothing.
 */
public final class EmptyCallback implements p_2.a_2 {
    @Override
    public final void a() {
    }
}
