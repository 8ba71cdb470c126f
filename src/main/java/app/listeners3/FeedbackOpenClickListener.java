/*
 * Opens FeedbackActivity for the current request, passing the fragment's order number, request
 * number, request id and destination URL as extras. It starts with request code 101, so the result
 * comes back to the fragment.
 */
package app.listeners3;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;

public final class FeedbackOpenClickListener implements
		View.OnClickListener {
	public final RequestDetailsFragment requestFragment;

	public FeedbackOpenClickListener(RequestDetailsFragment fragment) {
		requestFragment = fragment;
	}

	@Override
	public void onClick(View view) {
		RequestDetailsFragment fragment = requestFragment;
		Intent intent = new Intent(fragment.getContext(), FeedbackActivity.class);
        String orderNumber = fragment.orderNumber;
		// The receiving activity must read each extra by these exact key strings;
		// orderNumberRequest does not match the field name.
		intent.putExtra("orderNumberRequest", orderNumber);
		String requestNumber = fragment.requestNumber;
		intent.putExtra("requestNumber", requestNumber);
		intent.putExtra("request_id", fragment.requestId);
		String destinationUrl = fragment.destinationUrl;
		intent.putExtra("destinationUrl", destinationUrl);
		fragment.startActivityForResult(intent, 101);
	}
}
