/*
 * Volley error listener that does nothing at all; a request given it fails silently.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpDismissListener3 implements Response.ErrorListener {
    public NoOpDismissListener3() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
