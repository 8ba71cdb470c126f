package app.listeners3;

import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class ProductLabelClickListener implements View.OnClickListener {
    public final MyProductDetailsFragment fragment;

    public ProductLabelClickListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Set first so that the option handlers later act on the product label.
        fragment.documentType = 3;
        fragment.requestStoragePermissions();
        // warrantyStatus must be non-null. In "Pending", nothing happens unless permissionGranted
        // is 1.
        if (fragment.warrantyStatus.equals("Pending")) {
            if (fragment.permissionGranted == 1) {
                if (fragment.labelDocPath != null) {
                    MyProductDetailsFragment.showUploadOptions(fragment);
                } else {
                    MyProductDetailsFragment.requestCameraPermissions(fragment);
                }
            }
        } else {
            // When the status is not pending and there is no label path, the click does nothing.
            if (fragment.labelDocPath == null) {

            } else {
                // Only .jpeg, .png and .pdf update shareText. Any other ending keeps the value set
                // earlier.
                if (fragment.labelDocPath.endsWith(".jpeg")) {
                    fragment.shareText = ".jpeg";
                } else if (fragment.labelDocPath.endsWith(".png")) {
                    fragment.shareText = ".png";
                } else if (fragment.labelDocPath.endsWith(".pdf")) {
                    fragment.shareText = ".pdf";
                }
                MyProductDetailsFragment.showViewOptions(fragment);
            }
        }
    }
}
