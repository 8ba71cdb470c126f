/*
 * Activates the warranty for the order shown in MyProductDetailsActivity when the button is
 * tapped. If the device is online and activateGuard is zero, it raises the guard and builds a
 * customerActivateWarranty GraphQL mutation from the order number and the shared channel
 * parameters. It URL-encodes the mutation into the query string, shows a progress dialog and
 * queues an authorized Volley request whose response and error listeners both hold the activity.
 * The guard clears after 1.5 seconds. An offline tap only shows a centered connectivity toast.
 */
package com.almelor.onedios.myProducts;

import android.os.Handler;
import android.view.View;

import app.base.BaseActivity;

import app.core3.GraphqlQueryBuilder;

import app.myproducts.handlers.AuthorizedRequest;
import app.myproducts.handlers.DismissCallback;
import app.myproducts.handlers.DismissRetryPolicy;
import app.myproducts.handlers.WarrantyActivationResponseListener;

import com.almelor.onedios.R;
import com.android.volley.Request;

import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class ProductDetailsActivateWarrantyListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public ProductDetailsActivateWarrantyListener(MyProductDetailsActivity myProductDetailsActivity) {
        this.activity = myProductDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetailsActivity myProductDetailsActivity = this.activity;
        if (myProductDetailsActivity.isNetworkConnected()) {
            // Ignore repeated taps until the guard is reset below
            if (myProductDetailsActivity.activateGuard == 0) {
                // Raising the guard first makes a second tap inside the window skip the request.
                // ProductDetailsRetryListener checks the same activateGuard field, so the two
                // buttons block each other until the reset.
                myProductDetailsActivity.activateGuard++;
                try {
                    String orderNo = myProductDetailsActivity.orderNo;
                    String channelParams = GraphqlQueryBuilder.channelParams;
                    BaseActivity.logDebug("customerActivateWa",
                            "mutation{customerActivateWarranty(order_no:\"" + orderNo + "\" " + channelParams + "){status message}}");
                    // The order number is put between escaped quotes in the mutation, and the
                    // whole text is percent-encoded as UTF-8. Every Java platform must support
                    // UTF-8, so the encode call is not expected to reach the catch branch.
                    String url = "https://api.shop.example/integration-api-center/graphql?query="
                            + URLEncoder.encode("mutation{customerActivateWarranty(order_no:\"" + myProductDetailsActivity.orderNo + "\" " + channelParams + "){status message}}", "UTF-8");
                    myProductDetailsActivity.showProgressDialog(myProductDetailsActivity);
                    Request request = new AuthorizedRequest(myProductDetailsActivity, url, new WarrantyActivationResponseListener(myProductDetailsActivity), new DismissCallback(myProductDetailsActivity));
                    RequestQueueFactory.newRequestQueue(myProductDetailsActivity).add(request);
                    request.setRetryPolicy(new DismissRetryPolicy(myProductDetailsActivity));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        myProductDetailsActivity.errorReporter.report(e, myProductDetailsActivity.userId, "MyProductDetailsFragment.java", "ActivateWarrantyId.setONClik");
                    } catch (UnsupportedEncodingException reportError) {
                        reportError.printStackTrace();
                    }
                }
            }
            // This reset is posted on every connected tap, including taps the guard skipped, so
            // activateGuard is zeroed 1500 ms after each one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ProductDetailsActivateWarrantyListener.this.activity.activateGuard = 0;
                }
            }, 1500L);
        } else {
            BaseActivity.showCenteredToast(myProductDetailsActivity, myProductDetailsActivity.getString(R.string.Internetcheck));
        }
    }
}
