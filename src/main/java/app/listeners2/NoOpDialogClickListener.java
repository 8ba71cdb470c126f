package app.listeners2;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Empty body. For standard AlertDialog buttons the dialog still dismisses itself after the
     * click.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
