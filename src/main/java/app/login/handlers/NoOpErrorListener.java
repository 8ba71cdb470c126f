/*
 * Volley error listener that ignores every error: no message, no retry and no dialog change.
 */
package app.login.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
