/*
 * Handles a tap on a PurchasesAdapter row. It sets the item's urlParam as the owning fragment's
 * filterQuery and calls loadNextStep with a URL built from it and the owner's user id, pincode and
 * address id. Nothing happens if a request started less than a second ago.
 */
package app.adapter;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core3.GraphqlQueryBuilder;
import app.home.CartCallbackAdapter;
import app.home.ProductOrdersFragment;
import app.model.ProductItem;

import java.io.UnsupportedEncodingException;

public final class SearchClickListener implements View.OnClickListener {
    public final int position;
    public final PurchasesAdapter adapter;

    @Override
    public void onClick(View view) {
        PurchasesAdapter.PurchasesCallback callback = this.adapter.callback;
        ProductItem item = this.adapter.items.get(position);
        // The PurchasesCallback is cast to CartCallbackAdapter to reach the owning
        // ProductOrdersFragment; any other implementation makes this throw ClassCastException.
        ProductOrdersFragment owner = ((CartCallbackAdapter) callback).owner;
        // Only act when no request was started within the last second
        if ((SystemClock.elapsedRealtime() - owner.lastRequestTime) >= 1000) {
            owner.filterQuery = item.urlParam;
            LinearLayoutManager layoutManager = (LinearLayoutManager) owner.tabsRecycler.getLayoutManager();
            // Scrolls tabsRecycler to the tapped row's index through the RecyclerView and again
            // through its layout manager, whose cast requires a LinearLayoutManager.
            owner.tabsRecycler.scrollToPosition(position);
            layoutManager.scrollToPosition(position);
            Log.e("url_param_Searchbran", owner.filterQuery);
            try {
                owner.loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(owner.filterQuery, owner.userId, owner.pincode, owner.addressId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Rebinds all rows of the purchases list after every tap.
        adapter.notifyDataSetChanged();
    }

    public SearchClickListener(PurchasesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
