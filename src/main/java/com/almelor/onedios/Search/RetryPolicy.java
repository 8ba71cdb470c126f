package com.almelor.onedios.Search;

import i1.r;
import i1.u_2;

// fixed 50 second values for the search request
public final class RetryPolicy implements r {

    @Override
    public final int q() {
        return 50000;
    }

    @Override
    public final int t() {
        return 50000;
    }

    /**
     * x passes back the error it is given. The other two methods return 50000.
     */
    @Override
    public final void x(u_2 error) throws u_2 {
        throw error;
    }
}
