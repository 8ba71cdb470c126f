/*
 * Requests the next page of results when the user scrolls the product grid to its end. Each scroll
 * refreshes three layout counts on the fragment. During a downward scroll, if isLoaded and
 * hasMorePages are set and the last item is in view, it clears both flags. It then raises
 * currentPage and showLoadingDialog by one and fetches destination with the page appended.
 */
package app.selsatec;

import android.util.Log;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;

public final class SearchPageScrollListener extends RecyclerView.OnScrollListener {
    public final DigitalProductOrdersFragment fragment;

    public SearchPageScrollListener(DigitalProductOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        DigitalProductOrdersFragment fragment = this.fragment;
        // These are written before the dy check, so the fields track the layout after every scroll
        // in either direction.
        fragment.selectedFilter = fragment.gridLayoutManager.getChildCount();
        fragment.selectedSort = fragment.gridLayoutManager.getItemCount();
        fragment.selectedView = fragment.gridLayoutManager.findFirstVisibleItemPosition();
        if (dy > 1) {
            // The end test: 4 visible starting at position 16 with 20 items gives 20, so a page
            // loads.
            if (fragment.isLoaded &&
                    fragment.selectedFilter + fragment.selectedView == fragment.selectedSort) {
                fragment.isLoaded = Boolean.valueOf(false);
                android.util.Log.e("value__",
                        "-" + fragment.selectedFilter + "---" + fragment.selectedSort + "---"
                                + fragment.selectedView);
                if (fragment.hasMorePages) {
                    // Both flags now block requests until a new drag begins and hasMorePages is
                    // reset.
                    fragment.isLoaded = false;
                    fragment.hasMorePages = false;
                    fragment.paginationLayout.setVisibility(View.VISIBLE);
                    fragment.currentPage = fragment.currentPage + 1;
                    fragment.showLoadingDialog = fragment.showLoadingDialog + 1;
                    // Request the next page of results
                    try {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(fragment.destination);
                        stringBuilder.append("page=");
                        stringBuilder.append(String.valueOf(fragment.currentPage));
                        stringBuilder.append(";");
                        // initialUrl keeps the last requested URL, for example destination
                        // followed by page=5; when currentPage reaches 5.
                        fragment.initialUrl = stringBuilder.toString();
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(fragment.destination);
                        stringBuilder2.append("page=");
                        stringBuilder2.append(String.valueOf(fragment.currentPage));
                        stringBuilder2.append(";");
                        Log.e("MainSearchUrl", stringBuilder2.toString());
                        fragment.fetchProductOrders(fragment.initialUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the dragging state, value 1, re-arms isLoaded.
        if (newState == 1) {
            this.fragment.isLoaded = Boolean.valueOf(true);
        }
    }
}
