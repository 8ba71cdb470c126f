/*
 * Ignores every Volley error: onErrorResponse has an empty body, so a failed request has no
 * visible effect.
 */
package app.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    public EmptyErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
