/*
 * Click handler that turns on the cursor of the activity's dealerEt field; it never turns it off.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;

public final class LocateDealerAddClickListener implements View.OnClickListener {
    public final LocateDealerActivityAdd activity;

    public LocateDealerAddClickListener(LocateDealerActivityAdd locateDealerActivityAdd) {
        this.activity = locateDealerActivityAdd;
    }

    @Override
    public void onClick(View view) {
        this.activity.dealerEt.setCursorVisible(true);
    }
}
