/*
 * Volley error listener for the order product details screen. A failed request only triggers the
 * activity's dismiss, and the error is discarded.
 */
package app.listeners2;

import com.almelor.onedios.activity.MyOrderProductDetails;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MyOrderDismissListener2 implements Response.ErrorListener {
    public final MyOrderProductDetails activity;

    public MyOrderDismissListener2(MyOrderProductDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
