/*
 * Error listener for CartItemCountRequest. A failed count request leaves the displayed count
 * unchanged.
 */
package app.product.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener that does nothing. */
public final class EmptyDismissCallback implements Response.ErrorListener {
    @Override public final void onErrorResponse(VolleyError error) {}
}
