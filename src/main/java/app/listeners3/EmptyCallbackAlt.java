/*
 * A second Volley error listener that ignores each error, with the same behaviour as
 * EmptyCallback.
 */
package app.listeners3;

import com.android.volley.Response;

public final class EmptyCallbackAlt implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // intentionally empty
    }
}
