/*
 * Volley error listener that ignores every error, so a failed request has no visible effect.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyCallback2 implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
