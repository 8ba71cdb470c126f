/*
 * Handles clicks on nested message-point items through the owning adapter's shared clickGuard. A
 * click raises it from 0 to 1, and a Handler on the calling thread sets it back to 0 after 1000
 * ms.
 */
package app.productlist.adapter;

import android.os.Handler;

import app.adapters.NestedCartAdapter;
import app.model2.ServiceDetails;

// Listener passed to NestedCartAdapter in onBindViewHolder; the click guard is reset after one second.
public final class ChildSelectionListener implements NestedCartAdapter.NestedCartListener {

	public final ProductListAdapter adapter;

	@Override
	public final void onItemClick(ServiceDetails servicedetails) {
		// A click made while the guard is nonzero changes nothing, but each click still posts its
		// own reset.
		if (adapter.clickGuard == 0) {
			adapter.clickGuard++;
			String text = servicedetails.city;
		}

		(new Handler()).postDelayed(new Runnable() {

			@Override
			public void run() {
				adapter.clickGuard = 0;
			}
		}, 1000L);
	}

	public ChildSelectionListener(ProductListAdapter productlistadapter) {
		adapter = productlistadapter;
	}
}
