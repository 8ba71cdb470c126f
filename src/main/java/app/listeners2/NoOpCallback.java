/*
 * Volley error listener that ignores every error, for requests whose failures need no handling.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpCallback implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
