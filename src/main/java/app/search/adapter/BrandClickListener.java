/*
 * Handles a tap on a brand card by starting a brand fetch for the tapped item, using the
 * activity's scrollPosition as a gate. Taps do nothing when the adapter's callback is null. When
 * the gate is open, the tap stores the item's address, scrolls the tab list to the tapped
 * position, builds a query and hands it to the activity's fetchBrands. Whether or not a fetch
 * starts, a ScrollResetRunnable is posted for 1500 ms later and the adapter is refreshed.
 */
package app.search.adapter;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;
import app.search.listeners.HomePageLoadHolder;
import app.search.listeners.ScrollResetRunnable;

import com.almelor.onedios.Search.HomePageSearch_Activity;

import java.io.UnsupportedEncodingException;

public final class BrandClickListener implements View.OnClickListener {
    public final BrandAdapter adapter;
    public final int position;

    public BrandClickListener(BrandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        BrandAdapter.BrandCallback callback = adapter.callback;
        // An adapter built with a null callback, as HorizontalClickListener does, makes every tap
        // a no-op.
        if (callback == null) {
            return;
        }
        SearchResult item = adapter.items.get(position);
        HomePageLoadHolder homephone_callback = (HomePageLoadHolder) callback;

        HomePageSearch_Activity activity = ((HomePageLoadHolder) callback).activity;
        // Only a tap that finds scrollPosition at 0 starts a fetch; raising it to 1 makes later
        // taps skip this block until something sets it back to 0.
        if (activity.scrollPosition==0) {
            activity.scrollPosition=activity.scrollPosition+1;
            String filterUrl = item.address;
            activity.lastFilterResult=filterUrl;
            LinearLayoutManager layoutManager = (LinearLayoutManager) activity.tabRecyclerView.getLayoutManager();
            activity.tabRecyclerView.scrollToPosition(position);
            layoutManager.scrollToPosition(position);

            Log.e("url_param_Searchbran", activity.lastFilterResult);
            try {
                // If building the query throws UnsupportedEncodingException, the stack trace is
                // printed and no fetch is started.
                String queryy = GraphqlQueryBuilder.buildNextStepQuery(activity.lastFilterResult, activity.userId, activity.pincode, activity.addressId);
                HomePageSearch_Activity.fetchBrands(activity, queryy);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // A Handler made with no arguments uses the current thread's looper, here the UI thread,
        // so the runnable runs there 1500 ms later.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new ScrollResetRunnable(homephone_callback), 1500);
        adapter.notifyDataSetChanged();
    }
}
