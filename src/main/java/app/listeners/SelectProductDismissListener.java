/*
 * Volley error listener for the product request: any failure only calls dismiss on
 * SelectProductActivity, with no message shown and the error itself discarded.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SelectProductDismissListener implements Response.ErrorListener {
    public final SelectProductActivity activity;

    public SelectProductDismissListener(SelectProductActivity selectProductActivity) {
        this.activity = selectProductActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }
}
