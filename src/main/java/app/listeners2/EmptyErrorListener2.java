/*
 * A Volley error listener whose handler does nothing, so a failure routed to it has no effect
 * here.
 */
package app.listeners2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener2 implements Response.ErrorListener {
   @Override
   public final void onErrorResponse(VolleyError error) {
   }
}
