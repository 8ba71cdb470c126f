/*
 * Volley error listener that discards every failure; the specification request uses it.
 */
package productdetails;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors are ignored.
    }
}
