/*
 * Volley error listener whose callback ignores every error it receives.
 */
package app.listeners3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpCallback implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
    }

}
