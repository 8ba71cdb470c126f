/*
 * Click listener that holds the coupon activity; a click calls finish(), so the page closes and no
 * result is set here.
 */
package couponcode.ui;

import android.view.View;

import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;

/**
 * The header's back arrow closes the coupon page.
 */
public final class CouponBackClickListener implements View.OnClickListener {
    public final SelectCouponCode_Activity activity;

    public CouponBackClickListener(SelectCouponCode_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
