/*
 * Volley error listener whose handler does nothing, so errors reported to it are dropped silently.
 */
package app.brand.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyCompleteListener implements Response.ErrorListener {
    public EmptyCompleteListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
