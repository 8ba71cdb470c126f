/*
 * Volley error callback that does nothing, so failed requests end silently.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyDismissListener implements Response.ErrorListener {
  @Override public void onErrorResponse(VolleyError error) {}
}
