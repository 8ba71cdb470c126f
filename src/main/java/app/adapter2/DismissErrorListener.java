/*
 * Handles any failed request by calling dismiss on the activity; the error itself is neither read
 * nor shown.
 */
package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissErrorListener implements Response.ErrorListener {
    public final ModelNew_Activity activity;

    public DismissErrorListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
