package handlers;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

/** q() and t() both return 50000. Any error passed to x() just dismisses the progress dialog. */
public final class NewDismissRetryPolicy implements i1.r {
    public final MyProductDetails_New_Activity activity;

    public NewDismissRetryPolicy(MyProductDetails_New_Activity activity) {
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
