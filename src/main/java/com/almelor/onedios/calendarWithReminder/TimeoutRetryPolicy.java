package com.almelor.onedios.calendarWithReminder;

import i1.r;
import i1.u_2;

//............TIMEOUT RULES................
public final class TimeoutRetryPolicy implements r {
    /**
     * q() and t() both return 50000; x() passes the error back.
     */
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
