/*
 * Scroll callback that keeps the brand screen's left list pinned to the activity's stored
 * selectedBrandPosition.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;

/**
 * OnScrollListener that scrolls the left list back to the stored target when dx equals dy
 */
public final class BrandScrollListener extends RecyclerView.OnScrollListener {
    public final SelectBrandsActivity activity;

    public BrandScrollListener(SelectBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        LinearLayoutManager mLayoutManager1 = (LinearLayoutManager) activity.leftBrandsList.getLayoutManager();
        // The orientation is forced to vertical on every scroll event, before any position change.
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

        // This holds for the (0, 0) call that RecyclerView makes after a layout pass without
        // scrolling, and for any scroll with equal deltas.
        if (dx == dy) {
            activity.leftBrandsList.scrollToPosition(activity.selectedBrandPosition);
            mLayoutManager1.scrollToPosition(activity.selectedBrandPosition);
        }
    }
}
