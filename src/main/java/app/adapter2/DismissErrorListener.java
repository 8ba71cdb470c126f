package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;

/**
 * Error callback that only calls the activity's dismiss(), so a failure shows no message.
 */
public final class DismissErrorListener implements i1.p_2.a_2 {
    public final ModelNew_Activity activity;

    public DismissErrorListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.dismiss();
    }
}
