package app.selsatec;

import i1.p_2;

/**
 * A listener that does nothing, so completion produces no action.
 */
public final class EmptyCompleteListener implements p_2.a_2 {
    public EmptyCompleteListener() {
    }

    @Override
    public final void a() {
    }
}
