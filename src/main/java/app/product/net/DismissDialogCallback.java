/*
 * Volley error listener for NextStepRequest. On any failure it dismisses progressDialog17, the
 * same dialog ProductNextStepListener dismisses on a reply.
 */
package app.product.net;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener that dismisses the progress dialog. */
public final class DismissDialogCallback implements Response.ErrorListener {

    public final ProductsRowActivity activity;

    public DismissDialogCallback(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.progressDialog17.dismiss();
    }
}
