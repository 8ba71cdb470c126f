/*
 * Volley error listener that ignores every error and changes no UI or state.
 */
package app.listeners2;

import com.android.volley.Response;

public final class NoOpDismissListener2 implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
