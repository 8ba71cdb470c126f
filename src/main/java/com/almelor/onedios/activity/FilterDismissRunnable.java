/*
 * A Runnable that calls dismiss on the given FilterProductsActivity, so that a Handler can post
 * the dismissal for later.
 */
package com.almelor.onedios.activity;

public final class FilterDismissRunnable implements Runnable {
    public final FilterProductsActivity owner;

    public FilterDismissRunnable(FilterProductsActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dismiss();
    }
}
