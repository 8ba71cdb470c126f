/*
 * Drops Volley errors; ViewCartRequest takes it, so a failed cart call changes nothing.
 */
package app.home3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        // no-op
    }
}
