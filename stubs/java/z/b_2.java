package z;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Shrunk name of ActivityCompat: d = requestPermissions, e = shouldShowRequestPermissionRationale. */
public final class b_2 {
    private b_2() {
    }

    public static void d(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean e(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
