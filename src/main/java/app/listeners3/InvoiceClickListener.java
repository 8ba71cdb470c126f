/*
 * Responds to a tap on the invoice slot by setting documentType to 2. A Pending product goes to
 * the upload or camera permission flow, while any other status opens the view, download and share
 * options for an existing invoice.
 */
package app.listeners3;

import android.view.View;

import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class InvoiceClickListener implements View.OnClickListener {
    public final MyProductDetailsFragment fragment;

    public InvoiceClickListener(MyProductDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.documentType = 2;
        fragment.checkPermissions();
        // status must be non-null here, because equals is called on it.
        if (fragment.status.equals("Pending")) {
            if (fragment.permissionGranted == 1) {
                if (fragment.invoicePath != null) {
                    MyProductDetailsFragment.showUploadOptions(fragment);
                } else {
                    MyProductDetailsFragment.requestCameraPermission(fragment);
                }
            }
        } else {
            if (fragment.invoicePath == null) {

            } else {
                // endsWith is exact and case-sensitive, so a path ending in .jpg or .PDF matches
                // none of these. documentUrl then keeps its earlier value, and
                // DocumentActionListener uses that value in the download file name.
                if (fragment.invoicePath.endsWith(".jpeg")) {
                    fragment.documentUrl = ".jpeg";
                } else if (fragment.invoicePath.endsWith(".png")) {
                    fragment.documentUrl = ".png";
                } else if (fragment.invoicePath.endsWith(".pdf")) {
                    fragment.documentUrl = ".pdf";
                }
                MyProductDetailsFragment.showDocumentOptions(fragment);
            }
        }
    }
}
