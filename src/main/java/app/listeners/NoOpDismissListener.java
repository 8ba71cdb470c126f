/*
 * Volley error listener that ignores every error, for requests whose failure needs no reaction.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpDismissListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        // Do nothing.
    }
}
