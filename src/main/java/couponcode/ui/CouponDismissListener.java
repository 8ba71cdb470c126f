package couponcode.ui;

import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;

import i1.p_2;

/**
 * Passed as the second listener of CouponRequest. It only calls dismiss, with no toast or retry.
 */
public final class CouponDismissListener implements p_2.a_2 {
    public final SelectCouponCode_Activity activity;

    public CouponDismissListener(SelectCouponCode_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.dismiss();
    }
}
