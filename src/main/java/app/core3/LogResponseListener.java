/*
 * Volley success listener that writes the string response body to the debug log under the tag
 * "LogApiResponse".
 */
package app.core3;

import app.base.BaseActivity;

import com.android.volley.Response;

public final class LogResponseListener implements Response.Listener {
	@Override
	public final void onResponse(Object o) {
		String response = (String) o;
		BaseActivity.logDebug("LogApiResponse", response);
	}
}
