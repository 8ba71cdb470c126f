/*
 * A dialog button listener with no action, used where a button should only close the dialog, such
 * as the "No" choice.
 */
package app.myproducts.handlers;

import android.content.DialogInterface;

public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No-op
    }
}
