/*
 * Volley error listener that ignores the error. FragmentCartCountRequest takes it as its failure
 * callback.
 */
package app.product.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyCallback implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
