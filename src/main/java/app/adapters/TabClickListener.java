/*
 * Handles a tap on a tab chip. It marks the tab as selected in TabAdapter and, when the guards
 * allow, empties the fragment's product grid and schedules a reload for the tab's address. Three
 * guards stack: a 2000 ms window on the adapter's lastClickTime, the adapter's clickLock, and the
 * fragment's clickLock together with a 2000 ms window on its startTime. Delayed runnables finish
 * the flow: BrandUrlRunner after 1000 ms, PageResetter after 1500 ms, and a 1500 ms release of the
 * adapter's clickLock.
 */
package app.adapters;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.selsatec.BrandFragmentRef;
import app.selsatec.BrandUrlRunner;
import app.selsatec.DigitalProductOrdersFragment;
import app.selsatec.PageResetter;
import app.items.ListItem;
import app.model2.SearchResult;

import java.util.ArrayList;

public final class TabClickListener implements View.OnClickListener {
    public final TabAdapter adapter;
    public final int position;

    public TabClickListener(TabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // For example, with lastClickTime 10,000, a tap at 11,500 is 1,500 ms later and returns at
        // once. Such a tap changes no state and schedules no unlock.
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 2000L) {
            return;
        }

        // Stamped before the lock check, so a tap that finds the lock held still restarts the 2000
        // ms window.
        adapter.lastClickTime = SystemClock.elapsedRealtime();

        // The lock stays nonzero from a passing tap until its 1500 ms unlock runs.
        if (adapter.clickLock == 0) {
            adapter.clickLock++;

            SearchResult item = adapter.items.get(position);
            BrandFragmentRef ref = (BrandFragmentRef) adapter.callback;
            DigitalProductOrdersFragment fragment = ref.fragment;
            int tabClickCount = fragment.clickLock;

            // A reload that is too soon after the previous one skips the page reset as well
            reload:
            {
                // fragment.clickLock is incremented here and not cleared in this class. While it
                // is nonzero, the reload block is skipped, but PageResetter is still scheduled.
                if (tabClickCount == 0) {
                    fragment.clickLock = tabClickCount + 1;
                    fragment.activeTabIndex = position;
                    Log.e("position2", "" + fragment.activeTabIndex);
                    if (SystemClock.elapsedRealtime() - fragment.startTime < 2000L) {
                        break reload;
                    }
                    // The new startTime also makes the row click listeners ignore taps for the
                    // next 1000 ms.
                    fragment.startTime = SystemClock.elapsedRealtime();
                    new ArrayList<>().clear();
                    ArrayList<ListItem> itemList = fragment.productList;
                    itemList.clear();
                    ArrayList<ListItem> pendingItems = fragment.pageBuffer;
                    pendingItems.clear();
                    fragment.productsRecycler.setLayoutManager(fragment.gridLayoutManager);
                    // The grid gets a new PurchasesAdapter over the same, now empty, productList.
                    // It is constructed with a null third argument.
                    PurchasesAdapter purchasesAdapter = fragment.type2Adapter = new PurchasesAdapter(itemList, fragment.getContext(), null);
                    fragment.productsRecycler.setAdapter(purchasesAdapter);
                    fragment.type2Adapter.notifyDataSetChanged();
                    // The tapped item's address is stored as the fragment's destination before the
                    // delayed runner is posted.
                    fragment.destination = item.address;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.tabsRecycler.getLayoutManager();
                    fragment.tabsRecycler.scrollToPosition(position);
                    layoutManager.scrollToPosition(position);
                    Log.d("urlurl__", fragment.destination);
                    // Paging restarts at page 1, and the tapped view is kept as retryView.
                    fragment.currentPage = 1;
                    fragment.showLoadingDialog = 1;
                    fragment.retryView = v;
                    Log.d("TAG", "TAG" + v.getId());
                    // Block further taps on this tab until the load has started
                    v.setEnabled(false);
                    v.setClickable(false);
                    v.setFocusable(false);
                    fragment.progressLayout.setVisibility(View.VISIBLE);
                    // A no-argument Handler posts to the looper of the calling thread, which for a
                    // click is the main thread.
                    new Handler().postDelayed(new BrandUrlRunner(ref), 1000L);
                    pendingItems.clear();
                    itemList.clear();
                }
                // Reached after a full reload and also when the fragment lock was held; only the
                // break above skips it.
                new Handler().postDelayed(new PageResetter(ref), 1500L);
            }

            // Switches TabAdapter to manual mode, so the highlight now follows the tapped position
            // instead of each item's city flag.
            adapter.selectedPosition = position;
            adapter.selectionMode = 1;
            adapter.notifyDataSetChanged();
        }

        // Posted for every tap that passed the 2000 ms window, whether or not the lock was free.
        // As a result, clickLock returns to 0 1500 ms after the latest such tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TabClickListener.this.adapter.clickLock = 0;
            }
        }, 1500L);
    }
}
