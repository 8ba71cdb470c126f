/*
 * Volley error listener that does nothing, so a failed request using it leaves the screen as it
 * was.
 */
package app.listeners2;

import com.android.volley.Response;

public final class EmptyDismissListener2 implements Response.ErrorListener {
   @Override
   public final void onErrorResponse(com.android.volley.VolleyError error) {
   }
}
