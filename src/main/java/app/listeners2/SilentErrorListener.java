/*
 * Volley ErrorListener whose callback body is empty, for requests whose failures need no visible
 * handling.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that ignores errors.
 */
public final class SilentErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
