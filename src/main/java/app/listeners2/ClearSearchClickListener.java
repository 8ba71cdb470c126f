/*
 * Click handler that returns the dealer screen to its empty search state.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivity;

/** Unlocks and empties the pincode field, blanks the brand name and hides the dealer list. */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final LocateDealerActivity activity;

    public ClearSearchClickListener(LocateDealerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pincodeLocDealer.getText().clear();
        // Each of these five is set separately because the field stays non-editable while any one
        // of them remains off.
        activity.pincodeLocDealer.setClickable(true);
        activity.pincodeLocDealer.setFocusable(true);
        activity.pincodeLocDealer.setEnabled(true);
        activity.pincodeLocDealer.setCursorVisible(true);
        activity.pincodeLocDealer.setFocusableInTouchMode(true);
        activity.brandNameLoccDealer.setText(null);
        // Hiding the list keeps results for the previous pincode off screen.
        activity.rvLocateDealer.setVisibility(View.GONE);
    }
}
