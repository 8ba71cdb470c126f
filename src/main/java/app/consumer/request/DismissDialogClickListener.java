/*
 * Closes the address screen's areaDialog when the view it is attached to is clicked, with no other
 * effect such as saving a selection.
 */
package app.consumer.request;

import android.view.View;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ConsumerRequestAddress_Activity Activity;

    public DismissDialogClickListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override public void onClick(View v) {
        Activity.areaDialog.dismiss();
    }
}
