/*
 * Volley error listener whose empty body ignores every error, so failures of requests such as
 * AuthenticatedRequest have no effect.
 */
package app.selsatec;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyCompleteListener implements Response.ErrorListener {
    public EmptyCompleteListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
