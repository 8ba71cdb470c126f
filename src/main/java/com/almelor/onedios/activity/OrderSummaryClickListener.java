/*
 * Confirms the order summary once an address exists and has been selected. It appends
 * order_address_id to the activity's destinationUrl, builds a next-step URL keyed by the cart
 * session id, shows a progress dialog and queues an OrderSummaryRequest whose handlers are bound
 * to the activity. A missing address or a missing selection each produce their own toast.
 * mActivityCount blocks repeat taps and is reset 1.5 seconds after each call that passes both
 * checks.
 */
package com.almelor.onedios.activity;

import android.os.Handler;
import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.listeners2.OrderNextStepResponseHandler;
import app.listeners2.OrderSummaryDismissCallback;
import app.listeners2.OrderSummaryRequest;
import app.http.RequestQueueFactory;

import com.almelor.onedios.R;

import java.io.UnsupportedEncodingException;

public final class OrderSummaryClickListener implements View.OnClickListener {

    public final OrderSummaryActivity activity;

    public OrderSummaryClickListener(OrderSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderSummaryActivity a = this.activity;
        // The checks run in order. A null fullAddress gives the create-address toast, and then a
        // selectedIndex other than 1 gives the select-address toast.
        if (a.fullAddress != null) {
            if (a.selectedIndex == 1) {
                if (a.mActivityCount == 0) {
                    a.mActivityCount++;
                    try {
                        // For example, destinationUrl "step=2;" with addressId 7 gives
                        // "step=2;order_address_id=7;". destinationUrl must end in a semicolon for
                        // the pairs to stay separate.
                        String urlParam = a.destinationUrl + "order_address_id=" + a.addressId + ";";
                        // The fourth argument here is the cart session id, whereas the other
                        // next-step calls in these listeners pass an address id.
                        String result = GraphqlQueryBuilder.buildNextStepUrl(urlParam, a.userId, a.pincode, a.cartSessionId);
                        a.showProgressDialog(a);
                        final OrderSummaryRequest jsObjRequest = new OrderSummaryRequest(
                                a, result, new OrderNextStepResponseHandler(a),
                                new OrderSummaryDismissCallback(a));
                        // The request queue is created from the activity itself rather than from
                        // the application context.
                        RequestQueueFactory.newRequestQueue(a).add(jsObjRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            a.errorReporter.report(e, a.userId, "OrderSummaryActivity.java", "inite");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        a.mActivityCount = 0;
                    }
                }, 1500L);
            } else {
                BaseActivity.showToast(a.getApplicationContext(), a.getString(R.string.Please_select_your_address));
            }
        } else {
            BaseActivity.showToast(a.getApplicationContext(), a.getString(R.string.No_address_found_Please_create_new_address));
        }
    }
}
