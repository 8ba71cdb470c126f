/*
 * Sets uploadType to 1 first, because the upload and image sheets read that field to make
 * warrantyImageUrl their target.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

/**
 * Tap on the warranty image: while the order is pending it offers the upload options, otherwise it
 * offers view, download and share for the stored image.
 */
public final class WarrantyImageClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public WarrantyImageClickListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetails_New_Activity activity = this.activity;
        activity.uploadType = 1;
        // Permission is requested on every tap. The pending branch opens the upload sheet only if
        // permissionGranted is already 1 at this point.
        activity.requestPermissions();
        if (activity.orderStatus.equals("Pending")) {
            if (activity.permissionGranted == 1) {
                activity.showUploadOptionsDialog();
            }
        } else if (activity.warrantyImageUrl != null) {
            // The match on the url's ending is case-sensitive. Any other ending keeps the earlier
            // documentExtension, which then becomes part of the download name.
            if (activity.warrantyImageUrl.endsWith(".jpeg")) {
                activity.documentExtension = ".jpeg";
            } else if (activity.warrantyImageUrl.endsWith(".png")) {
                activity.documentExtension = ".png";
            } else if (activity.warrantyImageUrl.endsWith(".pdf")) {
                activity.documentExtension = ".pdf";
            }
            activity.showImageOptionsDialog();
        }
    }
}
