/*
 * Re-runs updateOrderInfo on MyProductDetailsActivity when tapped, at most once per guard window.
 * It uses the same activateGuard as ProductDetailsActivateWarrantyListener, so a recent activation
 * tap also blocks a retry. The guard clears after one second here, compared with 1.5 seconds in
 * the activation listener.
 */
package com.almelor.onedios.myProducts;

import android.os.Handler;
import android.view.View;

import java.io.UnsupportedEncodingException;

public final class ProductDetailsRetryListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public ProductDetailsRetryListener(MyProductDetailsActivity myProductDetailsActivity) {
        this.activity = myProductDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetailsActivity myProductDetailsActivity = this.activity;
        if (myProductDetailsActivity.activateGuard == 0) {
            myProductDetailsActivity.activateGuard++;
            try {
                myProductDetailsActivity.updateOrderInfo();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Each tap schedules its own reset, including taps the guard ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ProductDetailsRetryListener.this.activity.activateGuard = 0;
            }
        }, 1000L);
    }
}
