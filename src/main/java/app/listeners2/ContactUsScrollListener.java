/*
 * Scroll listener that arms on a user drag. In onScrolled it copies the layout manager's counts
 * into the activity's fields before deciding whether to fetch another page.
 */
package app.listeners2;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.activity.ContactUsActivity;

/**
 * Loads the next page of the support history when a drag reaches the end of a full page (25 rows).
 */
public final class ContactUsScrollListener extends RecyclerView.OnScrollListener {
    public final ContactUsActivity activity;

    public ContactUsScrollListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Only drags arm the flag, so layout-driven scroll events never start a load on their
            // own.
            activity.loadingFlag = true;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ContactUsActivity a = this.activity;
        a.listStep = a.layoutManager.getChildCount();
        a.totalCount = a.layoutManager.getItemCount();
        a.retryCount = a.layoutManager.findFirstVisibleItemPosition();
        // This fires when the last item is on screen. For example, 10 visible rows starting at
        // position 15 of 25 gives 10 + 15 == 25. A size above 24 means at least one full page has
        // loaded.
        if (a.loadingFlag && a.listStep + a.retryCount == a.totalCount && a.supportItems.size() > 24) {
            // The flag is cleared before loading so that further scroll events wait for the next
            // drag.
            a.loadingFlag = false;
            a.pageNumber++;
            a.loadSupportList();
        }
    }
}
