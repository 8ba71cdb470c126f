/*
 * Handles a tab tap by resetting the product area and starting a load for the tab's address,
 * guarded by several delays. A tap is dropped if it comes within 2 s of the last accepted tap, or
 * skipped while clickLocked is set; the lock is cleared 1.5 s later. Inside the lock, the
 * activity's scrollPosition gate and a 1 s lastUpdateTime window decide whether the lists are
 * cleared and rebuilt. In that case an empty product adapter is installed, then a grid holding a
 * BrandAdapter, paging is reset, and a UrlUpdateRunnable is posted for 1 s later. The tab then
 * becomes the selected one in user-selection mode.
 */
package app.search.adapter;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters2.ProductListAdapter;
import app.model2.SearchResult;
import app.search.listeners.HomePageCallbackHolder;
import app.search.listeners.ResetScrollStateRunnable;
import app.search.listeners.UrlUpdateRunnable;

import com.almelor.onedios.Search.HomePageSearch_Activity;

import java.util.ArrayList;

public final class HorizontalClickListener implements View.OnClickListener {
    public final HorizontalAdapter adapter;
    public final int position;

    public HorizontalClickListener(HorizontalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // prevent double clicks
        if (now - adapter.lastClickTime < 2000) return;
        // Only accepted taps update the stamp, so with taps at 0, 1500 and 2100 ms the second is
        // dropped and the third passes, being measured from 0.
        adapter.lastClickTime = SystemClock.elapsedRealtime();

        // skipped while a previous click is still being processed
        if (adapter.clickLocked == 0) {
            // Raised to 1 here and set back to 0 only by the runnable posted at the end of
            // onClick.
            adapter.clickLocked++;

            SearchResult item = adapter.items.get(position);
            HomePageCallbackHolder homephone_callback =
                    (HomePageCallbackHolder) adapter.callback;
            HomePageSearch_Activity activity =
                    homephone_callback.activity;

            // The labelled block lets the 1 s lastUpdateTime check skip the list reset and still
            // reach the ResetScrollStateRunnable post and the selection update below.
            loadTab:
            {
                if (activity.scrollPosition==0) {
                    // The gate is raised before the time check, so even a tap that breaks out
                    // leaves scrollPosition at 1, which blocks this branch and
                    // BrandClickListener's fetch until it is reset.
                    activity.scrollPosition = activity.scrollPosition+1;

                    if (SystemClock.elapsedRealtime() - activity.lastUpdateTime < 1000) {
                        break loadTab;
                    }
                    activity.lastUpdateTime = SystemClock.elapsedRealtime();

                    ArrayList filteredData = new ArrayList<>();
                    filteredData.clear();
                    activity.listItems.clear();
                    //CLEARING  OLD  ADAPTERS
                    activity.productAdapter = new ProductListAdapter(filteredData, activity, 0, null, "Product_row");
                    activity.productsRecyclerView.setAdapter(activity.productAdapter);
                    activity.productAdapter.notifyDataSetChanged();
                    //ADDIND  GRID
                    activity.productsRecyclerView.setLayoutManager(activity.gridLayoutManager);
                    // The new BrandAdapter shares activity.listItems by reference and gets a null
                    // callback, so its cards ignore taps.
                    activity.filterAdapter = new BrandAdapter(activity.listItems, activity, null);
                    activity.productsRecyclerView.setAdapter(activity.filterAdapter);
                    activity.filterAdapter.notifyDataSetChanged();

                    activity.destinationUrl = item.address;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) activity.tabRecyclerView.getLayoutManager();
                    activity.tabRecyclerView.scrollToPosition(position);
                    // Requires the tab list to use a LinearLayoutManager; any other layout manager
                    // makes the cast above throw.
                    layoutManager.scrollToPosition(position);

                    Log.d("urlurl__", activity.destinationUrl);
                    // Paging restarts from page 1 for the newly chosen tab.
                    activity.currentPage = 1;
                    activity.loadState = 1;
                    activity.progressOverlay.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    // Runs 1000 ms later with the same holder, after the clearing below has
                    // already happened.
                    handler.postDelayed(new UrlUpdateRunnable(homephone_callback), 1000);

                    activity.products.clear();
                    // listItems is cleared again after the BrandAdapter was attached to it, so
                    // that adapter starts out empty.
                    activity.listItems.clear();
                }
                android.os.Handler handler = new android.os.Handler();
                // Posted for every tap that took the lock, including one that broke out of the
                // load.
                handler.postDelayed(new ResetScrollStateRunnable(homephone_callback), 1500);
            }

            // The highlight moves to the tapped tab even when the load was skipped.
            adapter.selectedPosition = position;
            adapter.selectionMode = 1;
            adapter.notifyDataSetChanged();
        }

        // unlock after 1.5 sec
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.clickLocked = 0;
            }
        }, 1500);
    }
}
