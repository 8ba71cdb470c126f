/*
 * Volley error listener that ignores the error. RowVariantRequest takes it as its failure
 * callback.
 */
package app.product.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SilentCallback implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
