package app.myproducts.handlers;

import i1.r;
import i1.u_2;

// Fixed 50 second timeout; the error is passed back, not retried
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
     * The error is passed back, so the request is not retried.
     */
    @Override
    public final void x(u_2 error) throws u_2 {
        throw error;
    }
}
