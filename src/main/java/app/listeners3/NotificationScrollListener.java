/*
 * Tracks scrolling of the notifications list. A drag sets the fragment's isLoading flag, and each
 * scroll recomputes the fragment's count fields to detect when the end of the list is reached.
 */
package app.listeners3;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.fragments.NotificationFragment;

/**
 * A custom scroll listener to handle scrolling events.
 */
public final class NotificationScrollListener extends RecyclerView.OnScrollListener {
    public final NotificationFragment fragment;

    /**
     * Constructs a new NotificationScrollListener.
     *
     * @param fragment The instance of NotificationFragment.
     */
    public NotificationScrollListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a user drag sets the flag. Fling and idle states leave it unchanged.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.isLoading = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        NotificationFragment fragment = this.fragment;
        // The values do not match the field names: firstVisibleCount receives the child count,
        // visibleCount the adapter item count, and totalCount the first visible position.
        fragment.firstVisibleCount = fragment.layoutManager.getChildCount();
        fragment.visibleCount = fragment.layoutManager.getItemCount();
        fragment.totalCount = fragment.layoutManager.findFirstVisibleItemPosition();

        // Example: 8 children shown from position 17 of 25 items gives 8 + 17 == 25, which is the
        // end of the list. With more than 24 notifications and a prior drag, isLoading is cleared.
        // On the first such hit only, page becomes 1 and pageLoadCount becomes 1.
        if (fragment.isLoading && (fragment.firstVisibleCount + fragment.totalCount == fragment.visibleCount) &&
                fragment.notifications.size() > 24) {
            fragment.isLoading = false;
            if (fragment.pageLoadCount == 0) {
                fragment.pageLoadCount++;
                fragment.page = 1;
            }
        }
    }
}
