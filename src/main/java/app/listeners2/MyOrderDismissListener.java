/*
 * Volley error callback for the orders screen that only calls activity.dismiss(); the error itself
 * is not read, so every failure is handled the same way.
 */
package app.listeners2;

import com.almelor.onedios.activity.MyOrderActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Request callback that dismisses MyOrderActivity.
 */
public final class MyOrderDismissListener implements Response.ErrorListener {
    public final MyOrderActivity activity;

    public MyOrderDismissListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
