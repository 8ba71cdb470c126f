/*
 * Handles a tap on a request row by turning that row's urlParam into the fragment's next query. It
 * reaches DigitalProductOrdersFragment through the adapter's FilterFragmentRef listener. It then
 * scrolls the fragment's tab list to the row's index and asks the fragment to request the
 * next-step URL built from the query and the fragment's user, pincode and address fields.
 */
package app.adapters;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core3.GraphqlQueryBuilder;
import app.selsatec.DigitalProductOrdersFragment;
import app.selsatec.FilterFragmentRef;
import app.items.ListItem;

import java.io.UnsupportedEncodingException;

public final class RequestClickListener implements View.OnClickListener {
    public final RequestAdapter adapter;
    public final int position;

    public RequestClickListener(RequestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RequestAdapter.RequestCallback cb = adapter.listener;
        ListItem item = adapter.items.get(position);
        // Safe to cast because RequestAdapter's constructor takes only a FilterFragmentRef.
        DigitalProductOrdersFragment fragment = ((FilterFragmentRef) cb).fragment;
        // Ignore the click while the last tab change is still recent
        if (SystemClock.elapsedRealtime() - fragment.startTime >= 1000L) {
            // The tap is honoured only 1000 ms or more after fragment.startTime. For example, with
            // startTime 8,000, a tap at 8,400 is dropped and one at 9,000 goes through. lastQuery
            // is set first because the URL is built from it.
            fragment.lastQuery = item.urlParam;
            LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.tabsRecycler.getLayoutManager();
            // The row position doubles as the tab index, and the scroll is issued on both the
            // recycler and its layout manager.
            fragment.tabsRecycler.scrollToPosition(position);
            layoutManager.scrollToPosition(position);
            Log.e("url_param_Searchbran", fragment.lastQuery);
            try {
                fragment.requestNextStep(GraphqlQueryBuilder.buildNextStepUrl(fragment.lastQuery, fragment.userId, fragment.pincode, fragment.addressId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Always runs, including for dropped taps, and rebinds every row.
        adapter.notifyDataSetChanged();
    }
}
