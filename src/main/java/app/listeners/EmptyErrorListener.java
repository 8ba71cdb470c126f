/*
 * Volley error listener that ignores every error it receives.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
