/*
 * Handles a tap on the warranty slot by setting documentType to 1. The product status chooses
 * between the upload path for a Pending product and the document options dialog for any other
 * status.
 */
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
        fragment.documentType = 1;
        fragment.checkPermissions();
        // A null status throws here, since equals is called on it before any other check.
        if (fragment.status.equals("Pending")) {
            if (fragment.permissionGranted == 1) {
                if (fragment.warrantyPath != null) {
                    MyProductDetailsFragment.showUploadOptions(fragment);
                } else {
                    MyProductDetailsFragment.requestCameraPermission(fragment);
                }
            }
        } else {
            // With no warrantyPath, nothing happens for a non-Pending product.
            if (fragment.warrantyPath == null) {

            } else {
                // documentUrl records the matched extension for DocumentActionListener: a .pdf
                // path gives Warranty.pdf on download, while an unmatched ending keeps the
                // previous value.
                if (fragment.warrantyPath.endsWith(".jpeg")) {
                    fragment.documentUrl = ".jpeg";
                } else if (fragment.warrantyPath.endsWith(".png")) {
                    fragment.documentUrl = ".png";
                } else if (fragment.warrantyPath.endsWith(".pdf")) {
                    fragment.documentUrl = ".pdf";
                }
                MyProductDetailsFragment.showDocumentOptions(fragment);
            }
        }
    }
}
