package app.myproducts.handlers;

import app.base.BaseActivity;

/**
 * q() and t() both return 50000. Any error passed to x() dismisses the activity and is passed back.
 */
public final class DismissRetryPolicy implements i1.r {
    public final BaseActivity activity;

    public DismissRetryPolicy(BaseActivity activity) {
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
    public final void x(i1.u_2 error) throws i1.u_2 {
        activity.dismiss();
        throw error;
    }
}
