/*
 * Sets uploadType to 2 before anything else, because the sheets this opens read that field to
 * choose which url to view, download, share or replace.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

/**
 * Tap on the invoice image: while the order is pending it offers the upload options, otherwise it
 * offers view, download and share for the stored image.
 */
public final class InvoiceImageClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public InvoiceImageClickListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetails_New_Activity activity = this.activity;
        activity.uploadType = 2;
        // Permission is requested on every tap. The pending branch opens the upload sheet only if
        // permissionGranted is already 1 at this point.
        activity.requestPermissions();
        if (activity.orderStatus.equals("Pending")) {
            if (activity.permissionGranted == 1) {
                activity.showUploadOptionsDialog();
            }
        } else if (activity.invoiceImageUrl != null) {
            // The match on the url's ending is case-sensitive. Any other ending keeps the earlier
            // documentExtension, which then becomes part of the download name.
            if (activity.invoiceImageUrl.endsWith(".jpeg")) {
                activity.documentExtension = ".jpeg";
            } else if (activity.invoiceImageUrl.endsWith(".png")) {
                activity.documentExtension = ".png";
            } else if (activity.invoiceImageUrl.endsWith(".pdf")) {
                activity.documentExtension = ".pdf";
            }
            activity.showImageOptionsDialog();
        }
    }
}
