/*
 * Volley error callback for the product activation request that does nothing, so a failed request
 * leaves the screen as it was.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ActivateProductErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
