/*
 * Coupon-select handler for CartFragment that fetches the next step at most once per window. While
 * pendingState is 0, it sets it to 1, builds a next-step URL from the coupon's ageLimit plus
 * customerId, userId and deviceId, and calls fetchCart. Every select then posts a reset of
 * pendingState to 0 after 1500 ms.
 */
package app.listeners3;

import android.os.Handler;

import app.adapters3.CouponAdapter;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;

public final class ThrottledRefreshListener implements CouponAdapter.CouponSelectListener {
	public final CartFragment owner;

	public ThrottledRefreshListener(CartFragment fragment) {
		this.owner = fragment;
	}
	@Override
	public final void onSelect(SearchResult result) {
		CartFragment fragment = owner;
		try {
			String brandParams = result.ageLimit;
			int requestCount = fragment.pendingState;
			// For example, with two taps 200 ms apart, the first sends the request and the second
			// sees 1 and sends nothing. A tap after the first reset runs sends again.
			if (requestCount == 0) {
				fragment.pendingState = requestCount + 1;
				try {
					// If building or fetching throws, the error is logged through errorReporter.
					// pendingState still stays 1 until the posted reset runs.
					String nextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(brandParams, fragment.customerId, fragment.userId, fragment.deviceId);
					CartFragment.fetchCart(fragment, nextStepUrl);
				} catch (Exception exception) {
					exception.printStackTrace();
					try {
						fragment.errorReporter.logError(exception, fragment.customerId, "RequestOrderSummary_Activity.java", "inite");
					} catch (UnsupportedEncodingException nestedException) {
						nestedException.printStackTrace();
					}
				}
			}
			// Allow the next request again after a short delay
			new Handler().postDelayed(new Runnable() {
				@Override
				public final void run() {
					fragment.pendingState = 0;
				}
			}, 1500L);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
