/*
 * Dialog button handler for the model selection screen: it cancels the dialog and shows a short
 * toast saying that no action was chosen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.almelor.onedios.requestandProductRegistration.SelectModelNo;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick (DialogInterface dialog, int id) {
        dialog.cancel();
        // The toast is built from the held activity's application context, not from the dialog.
        Toast.makeText(activity.getApplicationContext(), "you choose no action for alertbox", Toast.LENGTH_SHORT).show();
    }

    public final SelectModelNo activity;
    public CancelClickListener(SelectModelNo selectModelNo) {
        activity = selectModelNo;
    }
}
