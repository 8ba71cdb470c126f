/*
 * Volley error listener with an empty callback, so failures of requests using it pass silently.
 */
package app.zalberen.cart;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpCancelListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
