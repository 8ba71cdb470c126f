/*
 * Error handler for the activity's requests. It clears pageIndex so DestinationSelectListener
 * accepts the next selection, then shows the slow connection dialog.
 */
package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProgressDismissListener implements Response.ErrorListener {
    public final ModelNew_Activity activity;

    public ProgressDismissListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Clearing the flag here means a failed request doesn't wait for the 1500 ms reset.
        this.activity.pageIndex = 0;
        this.activity.loadingHelper.showSlowInternetDialog();
    }
}
