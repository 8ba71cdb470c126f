package c6;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import d6.a_2;

/**
 * Stand-in for the image picker library's ImagePicker.Builder (not served by a registry): field a =
 * the provider, c = crop (this stand-in does not crop), a() = start(): opens the camera or the
 * gallery for a result under the library's request code, a(requestCode) under the given one.
 */
public final class b_2 {
    public static final int REQUEST_CODE = 2404;

    private final Activity activity;
    public a_2 a = a_2.GALLERY;
    public boolean c;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public void a() {
        a(REQUEST_CODE);
    }

    public void a(int requestCode) {
        Intent intent;
        if (a == a_2.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
