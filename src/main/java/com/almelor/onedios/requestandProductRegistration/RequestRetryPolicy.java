package com.almelor.onedios.requestandProductRegistration;

import i1.r;
import i1.u_2;

/**
 * Both methods return the same fixed 50000. x passes the error back.
 */
public final class RequestRetryPolicy implements r {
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
