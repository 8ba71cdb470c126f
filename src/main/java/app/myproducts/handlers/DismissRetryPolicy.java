package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

/**
 * q() and t() both return 50000. Any error passed to x() just dismisses the activity.
 */
public final class DismissRetryPolicy implements i1.r {
    public final MyProductDetailsActivity activity;

    public DismissRetryPolicy(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int q() {
        return 50000;
    }

    @Override
    public final int t() {
        return 50000;
    }

    @Override
    public final void x(i1.u_2 error) {
        activity.dismiss();
    }
}
