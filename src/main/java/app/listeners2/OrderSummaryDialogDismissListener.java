/*
 * Click listener that closes the activity's current dialog on the order summary screen.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.OrderSummaryActivity;

public final class OrderSummaryDialogDismissListener implements View.OnClickListener {
    public final OrderSummaryActivity activity;

    public OrderSummaryDialogDismissListener(final OrderSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // activity.dialog must already be set when the click arrives.
        activity.dialog.dismiss();
    }
}
