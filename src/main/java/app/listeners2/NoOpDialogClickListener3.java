/*
 * Dialog button handler with an empty body, so pressing the button runs no code of its own.
 */
package app.listeners2;

import android.content.DialogInterface;

public final class NoOpDialogClickListener3 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
