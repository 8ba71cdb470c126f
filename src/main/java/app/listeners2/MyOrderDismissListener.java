package app.listeners2;

import com.almelor.onedios.activity.MyOrderActivity;

/**
 * Request callback that dismisses MyOrderActivity.
 */
public final class MyOrderDismissListener implements i1.p_2.a_2 {
    public final MyOrderActivity activity;

    /**
     * MyOrderRequest takes an instance of this class as its fourth constructor argument.
     */
    public MyOrderDismissListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.dismiss();
    }
}
