package app.listeners3;

import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class WarrantyClickListener implements View.OnClickListener {
    public final MyProductDetailsFragment fragment;

    public WarrantyClickListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Set first so that the option handlers later act on the warranty document.
        fragment.documentType = 1;
        fragment.requestStoragePermissions();
        // warrantyStatus must be non-null here. In "Pending", nothing happens unless
        // permissionGranted is 1.
        if (fragment.warrantyStatus.equals("Pending")) {
            if (fragment.permissionGranted == 1) {
                if (fragment.warrantyDocPath != null) {
                    MyProductDetailsFragment.showUploadOptions(fragment);
                } else {
                    MyProductDetailsFragment.requestCameraPermissions(fragment);
                }
            }
        } else {
            // When the status is not pending and there is no path, the click does nothing.
            if (fragment.warrantyDocPath == null) {

            } else {
                // Only these three extensions update shareText. A ".jpg" path, for example, leaves
                // it unchanged.
                if (fragment.warrantyDocPath.endsWith(".jpeg")) {
                    fragment.shareText = ".jpeg";
                } else if (fragment.warrantyDocPath.endsWith(".png")) {
                    fragment.shareText = ".png";
                } else if (fragment.warrantyDocPath.endsWith(".pdf")) {
                    fragment.shareText = ".pdf";
                }
                MyProductDetailsFragment.showViewOptions(fragment);
            }
        }
    }
}
