/*
 * Click handler that leaves the order detail screen by passing its stored activity to
 * ActivityNavigator.goBack on every click.
 */
package app.orderdetail.listeners;

import android.view.View;

import com.almelor.onedios.Product_OrderNewDetail.OrderNewdetail_Activity;

import navigation.ActivityNavigator;

public final class OrderDetailClickListener implements View.OnClickListener {

	public final OrderNewdetail_Activity activity;

	public OrderDetailClickListener(OrderNewdetail_Activity newdetail_activity) {
		activity = newdetail_activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.goBack(activity);
	}

}
