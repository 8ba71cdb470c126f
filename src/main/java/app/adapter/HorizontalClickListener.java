/*
 * Handles a tap on one HorizontalAdapter tab by switching the owning screen to that tab and
 * scheduling a reload. A tap must pass three gates: a 2000 ms debounce on the adapter's
 * lastClickTime, the adapter's clickLock, and a 1000 ms gap since the owner's lastRequestTime.
 * When all three pass, it empties the owner's item lists and installs an empty PurchasesAdapter.
 * It then stores the tab's address as selectedTab, resets paging to page 1, shows the progress
 * view and posts LoadBrandsRunnable one second later. The tab highlight then moves to the tapped
 * position.
 */
package app.adapter;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.BrandsCallbackAdapter;
import app.home.LoadBrandsRunnable;
import app.model2.SearchResult;

import java.util.ArrayList;

public final class HorizontalClickListener implements View.OnClickListener {
    public final int position;
    public final HorizontalAdapter adapter;

    @Override
    public void onClick(View view) {
        // Debounce 2 seconds
        long now = SystemClock.elapsedRealtime();
        // Example: a tap at 5000 ms after one accepted at 3500 ms gives 1500 < 2000, so it returns
        // here without touching clickLock.
        if (now - adapter.lastClickTime < 2000) return;
        adapter.lastClickTime = SystemClock.elapsedRealtime();


        // ✅ Lock check
        if (adapter.clickLock == 0) {
            // The lock is taken before any work so a second tap cannot re-enter; the task posted
            // at the end of onClick releases it.
            adapter.clickLock = 1;
            SearchResult item = adapter.items.get(position);
            BrandsCallbackAdapter callback = (BrandsCallbackAdapter) adapter.callback;
            // This is recorded even when the request gate below rejects the tap.
            callback.owner.activeTabIndex = position;

            Log.e("position2",""+  callback.owner.activeTabIndex);
            if ((SystemClock.elapsedRealtime() - callback.owner.lastRequestTime) >= 1000) {
                callback.owner.lastRequestTime = SystemClock.elapsedRealtime();
                ArrayList<SearchResult> brandResults = new ArrayList<>();
                brandResults.clear();
                callback.owner.pendingItems.clear();
                callback.owner.productItems.clear();
                // The new adapter wraps pendingItems, which was just cleared, so the products list
                // shows empty while the reload is pending.
                callback.owner.adapterType2 = new PurchasesAdapter(callback.owner.pendingItems,callback.owner.getContext(),null);
                callback.owner.productsRecycler.setAdapter(callback.owner.adapterType2);
                callback.owner.adapterType2.notifyDataSetChanged();
                callback.owner.selectedTab = item.address;
                LinearLayoutManager layoutManager = (LinearLayoutManager) callback.owner.tabsRecycler.getLayoutManager();
                callback.owner. tabsRecycler.scrollToPosition(position);
                layoutManager.scrollToPosition(position);
                Log.d("urlurl__",callback.owner.selectedTab);
                callback.owner.pageNumber = 1;
                callback.owner.showProgress=1;
                callback.owner.headerView = view;

                Log.d("TAG","TAG"+ view.getId());
                // Disables the tapped tab so it ignores further taps while the reload is
                // scheduled.
                view.setEnabled(false);
                view.setClickable(false);
                view.setFocusable(false);
                callback.owner.digitalProgress.setVisibility(View.VISIBLE);
                // The Handler binds to the calling thread's looper; click callbacks run on the
                // main thread, so the runnable runs there one second later.
                new Handler().postDelayed(new LoadBrandsRunnable(callback), 1000);
                callback.owner.productItems.clear();
                callback.owner.pendingItems.clear();
            }
            // This runs whether or not the request gate passed, so the highlight follows every tap
            // that got past the lock.
            adapter.selectedPosition = position;
            adapter.selectionMode = 1; // clicked
            adapter.notifyDataSetChanged();
        }

        // This is posted for every tap that passes the debounce, including taps that found the
        // lock held, so each such tap releases the lock 1500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                adapter.clickLock = 0;
            }
        }, 1500);

    }

    public HorizontalClickListener(HorizontalAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }
}
