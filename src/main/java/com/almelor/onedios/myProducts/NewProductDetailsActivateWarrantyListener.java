/*
 * Activates the warranty for the order shown in MyProductDetails_New_Activity when the button is
 * tapped. If the device is online and serviceClickGuard is zero, it raises the guard, builds a
 * customerActivateWarranty GraphQL mutation from the order number and the shared channel
 * parameters, and URL-encodes it into the query string. It then shows a progress dialog and queues
 * an authorized Volley request whose response and error listeners both hold the activity. A
 * delayed task clears the guard after 1.5 seconds. An offline tap only shows a centered
 * connectivity toast.
 */
package com.almelor.onedios.myProducts;

import android.os.Handler;
import android.view.View;

import app.base.BaseActivity;

import app.core3.GraphqlQueryBuilder;

import handlers.NewAuthorizedRequest;
import app.myproducts.handlers.DismissCallback2;
import app.myproducts.handlers.DismissRetryPolicy;
import handlers.NewWarrantyActivationResponseListener;

import com.almelor.onedios.R;
import com.android.volley.Request;

import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class NewProductDetailsActivateWarrantyListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public NewProductDetailsActivateWarrantyListener(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        if (myProductDetails_New_Activity.isNetworkConnected()) {
            // Ignore repeated taps until the guard is reset below
            if (myProductDetails_New_Activity.serviceClickGuard == 0) {
                // The guard is raised before any work, so a second tap inside the window skips the
                // request. NewProductDetailsRetryListener checks the same serviceClickGuard field,
                // so a tap here also blocks a retry until the reset.
                myProductDetails_New_Activity.serviceClickGuard++;
                try {
                    String orderNo = myProductDetails_New_Activity.orderNo;
                    String channelParams = GraphqlQueryBuilder.channelParams;
                    BaseActivity.logDebug("customerActivateWa",
                            "mutation{customerActivateWarranty(order_no:\"" + orderNo + "\" " + channelParams + "){status message}}");
                    // The order number is placed between escaped quotes in the mutation, and the
                    // whole text is percent-encoded as UTF-8. UTF-8 is a charset every Java
                    // platform must support, so the encode call is not expected to reach the catch
                    // branch.
                    String url = "https://api.shop.example/integration-api-center/graphql?query="
                            + URLEncoder.encode("mutation{customerActivateWarranty(order_no:\"" + myProductDetails_New_Activity.orderNo + "\" " + channelParams + "){status message}}", "UTF-8");
                    myProductDetails_New_Activity.showProgressDialog(myProductDetails_New_Activity);
                    Request request = new NewAuthorizedRequest(myProductDetails_New_Activity, url, new NewWarrantyActivationResponseListener(myProductDetails_New_Activity), new DismissCallback2(myProductDetails_New_Activity));
                    RequestQueueFactory.newRequestQueue(myProductDetails_New_Activity).add(request);
                    request.setRetryPolicy(new DismissRetryPolicy(myProductDetails_New_Activity));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        // The report call can itself throw UnsupportedEncodingException, which the
                        // inner catch only prints.
                        myProductDetails_New_Activity.errorHandler.report(e, myProductDetails_New_Activity.userId, "MyProductDetailsFragment.java", "ActivateWarrantyId.setONClik");
                    } catch (UnsupportedEncodingException reportError) {
                        reportError.printStackTrace();
                    }
                }
            }
            // This reset is posted on every connected tap, even one the guard ignored, so each tap
            // zeroes serviceClickGuard 1500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    NewProductDetailsActivateWarrantyListener.this.activity.serviceClickGuard = 0;
                }
            }, 1500L);
        } else {
            BaseActivity.showCenteredToast(myProductDetails_New_Activity, myProductDetails_New_Activity.getString(R.string.Internetcheck));
        }
    }
}
