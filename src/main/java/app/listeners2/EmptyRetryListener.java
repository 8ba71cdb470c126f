/*
 * A Volley error listener with an empty handler, so any error given to it is dropped without
 * effect.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyRetryListener implements Response.ErrorListener {
   @Override
   public final void onErrorResponse(VolleyError error) {
   }
}
