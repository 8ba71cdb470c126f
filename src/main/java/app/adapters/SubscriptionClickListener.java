/*
 * Handles a tap on a subscription row. It reads the item at the stored position from the adapter's
 * list when the tap happens. If at least a second has passed since the fragment's startTime, it
 * sets the fragment's lastQuery to the item's urlParam, scrolls tabsRecycler to the position and
 * requests the next-step URL. Either way it then tells the adapter that all its data changed.
 */
package app.adapters;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.selsatec.DigitalProductOrdersFragment;
import app.selsatec.PriceFragmentRef;
import app.core3.GraphqlQueryBuilder;
import app.items.ListItem;

import java.io.UnsupportedEncodingException;

public final class SubscriptionClickListener implements View.OnClickListener {
    public SubscriptionClickListener(final SubscriptionsAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        // Only the index is kept, and the item is read from adapter.items on each tap. The list
        // must still have an entry at that index when the row is tapped.
        this.position = position;
    }

    public final SubscriptionsAdapter adapter;
    public final int position;

    @Override
    public final void onClick(final View view) {
        final SubscriptionsAdapter adapter = this.adapter;
        // The cast holds because SubscriptionsAdapter's constructor accepts only a
        // PriceFragmentRef.
        final PriceFragmentRef priceFragmentRef = (PriceFragmentRef) adapter.callback;
        final ListItem item = adapter.items.get(position);
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final DigitalProductOrdersFragment fragment = priceFragmentRef.fragment;
        // only react when at least a second has passed since the recorded click time
        if (elapsedRealtime - fragment.startTime >= 1000L) {
            fragment.lastQuery = item.urlParam;
            // The cast requires tabsRecycler to use a LinearLayoutManager.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.tabsRecycler.getLayoutManager();
            fragment.tabsRecycler.scrollToPosition(position);
            layoutManager.scrollToPosition(position);
            Log.e("url_param_Searchbran", fragment.lastQuery);
            try {
                // Built from lastQuery, which was just set to this item's urlParam.
                fragment.requestNextStep(GraphqlQueryBuilder.buildNextStepUrl(fragment.lastQuery, fragment.userId, fragment.pincode, fragment.addressId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Runs for skipped taps too, rebinding every row and so setting fresh listeners on all of
        // them.
        adapter.notifyDataSetChanged();
    }
}
