package app.listeners3;

public final class ServiceRetryPolicy implements i1.r {
    public final CartFragment fragment;

    public ServiceRetryPolicy(CartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both q and t return the same fixed value, 50000, on every call.
     */
    @Override
    public final int q() {
        return 50000;
    }

    @Override
    public final int t() {
        return 50000;
    }

    @Override
    public final void x(i1.u_2 error) throws i1.u_2 {
        // propagates the error instead of retrying
        throw error;
    }
}
