/*
 * Runnable that zeroes selectedIndex and loadingCount on CardViewActivity.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

/** Clears the cart screen's tap counters. */
public final class ResetCardViewCountersRunnable implements Runnable {
    public final CardViewActivity activity;

    public ResetCardViewCountersRunnable(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Both counters are reset in the same run, so neither keeps its old value after the other
        // is cleared.
        this.activity.selectedIndex = 0;
        this.activity.loadingCount = 0;
    }
}
