package com.almelor.onedios.requestandProductRegistration;

import i1.r;
import i1.u_2;

/**
 * Same fixed 50000 values as RequestRetryPolicy, kept as a separate class.
 */
public final class ListRetryPolicy implements r {
    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }

    @Override
    public void x(u_2 error) throws u_2 {
        throw error;
    }
}
