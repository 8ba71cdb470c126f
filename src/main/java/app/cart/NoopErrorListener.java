/*
 * A Volley error callback that discards every failure without any visible reaction.
 */
package app.cart;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoopErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        /* no-op */
    }
}
