/*
 * Volley error callback for the current location request that does nothing, so a failure leaves
 * the screen unchanged.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CurrentLocationErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
