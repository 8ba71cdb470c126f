/*
 * Handles a tap on a SubscriptionsAdapter row. It reads the tapped ProductItem, stores its
 * urlParam as the owner's filter query, and scrolls the owner's tabs list to the same index. It
 * then builds a next-step URL with GraphqlQueryBuilder and passes it to the owner's loadNextStep.
 */
package app.adapter;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core3.GraphqlQueryBuilder;
import app.home.FilterCallbackAdapter;
import app.model.ProductItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class BrandClickListener implements View.OnClickListener {

    public final SubscriptionsAdapter adapter;
    /**
     * The adapter index captured when the row was bound; it is used both to read the item and as
     * the scroll target in the tabs list.
     */
    public final int position;
    public BrandClickListener(SubscriptionsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SubscriptionsAdapter adapter = this.adapter;
        SubscriptionsAdapter.SubscriptionsCallback callback = adapter.callback;
        ArrayList<ProductItem> items = adapter.items;
        int index = position;
        ProductItem item = items.get(index);
        // The cast holds because SubscriptionsAdapter's only constructor takes a
        // FilterCallbackAdapter as its callback.
        FilterCallbackAdapter adapter2 = (FilterCallbackAdapter) callback;
        // Ignore clicks that come within a second of the last request
        if (SystemClock.elapsedRealtime() - adapter2.owner.lastRequestTime >= 1000L) {
            // For example, with the last request at 5000 ms, a tap at 5600 ms is dropped and one
            // at 6000 ms goes through.
            adapter2.owner.filterQuery = item.urlParam;
            LinearLayoutManager layoutManager = (LinearLayoutManager) adapter2.owner.tabsRecycler.getLayoutManager();
            adapter2.owner.tabsRecycler.smoothScrollToPosition(index);
            layoutManager.scrollToPosition(index);
            String url0 = adapter2.owner.filterQuery;
            Log.e("url_param_Searchbran",url0);
            String url = "";
            try {
                // If encoding throws, loadNextStep is skipped and only the stack trace is printed.
                url = GraphqlQueryBuilder.buildNextStepUrl(url0, adapter2.owner.userId,adapter2.owner.pincode, adapter2.owner.addressId);
                adapter2.owner.loadNextStep(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not the tap was throttled, so every row is rebound and gets a fresh
        // listener.
        adapter.notifyDataSetChanged();

    }
}
