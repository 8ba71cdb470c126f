/*
 * Ignores request failures with no handling, toast or logging.
 */
package app.additionalinfo;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
