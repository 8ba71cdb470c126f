/*
 * Volley success callback for the coupon activity; the reply object is cast to String, so it must
 * be paired with a string request.
 */
package couponcode.ui;

import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;
import com.android.volley.Response;

/**
 * Second listener of the coupon page's requests, beside CouponResponseHandler: it takes the coupon
 * list reply, closes the progress dialog and shows the list.
 */
public final class CouponListListener implements Response.Listener {
    public final SelectCouponCode_Activity activity;

    public CouponListListener(SelectCouponCode_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        // The dialog is dismissed before rendering, so it closes even if showCoupons fails.
        this.activity.dismiss();
        this.activity.showCoupons((String) obj);
    }
}
