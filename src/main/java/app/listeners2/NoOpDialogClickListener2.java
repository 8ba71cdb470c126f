/*
 * Dialog click listener that ignores every click, whichever button was pressed.
 */
package app.listeners2;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
