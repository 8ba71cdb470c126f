/*
 * Volley error listener used by AuthorizedCartRequest. It ignores the VolleyError and only calls
 * the activity's dismiss(), the same step a successful reply takes first.
 */
package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissErrorListener implements Response.ErrorListener {

    public final ZalbeRenProductsRowActivity activity;

    public DismissErrorListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
