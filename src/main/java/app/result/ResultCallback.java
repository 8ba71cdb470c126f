package app.result;

import source.ImageSource;
import app.callback.ImageSourceListener;

/**
 * Starts the picker once an image source has been chosen.
 */
public final class ResultCallback implements ImageSourceListener<ImageSource> {
    public final int requestCode;
    public final ImagePicker picker;

    public ResultCallback(ImagePicker imagePicker) {
        this.picker = imagePicker;
        this.requestCode = 2404;
    }

    @Override
    public final void onResult(ImageSource imageSource) {
        // A null source leaves the picker unchanged and not started.
        if (imageSource != null) {
            this.picker.source = imageSource;
            this.picker.start(this.requestCode);
        }
    }
}
