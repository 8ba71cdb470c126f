/*
 * Volley error listener that ignores every failure, so a failed request ends silently.
 */
package app.core3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LogErrorListener implements Response.ErrorListener {
	@Override
	public final void onErrorResponse(VolleyError error) {}
}
