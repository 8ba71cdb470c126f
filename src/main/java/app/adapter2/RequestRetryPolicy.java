package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;

/**
 * Both values are fixed at 10000; the activity is held only to reach its loading helper.
 */
public final class RequestRetryPolicy implements i1.r {
    public final ModelNew_Activity activity;

    public RequestRetryPolicy(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public int q() {
        return 10000;
    }

    @Override
    public int t() {
        return 10000;
    }

    // Any retry shows the slow connection dialog.
    @Override
    public void x(i1.u_2 error) throws i1.u_2 {
        this.activity.loadingHelper.showSlowInternetDialog();
        throw error;
    }
}
