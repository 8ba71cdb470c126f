/*
 * Re-runs updateOrderInfo on MyProductDetails_New_Activity when tapped, at most once per guard
 * window. It shares serviceClickGuard with NewProductDetailsActivateWarrantyListener, so a recent
 * warranty tap also blocks a retry. The guard clears after one second here, compared with 1.5
 * seconds in the warranty listener.
 */
package com.almelor.onedios.myProducts;

import android.os.Handler;
import android.view.View;

import java.io.UnsupportedEncodingException;

public final class NewProductDetailsRetryListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public NewProductDetailsRetryListener(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        if (myProductDetails_New_Activity.serviceClickGuard == 0) {
            myProductDetails_New_Activity.serviceClickGuard++;
            try {
                myProductDetails_New_Activity.updateOrderInfo();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Each tap schedules its own reset, including taps that found the guard already raised.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                NewProductDetailsRetryListener.this.activity.serviceClickGuard = 0;
            }
        }, 1000L);
    }
}
