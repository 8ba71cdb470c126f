/*
 * Touch listener that hides the soft keyboard for the touched view and returns false, so the touch
 * still reaches the view's own handling, such as clicks.
 */
package couponcode.ui;

import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;

public final class CouponTouchListener implements View.OnTouchListener {
    public final SelectCouponCode_Activity activity;

    public CouponTouchListener(SelectCouponCode_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        this.activity.hideKeyboardQuietly(this.activity.getApplicationContext(), v);
        return false;
    }
}
