/*
 * On every scroll event it forces the category list's LinearLayoutManager to vertical, and when
 * the horizontal and vertical deltas are equal it jumps back to the first item. For example, the
 * dx 0, dy 0 call that RecyclerView makes after a layout pass resets the list to position 0.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;

public final class SelectProductScrollListener extends RecyclerView.OnScrollListener {
    public final SelectProductActivity activity;

    public SelectProductScrollListener(SelectProductActivity selectProductActivity) {
        this.activity = selectProductActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.activity.categoryRecycler.getLayoutManager();
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        if (dx == dy) {
            this.activity.categoryRecycler.scrollToPosition(0);
            linearLayoutManager.scrollToPosition(0);
        }
    }
}
