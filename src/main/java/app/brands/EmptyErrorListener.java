package app.brands;

import i1.p_2;

/**
 * Error callback that ignores failures; the cart request passes it.
 */
public final class EmptyErrorListener implements p_2.a_2 {
    public EmptyErrorListener() {
    }

    @Override
    public final void a() {
    }
}
