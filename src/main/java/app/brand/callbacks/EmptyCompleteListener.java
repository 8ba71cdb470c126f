package app.brand.callbacks;

/**
 * Completion hook whose body is empty.
 */
public final class EmptyCompleteListener implements i1.p_2.a_2 {
    public EmptyCompleteListener() {
    }

    @Override
    public final void a() {
    }
}
