/*
 * Volley error callback for the locate-dealer requests that does nothing, so failures are not
 * shown.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LocateDealerErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
