/*
 * Callable that reads an image file's bytes and decodes them into a Bitmap; the preview fragment
 * runs it on the background scheduler.
 */
package bugreport.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.capture.CaptureSession;

import java.util.Arrays;
import java.util.concurrent.Callable;

import media.BytePayload;

import storage.FileBytesReader;

public final class BitmapDecoderTask implements Callable<Bitmap> {

    public final String url;

    public BitmapDecoderTask(String url) {
        this.url = url;
    }

    @Override
    public Bitmap call() {
        CaptureSession.getInstance();
        // Every "_e" in the path is removed before reading, so "shot_e.png" becomes "shot.png".
        BytePayload payload = FileBytesReader.read(url.replace("_e", ""));
        byte[] bytes;
        if (payload.flag) {
            bytes = Arrays.copyOf(payload.bytes, payload.bytes.length);
        } else {
            // A failed read decodes an empty array, for which BitmapFactory returns null. A null
            // from the callable makes the RxJava Single signal an error instead of a value.
            bytes = new byte[0];
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

}
