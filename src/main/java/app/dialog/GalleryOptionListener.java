/*
 * Click handler for a dialog option: it reports the gallery choice to the stored callback and then
 * dismisses the dialog it was built with.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callback.ImageSourceListener;
import app.result.ResultCallback;
import d6.a_2;

public final class GalleryOptionListener implements View.OnClickListener {

    public final AlertDialog dialog;

    /**
     * Declared as ImageSourceListener but filled from a ResultCallback, so ResultCallback must be
     * assignable to this type.
     */
    public final ImageSourceListener listener;

    public GalleryOptionListener(ResultCallback resultCallback, AlertDialog dialog) {
        this.listener = resultCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        listener.onResult(a_2.GALLERY);
        dialog.dismiss();
    }
}
