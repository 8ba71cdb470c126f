/*
 * Volley error listener that ignores every failure it receives.
 */
package com.almelor.onedios.product;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener implements Response.ErrorListener {
	@Override
	public void onErrorResponse(VolleyError error) { }
}
