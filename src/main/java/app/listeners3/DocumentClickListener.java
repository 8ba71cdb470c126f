/*
 * Handles a tap on the first extra document slot by marking documentType 4. Once permissions
 * report granted, it offers upload options when otherPath1 already exists, or asks for camera
 * permission when it does not.
 */
package app.listeners3;

import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class DocumentClickListener implements View.OnClickListener {
    public final MyProductDetailsFragment fragment;

    public DocumentClickListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.documentType = 4;
        fragment.checkPermissions();
        // Unlike the invoice, label and warranty taps, no status check applies here, and this
        // listener never opens the view, download and share dialog.
        if (fragment.permissionGranted == 1) {
            if (fragment.otherPath1 != null) {
                MyProductDetailsFragment.showUploadOptions(fragment);
            } else {
                MyProductDetailsFragment.requestCameraPermission(fragment);
            }
        }
    }
}
