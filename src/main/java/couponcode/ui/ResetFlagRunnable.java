/*
 * Sets clickLock on the ActivityCouponSelectListener's activity back to 0 when run; the owner is
 * held only to reach that activity.
 */
package couponcode.ui;

import com.almelor.onedios.CouponCode.ActivityCouponSelectListener;

public final class ResetFlagRunnable implements Runnable {
    public final ActivityCouponSelectListener owner;

    public ResetFlagRunnable(ActivityCouponSelectListener activitySelect_Listener) {
        this.owner = activitySelect_Listener;
    }

    @Override
    public final void run() {
        this.owner.activity.clickLock = 0;
    }
}
