/*
 * Dialog button handler that sets CardViewActivity's selectedIndex and loadingCount back to 0 and
 * changes nothing else.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.almelor.onedios.activity.CardViewActivity;

public final class CardViewDialogResetListener
        implements DialogInterface.OnClickListener {

    public final CardViewActivity activity;

    public CardViewDialogResetListener(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface p1, int p2) {
        CardViewActivity activity = this.activity;
        activity.selectedIndex = 0;
        activity.loadingCount = 0;
    }
}
