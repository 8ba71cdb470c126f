package app.brand.callbacks;

import i1.p_2;

/**
 * Does nothing; MyProfileRequest takes one where a finish listener is required.
 */
public final class EmptyFinishListener implements p_2.a_2 {
    @Override
    public final void a() {
    }
}
