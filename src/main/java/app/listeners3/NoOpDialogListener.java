/*
 * Dialog button listener whose click handler does nothing at all.
 */
package app.listeners3;

import android.content.DialogInterface;

public final class NoOpDialogListener implements
		DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialogInterface, int n) {
	}

}
