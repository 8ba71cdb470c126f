/*
 * Handles a dialog button by reporting null to the stored callback, which is the same result that
 * a cancel gives.
 */
package app.dialog;

import android.content.DialogInterface;

import app.callback.ImageSourceListener;
import app.result.ResultCallback;

public final class NegativeListener implements DialogInterface.OnClickListener {
    public final ImageSourceListener listener;
    public NegativeListener(ResultCallback resultCallback) {
        this.listener = resultCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button this is attached to reports no choice.
        this.listener.onResult(null);
    }
}
