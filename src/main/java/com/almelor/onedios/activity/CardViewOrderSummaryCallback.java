/*
 * Reacts when a coupon is chosen in CouponAdapter. It builds a next-step URL from the item's
 * ageLimit field together with the cart activity's base URL, pincode and address id, then passes
 * the URL to CardViewActivity.requestCartSummary. The activity's retryCount is the tap guard: only
 * a call made while it is zero sends a request, and each call schedules it back to zero after 1.5
 * seconds.
 */
package com.almelor.onedios.activity;

import android.os.Handler;

import app.adapters3.CouponAdapter;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;

public final class CardViewOrderSummaryCallback implements CouponAdapter.CouponSelectListener {
    public final CardViewActivity activity;

    public CardViewOrderSummaryCallback(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(SearchResult item) {
        CardViewActivity a = this.activity;
        try {
            final String urlParam = item.ageLimit;
            if (a.retryCount == 0) {
                a.retryCount = a.retryCount + 1;
                try {
                    String result = GraphqlQueryBuilder.buildNextStepUrl(urlParam, a.baseUrl, a.pincode, a.addressId);
                    CardViewActivity.requestCartSummary(a, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        a.errorReporter.report(e, a.baseUrl, "RequestOrderSummary_Activity.java", "inite");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    a.retryCount = 0;
                }
            }, 1500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
