/*
 * Scroll callbacks that keep the order detail list's paging state in fields of the activity. A
 * drag arms isLoading. Each scroll step copies the layout manager's counts into activity fields
 * and, at the end of the list, may request the next page.
 */
package app.orderdetail.listeners;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.Product_OrderNewDetail.OrderNewdetail_Activity;

import java.io.UnsupportedEncodingException;

// Loads the next page once the list has been scrolled to its end.
public final class OrderDetailScrollListener extends RecyclerView.OnScrollListener {

	public final OrderNewdetail_Activity activity;

	public OrderDetailScrollListener(OrderNewdetail_Activity orderNewdetail_activity) {
		activity = orderNewdetail_activity;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerview, int i) {
		// 1: the user is dragging the list
		if (i == 1)
			activity.isLoading = Boolean.valueOf(true);
	}

	@Override
	public final void onScrolled(RecyclerView recyclerview, int i, int j) {
		activity.totalCount = activity.gridLayoutManager.getChildCount();
		activity.offset = activity.gridLayoutManager.getItemCount();
		activity.retryCount = activity.gridLayoutManager.findFirstVisibleItemPosition();
		// The last item is on screen when the visible children plus the first visible position
		// equal the item count, for example 5 + 15 = 20. j > 1 requires a downward scroll.
		// Clearing isLoading means one drag leads to at most one fetch check.
		if (j > 1 && activity.isLoading.booleanValue()
				&& activity.totalCount + activity.retryCount == activity.offset) {
			activity.isLoading = Boolean.valueOf(false);
			// A page is fetched only while isFiltered is true. Resetting it blocks further fetches
			// until other activity code sets it again. pageNumber and refreshFlag each grow by one
			// for the request.
			if (activity.isFiltered) {
				activity.isLoading = Boolean.valueOf(false);
				activity.isFiltered = false;
				activity.paginationLayout.setVisibility(View.VISIBLE);
				activity.pageNumber = activity.pageNumber + 1;
				activity.refreshFlag = activity.refreshFlag + 1;
				try {
					activity.fetchOrderDetails();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
