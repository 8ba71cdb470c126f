/*
 * Scroll listener that moves the category list to the selected category a single time. Setting
 * loadedCount to 1 marks the jump as done, so later callbacks do nothing.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.requestandProductRegistration.RequestResistration;

public final class RequestResistrationScrollListener2 extends RecyclerView.OnScrollListener {

    public final RequestResistration activity;

    public RequestResistrationScrollListener2(RequestResistration requestResistration) {
        super();
        activity = requestResistration;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        LinearLayoutManager manager = (LinearLayoutManager) activity.categoryRecycler.getLayoutManager();
        // Forces horizontal orientation on every scroll callback, before the check below.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int CntID = activity.selectedCategory;
        if (activity.loadedCount == 1) {
        } else {
            // Equal deltas hold for the (0, 0) call that RecyclerView makes after a layout pass,
            // which triggers the jump; ordinary scrolls with unequal deltas skip it.
            if (dx == dy) {
                activity.categoryRecycler.scrollToPosition(CntID);
                activity.loadedCount = 1;
            }
        }
    }
}
