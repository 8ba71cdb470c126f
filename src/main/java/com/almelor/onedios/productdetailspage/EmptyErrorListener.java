package com.almelor.onedios.productdetailspage;

import i1.p_2;

/**
 * Errors are ignored, so a failed cart count leaves the badge as it was.
 */
public final class EmptyErrorListener implements p_2.a_2 {
    @Override
    public final void a() {
    }
}
