package com.almelor.onedios.SelectProductOptionGrid_view;

import i1.r;
import i1.u_2;

// Retry policy for the product options request
public final class TimeoutRetryPolicy implements r {
    /**
     * q and t both return 50000; x passes the error back.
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
    public final void x(u_2 error) throws u_2 {
        throw error;
    }
}
