/*
 * Switches the locate-dealer add screen from its brands view to its list view by hiding brands_fm
 * and showing listLayout.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;

public final class DealerViewRunnable implements Runnable {
    public final LocateDealerActivityAdd addDealerActivity;

    /**
     * PostRunnableTimerTask takes this runnable and posts it to a Handler, so the visibility
     * change runs on that handler's thread.
     */
    @Override
    public final void run() {
        LocateDealerActivityAdd dealerActivityAdd = addDealerActivity;
        dealerActivityAdd.brands_fm.setVisibility(View.GONE);
        dealerActivityAdd.listLayout.setVisibility(View.VISIBLE);
    }

    public DealerViewRunnable(LocateDealerActivityAdd addDealerActivity) {
        this.addDealerActivity = addDealerActivity;
    }
}
