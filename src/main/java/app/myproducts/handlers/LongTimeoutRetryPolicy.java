package app.myproducts.handlers;

import i1.r;
import i1.u_2;

// Fixed 50 second timeout; retries are not handled
public final class LongTimeoutRetryPolicy implements r {
    @Override
    public final int q() {
        // Both timeout getters return 50000 milliseconds.
        return 50000;
    }

    @Override
    public final int t() {
        return 50000;
    }

    /**
     * The error is ignored, so the timeout never changes between attempts.
     */
    @Override
    public final void x(u_2 error) {
    }
}
