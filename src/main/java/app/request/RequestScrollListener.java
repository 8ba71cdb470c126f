/*
 * Triggers paging for RequestFragment's list. Any scroll state change arms a check, and a downward
 * scroll that reaches the last item loads the next page for the current requestStatus. This
 * happens only when the fragment has set pendingLoadMore. State lives entirely in the fragment's
 * public fields.
 */
package app.request;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.BackgroundTinter;

import java.io.UnsupportedEncodingException;

public final class RequestScrollListener extends RecyclerView.OnScrollListener {
    public final RequestFragment fragment;

    public RequestScrollListener(RequestFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // firstVisibleItem gets the attached child count and visibleItemCount the first visible
        // adapter position. With 10 items, 4 children from position 6 sum to 10, which counts as
        // the end.
        fragment.firstVisibleItem = fragment.gridLayoutManager.getChildCount();
        fragment.totalItemCount = fragment.gridLayoutManager.getItemCount();
        fragment.visibleItemCount = fragment.gridLayoutManager.findFirstVisibleItemPosition();

        if (dy > 1) {
            if (fragment.isLoadingMore) {
                if (fragment.firstVisibleItem + fragment.visibleItemCount == fragment.totalItemCount) {
                    fragment.isLoadingMore = false;
                    BackgroundTinter.logWithValue(new StringBuilder().append(dy).append("---").append(fragment.firstVisibleItem).append("+").append(fragment.visibleItemCount).append("----"), fragment.totalItemCount, "currentItems___d");
                    // pendingLoadMore is cleared here, so only one further page is requested until
                    // it is set true again. pageNumber advances before the request URL is built.
                    if (fragment.pendingLoadMore) {
                        fragment.isLoadingMore = false;
                        fragment.pendingLoadMore = false;
                        fragment.paginationProgressLayout.setVisibility(View.VISIBLE);
                        fragment.pageNumber++;
                        fragment.pagesLoaded++;
                        try {
                            fragment.loadRequestPage(fragment.requestStatus);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            try {
                                fragment.errorLogger.logError(e, fragment.userId, "RequestFragment.java", "addOnScrollListener");
                            } catch (UnsupportedEncodingException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Any state change, including idle or settling, re-arms the end-of-list check in
        // onScrolled.
        fragment.isLoadingMore = true;
    }
}
