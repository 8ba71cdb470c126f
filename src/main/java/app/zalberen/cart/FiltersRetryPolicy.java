package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

/**
 * 50 s timeout and retry count; a retry closes the activity's progress dialog.
 */
public final class FiltersRetryPolicy implements i1.r {
    public final ZalbeRenProductsRowActivity activity;

    public FiltersRetryPolicy(ZalbeRenProductsRowActivity activity) {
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
