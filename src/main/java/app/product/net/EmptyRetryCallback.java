/*
 * Error listener for CartAddSimpleRequest. Failures are dropped without any message to the user.
 */
package app.product.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener that does nothing. */
public final class EmptyRetryCallback implements Response.ErrorListener {
    @Override public final void onErrorResponse(VolleyError error) {}
}
