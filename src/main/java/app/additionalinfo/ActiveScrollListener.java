/*
 * Keeps the category tab strip horizontal and, on a qualifying scroll callback, moves it to the
 * active category once. It reads the activity's recycler, the active index held in headerLayout,
 * and the backLayout flag, and sets backLayout to 1 so later callbacks return early. It assumes
 * the recycler already has a LinearLayoutManager.
 */
package app.additionalinfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

public final class ActiveScrollListener extends RecyclerView.OnScrollListener {
    public final AdditionalInfoNewActivity activity;

    public ActiveScrollListener(AdditionalInfoNewActivity additionalInfoNewActivity) {
        this.activity = additionalInfoNewActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AdditionalInfoNewActivity additionalInfoNewActivity = this.activity;
        // The cast fails if the recycler uses another layout manager, and the orientation is
        // forced to horizontal on every callback before the guard is checked.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) additionalInfoNewActivity.additionalInfoRecycler.getLayoutManager();
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Scroll to the active item only once
        if (additionalInfoNewActivity.backLayout == 1 || dx != dy) {
            return;
        }
        // Both calls target headerLayout: the smooth scroll animates, and scrollToPosition jumps
        // straight there. The flag set afterwards keeps later callbacks from repeating this.
        additionalInfoNewActivity.additionalInfoRecycler.smoothScrollToPosition(additionalInfoNewActivity.headerLayout);
        linearLayoutManager.scrollToPosition(additionalInfoNewActivity.headerLayout);
        additionalInfoNewActivity.backLayout = 1;
    }
}
