/*
 * Holds one row's coupon together with its adapter; a click reads the adapter's listener field and
 * passes this coupon to onCouponSelected.
 */
package com.almelor.onedios.CouponCode;

import android.view.View;

import app.model2.SearchResult;

/**
 * A tap on a coupon row hands that row's coupon to the adapter's listener.
 */
public final class CouponClickListener implements View.OnClickListener {
    public final CouponAdapter adapter;
    public final SearchResult item;

    public CouponClickListener(CouponAdapter adapter, SearchResult item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onCouponSelected(this.item);
    }
}
