/*
 * Item click handler for OrderSummaryAdapter2. It raises the fragment's counter from 0 to 1 and
 * schedules a reset to 0 after 1500 ms.
 */
package app.listeners3;

import android.os.Handler;

import app.adapters3.OrderSummaryAdapter2;
import app.model2.SearchResult;

public final class RequestThrottleListener implements OrderSummaryAdapter2.OrderSummaryItemListener {
	public final RequestDetailsFragment requestFragment;

	public RequestThrottleListener(RequestDetailsFragment fragment) {
		this.requestFragment = fragment;
	}
	@Override
	public final void onItemClick(SearchResult product) {
		try {
			// getClass() on a null product throws NullPointerException. The catch swallows it, so
			// a null item changes nothing and posts no reset.
			product.getClass();
			RequestDetailsFragment fragment = this.requestFragment;
			int requestCount = fragment.counter;
			if (requestCount == 0) {
				fragment.counter = requestCount + 1;
			}
			// A reset is posted on every click, even when counter was already 1, so the earliest
			// pending reset clears it. new Handler() binds to the calling thread's Looper.
			new Handler().postDelayed(new Runnable() {
				@Override
				public final void run() {
					fragment.counter = 0;
				}
			}, 1500L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
