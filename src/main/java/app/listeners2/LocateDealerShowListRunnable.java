/*
 * Swaps the dealer screen from brand selection to the location layout. It hides
 * selectBrandLocDealerFm and shows linearLayLoc. Because it changes views, it must run on the main
 * thread.
 */
package app.listeners2;

import android.view.View;
import com.almelor.onedios.activity.LocateDealerActivity;

public final class LocateDealerShowListRunnable implements Runnable {
    public final LocateDealerActivity activity;

    public LocateDealerShowListRunnable(LocateDealerActivity locateDealerActivity) {
        this.activity = locateDealerActivity;
    }

    @Override
    public final void run() {
        LocateDealerActivity locateDealerActivity = this.activity;
        locateDealerActivity.selectBrandLocDealerFm.setVisibility(View.GONE);
        locateDealerActivity.linearLayLoc.setVisibility(View.VISIBLE);
    }
}
