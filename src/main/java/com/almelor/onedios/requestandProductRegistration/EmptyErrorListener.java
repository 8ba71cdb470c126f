package com.almelor.onedios.requestandProductRegistration;

import i1.p_2;

/**
 * Has an empty a(). Used so that a failed category request shows nothing.
 */
public final class EmptyErrorListener implements p_2.a_2 {
    @Override
    public void a() {

    }
}
