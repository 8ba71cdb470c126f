package app.listeners2;

import com.almelor.onedios.activity.LocateDealerActivity;

/**
 * Runnable that swaps the loading view for the dealer list layout on the locate-dealer screen.
 */
public final class LocateDealerShowListRunnable implements Runnable {
    public final LocateDealerActivity activity;

    public LocateDealerShowListRunnable(LocateDealerActivity locateDealerActivity) {
        this.activity = locateDealerActivity;
    }

    @Override
    public final void run() {
        LocateDealerActivity locateDealerActivity = this.activity;
        locateDealerActivity.selectBrandLocDealerFm.setVisibility(8);
        locateDealerActivity.linearLayLoc.setVisibility(0);
    }
}
