package com.almelor.onedios.productdetailspage;

import i1.r;
import i1.u_2;

/**
 * Both values are fixed at 50000, and x passes back whatever error it is given.
 */
public final class LongTimeoutRetryPolicy implements r {
    @Override
    public final int q() {
        return 50000;
    }

    @Override
    public final int t() {
        return 50000;
    }

    @Override
    public final void x(u_2 error) throws u_2 {
        throw error;
    }
}
