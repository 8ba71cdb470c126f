/*
 * Volley error listener with an empty callback, so request failures are dropped without any
 * action.
 */
package app.listeners2;

import com.android.volley.Response;

public final class NoOpDismissListener implements Response.ErrorListener {

    public NoOpDismissListener() {
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
