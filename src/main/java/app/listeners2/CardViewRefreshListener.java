/*
 * Swipe-to-refresh handler for the cart screen. When online and clearOnLoad is 0, it sets
 * clearOnLoad to 1, empties cartItems and calls loadCartData with a wishlist URL on tab "1" or a
 * destinationUrl URL otherwise; offline it stops the spinner and shows a centered toast.
 */
package app.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

/**
 * Reloads the cart or wishlist on swipe-to-refresh.
 */
public final class CardViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CardViewActivity activity;

    public CardViewRefreshListener(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        if (activity.isNetworkConnected()) {
            activity.swipeRefreshLayout.setRefreshing(true);
            // clearOnLoad works as a guard: while it is 1, another pull sets the spinner but
            // starts no load here.
            if (activity.clearOnLoad == 0) {
                activity.clearOnLoad = 1;
                // The list is emptied before the load so the fresh results are not appended to the
                // old ones.
                activity.cartItems.clear();
                String cartUrl;
                if (activity.activeTab.equals("1")) {
                    cartUrl = GraphqlQueryBuilder.buildCartViewUrl(activity.baseUrl, "CardView", "cart_name=cart_wishlist;");
                } else {
                    cartUrl = GraphqlQueryBuilder.buildCartViewUrl(activity.baseUrl, "CardView", activity.destinationUrl);
                }
                activity.loadCartData(cartUrl);
            }
        } else {
            activity.swipeRefreshLayout.setRefreshing(false);
            BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
