/*
 * Runnable that sets the card-view activity's selectedIndex and loadingCount back to zero. It
 * reaches the activity through the CardViewItemActionListener it is given.
 */
package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.CardViewItemActionListener;

public final class ResetCardViewRunnable implements Runnable {
    public final CardViewItemActionListener owner;

    public ResetCardViewRunnable(CardViewItemActionListener cardViewItemActionListener) {
        this.owner = cardViewItemActionListener;
    }

    @Override
    public final void run() {
        CardViewActivity activity = this.owner.activity;
        activity.selectedIndex = 0;
        activity.loadingCount = 0;
    }
}
