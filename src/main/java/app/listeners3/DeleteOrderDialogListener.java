/*
 * Handles a dialog button click by sending a deleteOrder GraphQL mutation for the fragment's
 * orderNo as a GET request. The mutation text is URL-encoded into the query string, and a progress
 * dialog is shown before the request is added to a new queue. DeleteProductResponseHandler
 * receives the reply and ProductDialogDismissListener receives errors, both bound to the same
 * fragment.
 */
package app.listeners3;

import android.content.DialogInterface;

import app.base.BaseFragment;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class DeleteOrderDialogListener implements DialogInterface.OnClickListener {
	public final MyProductDetailsFragment fragment;

	public DeleteOrderDialogListener(MyProductDetailsFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyProductDetailsFragment detailsFragment = this.fragment;
		try {
			String orderNo = detailsFragment.orderNo;
			String channelParams = GraphqlQueryBuilder.channelParams;
			// The mutation is built by plain concatenation. For example, orderNo 12 gives
			// deleteOrder(no: "12", followed by one space and channelParams.
			String mutation = "mutation { deleteOrder(no: \"" + orderNo + "\" " + channelParams
					+ ") { status message } }";
			BaseFragment.logDebug("deleteApis", "mutation { deleteOrder(no: \"" + orderNo
					+ "\" " + channelParams + ") { status message } }");
			// UTF-8 encoding turns braces, quotes and spaces into escapes so the whole mutation
			// travels as one query value. If encoding throws, the catch below runs, and then no
			// dialog is shown and no request is sent.
			String url = "https://www.shop.example/integration-api-center"
					+ "/graphql?query="
					+ URLEncoder.encode(mutation, "UTF-8");
			// Shown before the request is queued, so the dialog is already visible when either
			// listener runs.
			detailsFragment.showFragmentProgressDialog(detailsFragment.getActivity());
			ProductDetailsHeadersRequest request = new ProductDetailsHeadersRequest(
					detailsFragment, url, new DeleteProductResponseHandler(detailsFragment), new ProductDialogDismissListener(detailsFragment));
			RequestQueueFactory.newRequestQueue(detailsFragment.getActivity()).add(request);
		} catch (UnsupportedEncodingException exception) {
			exception.printStackTrace();
		}
	}
}
