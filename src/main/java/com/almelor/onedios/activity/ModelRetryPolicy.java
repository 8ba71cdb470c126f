package com.almelor.onedios.activity;

import i1.r;
import i1.u_2;

// Fixed retry policy values for the model list request
public final class ModelRetryPolicy implements r {
    @Override
    public final int q() {
        // Both accessors return the same fixed value, 200000.
        return 200000;
    }

    @Override
    public final int t() {
        return 200000;
    }

    /**
     * The error is passed back, so the request is not retried.
     */
    @Override
    public final void x(u_2 error) throws u_2 {
        throw error;
    }
}
