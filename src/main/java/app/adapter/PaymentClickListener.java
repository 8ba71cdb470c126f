/*
 * Handles a tap on a PaymentAdapter row by passing that item's urlParam to the owning
 * ProductOrdersFragment as filterQuery. It then asks the owner to load the next step from a URL
 * that GraphqlQueryBuilder builds with the owner's user id, pincode and address id.
 */
package app.adapter;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core3.GraphqlQueryBuilder;
import app.home.DetailCallbackAdapter;
import app.home.ProductOrdersFragment;
import app.model.ProductItem;

import java.io.UnsupportedEncodingException;

public final class PaymentClickListener implements View.OnClickListener {
    public final int position;
    public final PaymentAdapter adapter;

    @Override
    public void onClick(View view) {
        PaymentAdapter.Callback callback = this.adapter.callback;
        ProductItem item = this.adapter.items.get(position);
        ProductOrdersFragment owner = ((DetailCallbackAdapter) callback).owner;
        // Only act when no request was started within the last second
        if ((SystemClock.elapsedRealtime() - owner.lastRequestTime) >= 1000) {
            owner.filterQuery = item.urlParam;
            LinearLayoutManager layoutManager = (LinearLayoutManager) owner.tabsRecycler.getLayoutManager();
            // Scrolls the owner's tabsRecycler to this row's index, once through the view and once
            // through its LinearLayoutManager.
            owner.tabsRecycler.scrollToPosition(position);
            layoutManager.scrollToPosition(position);
            Log.e("url_param_Searchbran", owner.filterQuery);
            try {
                owner.loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(owner.filterQuery, owner.userId, owner.pincode, owner.addressId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Rebinds every row whether or not the time gate passed.
        adapter.notifyDataSetChanged();

    }

    public PaymentClickListener(PaymentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
