package app.core3;

import app.base.BaseActivity;

import i1.p_2;

/**
 * Only logs the log request's response, and nothing else reads it.
 */
public final class LogResponseListener implements p_2.b_2 {
	@Override
	public final void a(Object o) {
		String response = (String) o;
		BaseActivity.logDebug("LogApiResponse", response);
	}
}
