/*
 * A non-null image source is stored in picker.a, and then picker.a is called with the fixed
 * request code 2404; a null result is ignored.
 */
package app.result;

import app.callback.ImageSourceListener;
import c6.b_2;
import d6.a_2;

public final class ResultCallback implements ImageSourceListener<a_2> {
    public final int requestCode;
    public final b_2 picker;

    public ResultCallback(b_2 imagePicker) {
        this.picker = imagePicker;
        this.requestCode = 2404;
    }

    @Override
    public final void onResult(a_2 imageSource) {
        if (imageSource != null) {
            this.picker.a = imageSource;
            this.picker.a(this.requestCode);
        }
    }
}
