/*
 * Reacts to a coupon delete from CouponAdapter by reloading the cart. It takes the coupon's
 * ageLimit as the brand parameter, builds a CardView cart URL for customerId, and passes that URL
 * to loadCart. Failures are logged through errorReporter.
 */
package app.listeners3;

import android.util.Log;

import app.adapters3.CouponAdapter;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;

public final class OrderSummaryResponseListener implements CouponAdapter.CouponDeleteListener {
    public final CartFragment owner;

    public OrderSummaryResponseListener(CartFragment fragment) {
        this.owner = fragment;
    }

	@Override
	public final void onDelete(SearchResult result) {
        CartFragment fragment = owner;
        String brandParams = result.ageLimit;
		try {
			String cartViewUrl = GraphqlQueryBuilder.buildCartViewUrl(fragment.customerId, "CardView", brandParams);
			fragment.loadCart(cartViewUrl);
		} catch (Exception exception) {
            exception.printStackTrace();
			try {
                fragment.errorReporter.logError(exception, fragment.customerId, "OrderSummaryActivity.java", "onCreate");
			} catch (UnsupportedEncodingException nestedException) {
                nestedException.printStackTrace();
			}
		}
        // Runs after the try, so the value is logged even when the reload failed.
        Log.d("urlparamvalue", brandParams);
	}
}
