/*
 * Click handler for a product's document action: it sets the upload type, asks the activity for
 * permissions, then opens a viewing dialog for an existing label or an upload dialog, depending on
 * the order status. All state it reads and writes lives on the detail activity.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

public final class DocumentActionClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public DocumentActionClickListener(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        activity = myProductDetails_New_Activity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetails_New_Activity activity = this.activity;
        // uploadType 3 is set before any branch, so it stays set even when no dialog opens.
        activity.uploadType = 3;
        activity.requestPermissions();
        // orderStatus must be non-null; any status other than Pending leads to viewing the label.
        if (!activity.orderStatus.equals("Pending")) {
            if (activity.labelImageUrl != null) {
                // Only these three suffixes change documentExtension; label.jpg, for example,
                // leaves the previous value in place.
                if (activity.labelImageUrl.endsWith(".jpeg")) {
                    activity.documentExtension = ".jpeg";
                } else if (activity.labelImageUrl.endsWith(".png")) {
                    activity.documentExtension = ".png";
                } else if (activity.labelImageUrl.endsWith(".pdf")) {
                    activity.documentExtension = ".pdf";
                }
                this.activity.showImageOptionsDialog();
                return;
            }
        } else if (this.activity.permissionGranted == 1) {
            if (this.activity.labelImageUrl != null) {
                this.activity.showUploadOptionsDialog();
                return;
            }
        }
    }
}
