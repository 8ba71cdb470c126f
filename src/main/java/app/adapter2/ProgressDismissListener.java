package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;

public final class ProgressDismissListener implements i1.p_2.a_2 {
    public final ModelNew_Activity activity;

    public ProgressDismissListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Resets the selection guard so that a destination can be chosen again after a failed
        // request.
        this.activity.pageIndex = 0;
        this.activity.loadingHelper.showSlowInternetDialog();
    }
}
