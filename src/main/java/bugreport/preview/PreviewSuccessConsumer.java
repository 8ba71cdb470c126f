/*
 * Success handler for the preview decode: turns the spinner off, then shows the bitmap.
 */
package bugreport.preview;

import android.graphics.Bitmap;

import functions.ItemConsumer;

public final class PreviewSuccessConsumer implements ItemConsumer<Bitmap> {

    public final PreviewView view;

    public PreviewSuccessConsumer(PreviewView view) {
        this.view = view;
    }

    @Override
    public void accept(Bitmap bitmap) {
        this.view.setLoading(false);
        this.view.showPreview(bitmap);
    }
}
