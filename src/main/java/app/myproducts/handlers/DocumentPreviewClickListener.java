/*
 * Handles a tap on the warranty document slot: it sets document type 1 on the activity, re-checks
 * permissions, and then branches on the order status. For a "Pending" order with permission
 * granted, an existing warranty file opens the upload options and a missing one opens the
 * image-source dialog. For any other status, an existing warranty is shared after its extension is
 * stored.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

public final class DocumentPreviewClickListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public DocumentPreviewClickListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyProductDetailsActivity activity = this.activity;
        activity.documentType = 1;
        activity.checkPermissions();
        if (activity.orderStatus.equals("Pending")) {
            // Any permissionGranted value other than 1 means a tap on a pending order does nothing
            // more.
            if (activity.permissionGranted == 1) {
                if (activity.warrantyPath != null){
                    activity.showUploadOptions();
                }else {
                    activity.showImageSourceDialog();
                }
            }
        } else {
            String path = activity.warrantyPath;
            // On a non-pending order with no warranty file, the tap has no effect.
            if (path != null) {
                // Remember the document's file extension before sharing it
                String extension = ".jpeg";
                // Matching is case-sensitive and runs in the order .jpeg, .png, .pdf. A path such
                // as "scan.JPG" matches none of them, so documentFormat keeps its earlier value,
                // but showShareOptions still runs.
                if (path.endsWith(".jpeg")){
                    activity.documentFormat = extension;
                } else {
                    extension = ".png";
                    if (activity.warrantyPath.endsWith(".png")){
                        activity.documentFormat = extension;
                    } else {
                        extension = ".pdf";
                        if (activity.warrantyPath.endsWith(".pdf")){
                            activity.documentFormat = extension;
                        }
                    }
                }
                activity.showShareOptions();
            }
        }
    }
}
