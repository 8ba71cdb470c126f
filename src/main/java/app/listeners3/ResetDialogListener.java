/*
 * A dialog button handler that clears CartFragment's itemCount and requestCount guards, so a new
 * cart row action can get through. Which button was pressed and which dialog fired are both
 * ignored.
 */
package app.listeners3;

import android.content.DialogInterface;

public final class ResetDialogListener implements DialogInterface.OnClickListener {

    public final CartFragment owner;

    public ResetDialogListener(CartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        this.owner.itemCount = 0;
        this.owner.requestCount = 0;
    }
}
