/*
 * Opens the next step for a tapped order. It reads the order row's thumbnail value from the
 * activity reached through the parent SalesOrderListener and builds a next-step URL with the
 * activity's user id, pincode and address id. It then shows a progress dialog and queues a
 * MyOrderRequest whose response and dismiss listeners are bound to that activity. requestCount
 * blocks repeat taps and is reset 1.5 seconds after every call.
 */
package com.almelor.onedios.activity;

import android.os.Handler;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.listeners2.MyOrderDismissListener;
import app.listeners2.MyOrderNextStepListener;
import app.listeners2.MyOrderRequest;
import app.http.RequestQueueFactory;

import app.callbacks.ItemClickListener2;

import java.io.UnsupportedEncodingException;

public final class MyOrderItemClickListener implements ItemClickListener2 {

    /**
     * The activity is read through this parent on every use, so the delayed reset acts on whatever
     * activity the parent holds when it runs.
     */
    public final SalesOrderListener parent;


    public MyOrderItemClickListener(final SalesOrderListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onItemClick(int position) {
        MyOrderActivity a = parent.activity;
        if (a.requestCount == 0) {
            a.requestCount = a.requestCount + 1;
            // getClass throws NullPointerException for a null row before any field is read.
            a.orders.get(position).getClass();
            String orderValue = a.orders.get(position).thumbnail;
            // The thumbnail value is logged with itself as the tag.
            BaseActivity.logDebug(orderValue, orderValue);

            try {
                String result = GraphqlQueryBuilder.buildNextStepUrl(orderValue, a.userId, a.pincode, a.addressId);
                a.showProgressDialog(a);
                final MyOrderRequest jsObjRequest = new MyOrderRequest(a, result, new MyOrderNextStepListener(a), new MyOrderDismissListener(a));
                RequestQueueFactory.newRequestQueue(a.getApplicationContext()).add(jsObjRequest);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                parent.activity.requestCount = 0;
            }
        }, 1500L);
    }
}
