/*
 * Volley error callback with an empty body: a failed request leaves all screen state as it was.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Request callback that does nothing.
 */
public final class NoOpListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
