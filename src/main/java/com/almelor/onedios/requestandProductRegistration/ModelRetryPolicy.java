package com.almelor.onedios.requestandProductRegistration;

import i1.r;
import i1.u_2;

/**
 * Both getters always return 50000, and x passes back the error it receives.
 */
public final class ModelRetryPolicy implements r {
    @Override
    public int t() {
        return 50000;
    }

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public void x(u_2 error) throws u_2 {
        throw error;
    }
}
