/*
 * Error listener for the cart request that ignores every Volley failure, so nothing is shown or
 * reset.
 */
package app.brands;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    public EmptyErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
