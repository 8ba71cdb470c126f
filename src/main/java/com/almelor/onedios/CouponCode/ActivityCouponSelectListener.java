/*
 * Applies a tapped coupon by calling SelectCouponCode_Activity.requestCoupons with a next_step url
 * built from the coupon's urlParam, the user id, pincode and address id.
 */
package com.almelor.onedios.CouponCode;

import android.os.Handler;

import java.io.UnsupportedEncodingException;

import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;
import couponcode.ui.ResetFlagRunnable;

/**
 * A tapped coupon is applied: its url_param goes through next_step. Only the first tap counts
 * until ResetFlagRunnable clears the guard 1.5 seconds later.
 */
public class ActivityCouponSelectListener {
    public final SelectCouponCode_Activity activity;

    public ActivityCouponSelectListener(SelectCouponCode_Activity activity) {
        this.activity = activity;
    }

    public void onCouponSelected(SearchResult coupon) {
        // clickLock lives on the activity, so any nonzero value there drops the tap, whichever row
        // it came from.
        if (activity.clickLock != 0) {
            return;
        }
        // The lock moves from 0 to 1 before the request is built, so a second tap during the call
        // is ignored.
        activity.clickLock++;
        try {
            SelectCouponCode_Activity.requestCoupons(activity, GraphqlQueryBuilder.buildNextStepUrl(coupon.urlParam, activity.userId, activity.pincode, activity.addressId));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The reset is scheduled even when building the url failed, so the guard always reopens
        // after 1500 ms.
        new Handler().postDelayed(new ResetFlagRunnable(this), 1500);
    }
}
