/*
 * Activates the warranty for the order shown in MyProductDetailsFragment when the button is
 * tapped. If the device is online and the fragment's viewState guard is zero, it raises the guard
 * and builds a customerActivateWarranty GraphQL mutation from the order number and the shared
 * channel parameters. It then URL-encodes that mutation into the query string, shows a progress
 * dialog and queues an authorized Volley request whose response and error listeners both hold the
 * fragment. A delayed task sets the guard back to zero after 1.5 seconds. An offline tap only
 * shows the connectivity toast.
 */
package com.almelor.onedios.fragments;

import android.os.Handler;
import android.view.View;

import app.base.BaseFragment;

import app.core3.GraphqlQueryBuilder;

import app.listeners3.DismissDialogListener;
import app.listeners3.FragmentRetryPolicy;
import app.listeners3.ProductDetailsAuthRequest;
import app.listeners3.WarrantyActivateResponseListener;

import com.almelor.onedios.R;
import com.android.volley.Request;

import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class FragmentActivateWarrantyListener implements View.OnClickListener {
    public final MyProductDetailsFragment fragment;

    public FragmentActivateWarrantyListener(MyProductDetailsFragment myProductDetailsFragment) {
        this.fragment = myProductDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        MyProductDetailsFragment myProductDetailsFragment = this.fragment;
        if (myProductDetailsFragment.isNetworkConnected()) {
            // Ignore repeated taps until the guard is reset below
            if (myProductDetailsFragment.viewState == 0) {
                // Raising the guard before any work makes a second tap inside the window see a
                // nonzero value and skip the request. FragmentRetryListener and
                // FragmentServiceTypeListener read the same viewState field, so a tap here also
                // blocks them until the reset.
                myProductDetailsFragment.viewState++;
                try {
                    String orderNo = myProductDetailsFragment.orderNo;
                    String channelParams = GraphqlQueryBuilder.channelParams;
                    BaseFragment.logDebug("customerActivateWa",
                            "mutation{customerActivateWarranty(order_no:\"" + orderNo + "\" " + channelParams + "){status message}}");
                    // The order number is placed between escaped quotes inside the mutation, and
                    // the whole text is percent-encoded as UTF-8. Every Java platform must support
                    // that charset, so the catch branch below is not reached by the encode call in
                    // practice.
                    String url = "https://api.shop.example/integration-api-center/graphql?query="
                            + URLEncoder.encode("mutation{customerActivateWarranty(order_no:\"" + myProductDetailsFragment.orderNo + "\" " + channelParams + "){status message}}", "UTF-8");
                    myProductDetailsFragment.showFragmentProgressDialog(myProductDetailsFragment.getContext());
                    Request request = new ProductDetailsAuthRequest(myProductDetailsFragment, url, new WarrantyActivateResponseListener(myProductDetailsFragment), new DismissDialogListener(myProductDetailsFragment));
                    RequestQueueFactory.newRequestQueue(myProductDetailsFragment.getContext()).add(request);
                    request.setRetryPolicy(new FragmentRetryPolicy(myProductDetailsFragment));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        myProductDetailsFragment.errorLogger.report(e, myProductDetailsFragment.userId, "MyProductDetailsFragment.java", "ActivateWarrantyId.setONClik");
                    } catch (UnsupportedEncodingException reportError) {
                        reportError.printStackTrace();
                    }
                }
            }
            // This reset is posted on every connected tap, including taps that the guard ignored,
            // so each tap schedules its own zeroing of viewState 1500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FragmentActivateWarrantyListener.this.fragment.viewState = 0;
                }
            }, 1500L);
        } else {
            BaseFragment.showActivityToast(myProductDetailsFragment.getActivity(), myProductDetailsFragment.getString(R.string.Internetcheck));
        }
    }
}
