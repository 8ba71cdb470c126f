/*
 * Handles a coupon selection on the order summary. The selected result's ageLimit value is the
 * first argument to buildNextStepUrl, together with the session id, login key and address id, and
 * the resulting URL goes to requestOrder. counter blocks repeated taps, and build failures are
 * logged through the activity's error logger.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.os.Handler;

import java.io.UnsupportedEncodingException;

import app.adapters3.CouponAdapter;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

public final class OrderSummaryResponseListener implements CouponAdapter.CouponSelectListener {
    public final RequestOrderSummary_Activity activity;
    public OrderSummaryResponseListener(RequestOrderSummary_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(SearchResult couponCode) {
         RequestOrderSummary_Activity activity= this.activity;
         try {
            String cartId = couponCode.ageLimit;
             if (activity.counter == 0) {
                activity.counter++;
                try {
                    String url = GraphqlQueryBuilder.buildNextStepUrl(cartId,
                            activity.sessionId, activity.loginKey, activity.addressId);
                    activity.requestOrder(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        activity.errorLogger.logError(e, activity.sessionId, "RequestOrderSummary_Activity.java", "inite");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // A reset is posted on every call, including ignored ones. counter therefore returns
            // to 0 1500 ms after the tap that raised it, whatever taps follow in between.
            new Handler().postDelayed(() -> activity.counter = 0, 1500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    }
