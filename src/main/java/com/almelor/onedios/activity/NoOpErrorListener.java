package com.almelor.onedios.activity;

import i1.p_2;

/**
 * Error listener that ignores failed requests.
 */
public final class NoOpErrorListener implements p_2.a_2 {
    /**
     * Empty body: a failed request changes no field or view here.
     */
    @Override public final void a() { }
}
