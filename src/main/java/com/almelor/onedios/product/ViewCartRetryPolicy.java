/*
 * Volley retry policy with a 50,000 ms timeout that rethrows the first error, so a failed request
 * is never retried.
 */
package com.almelor.onedios.product;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class ViewCartRetryPolicy implements RetryPolicy {
	@Override
	public int getCurrentTimeout() {
		return 1000 * 50;
	}

	@Override
	public int getCurrentRetryCount() {
		return 1000 * 50;
	}

	@Override
	public void retry(VolleyError error) throws VolleyError { throw error; }
}
