/*
 * Click handler that makes the cursor visible in dealerLocateDealerEt when its view is tapped; it
 * does not request focus or open the keyboard itself.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivity;

/**
 * Shows the cursor in the dealer search field.
 */
public final class LocateDealerCursorClickListener implements View.OnClickListener {
    public final LocateDealerActivity activity;

    public LocateDealerCursorClickListener(LocateDealerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dealerLocateDealerEt.setCursorVisible(true);
    }
}
