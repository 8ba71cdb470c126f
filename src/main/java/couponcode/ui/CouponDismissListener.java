/*
 * Volley error listener for coupon requests: any failed response only calls the activity's
 * dismiss(), showing no message and starting no retry.
 */
package couponcode.ui;

import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CouponDismissListener implements Response.ErrorListener {
    public final SelectCouponCode_Activity activity;

    public CouponDismissListener(SelectCouponCode_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }
}
