/*
 * Scroll listener that resets the activity's tabList to its first position.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;

public final class ProviderScrollListener extends RecyclerView.OnScrollListener {
    public final SelectProvider_Activity activity;

    public ProviderScrollListener(SelectProvider_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        SelectProvider_Activity act = activity;
        LinearLayoutManager layoutManager = (LinearLayoutManager) act.tabList.getLayoutManager();

        // Fires when providerIndex is not 1 and the horizontal and vertical deltas match, for
        // example dx=0 and dy=0. Setting providerIndex to 1 stops it repeating until the index
        // changes elsewhere.
        if (act.providerIndex != 1 && dx == dy) {
            act.tabList.scrollToPosition(0);
            act.providerIndex = 1;
        }
    }
}
