/*
 * When the dialog is cancelled, it reports null to the stored callback, meaning that neither image
 * option was picked.
 */
package app.dialog;

import android.content.DialogInterface;

import app.callback.ImageSourceListener;
import app.result.ResultCallback;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final ImageSourceListener listener;
    public CancelListener(ResultCallback resultCallback) {
        this.listener = resultCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Null is the no-choice result, distinct from the CAMERA and GALLERY values that the
        // option buttons send.
        listener.onResult(null);
    }
}
