/*
 * Checks the read-external-storage permission and asks for it when it is missing. Returns true
 * only when the permission is already granted, or when the device runs below Android 6.0, where
 * permissions are granted at install.
 */
package app.core3;

import android.annotation.TargetApi;
import android.os.Build;


import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;

public final class StoragePermissionHelper {
    @TargetApi(16) public static boolean checkStoragePermission(BaseActivity baseActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(baseActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            // When the system says a rationale should be shown, a dialog explains first and its
            // Yes button makes the request; otherwise the request is made at once. Both paths
            // return false, so the caller must wait for the permission result.
            if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(baseActivity);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("External storage permission is necessary");
                StoragePermissionClickListener listener = new StoragePermissionClickListener(baseActivity);
                builder.setPositiveButton(android.R.string.yes, listener);
                builder.create().show();
                return false;
            }
            ActivityCompat.requestPermissions(baseActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 123);
            return false;
        }
        return true;
    }
}
