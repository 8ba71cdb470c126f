/*
 * Opens LocateDealerActivityAdd with the destination URL and order number, but only while status
 * equals "Pending"; any other status makes the click do nothing. Request code 101 routes the
 * result back to the fragment.
 */
package app.listeners3;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;
import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class LocateDealerClickListener implements View.OnClickListener {
	public final MyProductDetailsFragment fragment;

	public LocateDealerClickListener(MyProductDetailsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		MyProductDetailsFragment fragment = this.fragment;
		// equals is called on status, so status must not be null when the click arrives.
		if (fragment.status.equals("Pending")) {
			Intent intent = new Intent(fragment.getActivity(), LocateDealerActivityAdd.class);
			String destinationUrl = fragment.destinationUrl;
			intent.putExtra("url", destinationUrl);
			intent.putExtra("order_no", fragment.orderNo);
			fragment.startActivityForResult(intent, 101);
		}
	}
}
