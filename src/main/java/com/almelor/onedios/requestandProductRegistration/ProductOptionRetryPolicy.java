package com.almelor.onedios.requestandProductRegistration;

import i1.r;
import i1.u_2;

/**
 * Both t and q return 50000; x passes back the error it receives.
 */
public final class ProductOptionRetryPolicy implements r {
    @Override
    public final int t() {
        return 50000;
    }

    @Override
    public final int q() {
        return 50000;
    }

    @Override
    public final void x(u_2 error) throws u_2 {
        throw error;
    }
}
