/*
 * Volley error listener that ignores every failure: nothing is shown, logged or reset.
 */
package app.listeners2;

import com.android.volley.Response;

public final class NoOpDismissCallback
        implements Response.ErrorListener {

    @Override public final void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
