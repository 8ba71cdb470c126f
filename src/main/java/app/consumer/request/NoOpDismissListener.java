/*
 * Volley error listener with an empty callback, so failures of requests using it are ignored.
 */
package app.consumer.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpDismissListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
