package app.adapters3;

import android.os.SystemClock;
import android.view.View;

import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.listeners.ProductOptionCancelListener;
import app.listeners.ProductOptionRequest;
import app.listeners.ProductOptionResponseListener;
import app.listeners.SelectProductOptionCallback;
import app.model2.SearchResult;
import com.almelor.onedios.requestandProductRegistration.SelectProductOption;

import java.io.UnsupportedEncodingException;

/**
 * Click handler for a product option row. It builds a GraphQL query from the row's logo and the
 * activity's user id, pincode and address id, shows progress, then queues the request.
 */
public final class ProductOptionClickListener implements android.view.View.OnClickListener{
	public final ProductOptionAdapter adapter;
	public final int position;
	
	@Override
	public void onClick(View v){
		ProductOptionAdapter.ProductOptionListener listener = adapter.listener;
		// The row is read from adapter.items at click time, not captured at bind time.
		SearchResult item = adapter.items.get(position);
		SelectProductOptionCallback callback = (SelectProductOptionCallback) listener;
		String logo = item.logo;
		long elapsedRealtime = SystemClock.elapsedRealtime();
		SelectProductOption activity = callback.option;
		// Click guard against a last click time that stays at 0
		if (elapsedRealtime - 0L >= 1500L) {
			try {
				String query = GraphqlQueryBuilder.buildNextStepQuery(logo, activity.userId, activity.pincode, activity.addressId);
				activity.showProgressDialog(activity);
				ProductOptionRequest request = new ProductOptionRequest(activity, query, new ProductOptionResponseListener(activity), new ProductOptionCancelListener(activity));
				RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	public ProductOptionClickListener(ProductOptionAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
}
