/*
 * Handles a tap on a PurchasesAdapter row by making the row's urlParam the fragment's next query.
 * It reaches DigitalProductOrdersFragment by casting the adapter's callback to SortFragmentRef. It
 * then scrolls the fragment's tab list to the row's index and hands requestNextStep a URL built
 * from the query and the fragment's user, pincode and address fields.
 */
package app.adapters;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core3.GraphqlQueryBuilder;
import app.selsatec.DigitalProductOrdersFragment;
import app.selsatec.SortFragmentRef;
import app.items.ListItem;

import java.io.UnsupportedEncodingException;

public final class SearchClickListener implements View.OnClickListener {
    public final PurchasesAdapter adapter;
    public final int position;

    public SearchClickListener(PurchasesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PurchasesAdapter.PurchasesCallback cb = adapter.callback;
        ListItem item = adapter.items.get(position);
        // The cast assumes the adapter's callback was supplied as a SortFragmentRef; any other
        // type throws ClassCastException here.
        DigitalProductOrdersFragment fragment = ((SortFragmentRef) cb).fragment;
        // Ignore the click while the last tab change is still recent
        if (SystemClock.elapsedRealtime() - fragment.startTime >= 1000L) {
            // Acts only when at least 1000 ms separate the tap from fragment.startTime. For
            // example, with startTime 3,000, a tap at 3,900 is skipped and one at 4,000 passes.
            // lastQuery is assigned first because the URL is built from it.
            fragment.lastQuery = item.urlParam;
            LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.tabsRecycler.getLayoutManager();
            // The row position is applied as an index in the tab list, through both the recycler
            // and its layout manager.
            fragment.tabsRecycler.scrollToPosition(position);
            layoutManager.scrollToPosition(position);
            Log.e("url_param_Searchbran", fragment.lastQuery);
            try {
                fragment.requestNextStep(GraphqlQueryBuilder.buildNextStepUrl(fragment.lastQuery, fragment.userId, fragment.pincode, fragment.addressId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Executes even for skipped taps, rebinding all rows.
        adapter.notifyDataSetChanged();
    }
}
