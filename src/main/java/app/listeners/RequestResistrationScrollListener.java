/*
 * Loads more orders as the request registration list scrolls. onScrollStateChanged arms the
 * refreshing flag when the user starts dragging. onScrolled, on a downward scroll while armed,
 * checks whether the last item is on screen. If it is, it disarms, and when hasMorePages is set it
 * clears that flag, shows paginationLayout and fetches the next page of orders.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.requestandProductRegistration.RequestResistration;

import app.core3.GraphqlQueryBuilder;
import app.theme.BackgroundTinter;

public final class RequestResistrationScrollListener extends RecyclerView.OnScrollListener {
    public final RequestResistration requestResistration;

    public RequestResistrationScrollListener(RequestResistration activity) {
        this.requestResistration = activity;

    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Every scroll event stores three values on the activity: the number of visible children,
        // the total item count and the first visible position.
        requestResistration.counterA = requestResistration.layoutManager.getChildCount();
        requestResistration.counterB = requestResistration.layoutManager.getItemCount();
        requestResistration.counterC = requestResistration.layoutManager.findFirstVisibleItemPosition();

        if (dy > 1 && requestResistration.refreshing) {
            // Visible count plus first position equals the total only when the last item is
            // showing. With 10 items, 4 visible and the first at 6, 4 + 6 == 10 triggers a load.
            if ((requestResistration.counterA + requestResistration.counterC) == requestResistration.counterB) {
                Boolean stopRefreshing = false;
                requestResistration.refreshing = stopRefreshing;
                BackgroundTinter.appendAndLog(new StringBuilder("-").append(requestResistration.counterA).append("---").append(requestResistration.counterB).append("---"), requestResistration.counterC, "value__");
                if (requestResistration.hasMorePages) {
                    requestResistration.refreshing = stopRefreshing;
                    // hasMorePages is cleared before the fetch, so later scrolls do not request
                    // the same page again while it stays false.
                    requestResistration.hasMorePages = false;
                    requestResistration.paginationLayout.setVisibility(View.VISIBLE);
                    // pageNumber is incremented before the call, so the activity keeps the number
                    // of the page being fetched.
                    requestResistration.fetchOrders(GraphqlQueryBuilder.buildOrderUrl("2000", ++requestResistration.pageNumber, requestResistration.accessToken, "", "ReqResistration", "", requestResistration.urlParam));
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so only a user drag re-arms loading; a
        // fling or settle does not.
        if (newState == 1) requestResistration.refreshing = true;
    }
}
