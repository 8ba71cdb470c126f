/*
 * Handles a tap on a payment row by making that row's urlParam the owning fragment's next query.
 * It reaches DigitalProductOrdersFragment through the adapter's listener and scrolls the
 * fragment's tab list to the same index. It then builds a next-step URL from the query and the
 * fragment's user, pincode and address fields, and passes it to requestNextStep.
 */
package app.adapters;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core3.GraphqlQueryBuilder;
import app.selsatec.DigitalProductOrdersFragment;
import app.selsatec.SearchFragmentRef;
import app.items.ListItem;

import java.io.UnsupportedEncodingException;

public final class PaymentClickListener implements View.OnClickListener {
    public final PaymentAdapter adapter;
    public final int position;

    public PaymentClickListener(PaymentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PaymentAdapter.PaymentCallback cb = adapter.listener;
        ListItem item = adapter.items.get(position);
        // The cast holds because the adapter constructor only accepts a SearchFragmentRef.
        DigitalProductOrdersFragment fragment = ((SearchFragmentRef) cb).fragment;
        // Ignore the click while the last tab change is still recent
        if (SystemClock.elapsedRealtime() - fragment.startTime >= 1000L) {
            // The tap counts only if at least 1000 ms have passed since fragment.startTime. For
            // example, with startTime 5,000, a tap at 5,600 is ignored and one at 6,200 passes.
            // lastQuery is set first because the URL is built from it.
            fragment.lastQuery = item.urlParam;
            LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.tabsRecycler.getLayoutManager();
            // The row's position is reused as an index into the fragment's tab list, which is
            // scrolled through both the recycler and its layout manager.
            fragment.tabsRecycler.scrollToPosition(position);
            layoutManager.scrollToPosition(position);
            Log.e("url_param_Searchbran", fragment.lastQuery);
            try {
                fragment.requestNextStep(GraphqlQueryBuilder.buildNextStepUrl(fragment.lastQuery, fragment.userId, fragment.pincode, fragment.addressId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not the tap was ignored, so every visible row is rebound.
        adapter.notifyDataSetChanged();
    }
}
