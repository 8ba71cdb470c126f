/*
 * Volley error listener whose onErrorResponse does nothing, so a request using it fails with no
 * feedback.
 */
package app.product.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VoidCallback implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
