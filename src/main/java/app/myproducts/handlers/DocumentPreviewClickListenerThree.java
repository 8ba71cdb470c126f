/*
 * Handles a tap on the label slot in the same way as the other document slots, with document type
 * 3 and labelPath. A pending order with permission granted opens the upload options when a label
 * already exists, or the image-source dialog when it does not. Other statuses share the existing
 * label after recording its extension.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

public final class DocumentPreviewClickListenerThree implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public DocumentPreviewClickListenerThree(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyProductDetailsActivity activity = this.activity;
        activity.documentType = 3;
        activity.checkPermissions();
        if (activity.orderStatus.equals("Pending")) {
            // Without permissionGranted equal to 1, a tap on a pending order stops here.
            if (activity.permissionGranted == 1) {
                if (activity.labelPath != null){
                    activity.showUploadOptions();
                }else {
                    activity.showImageSourceDialog();
                }
            }
        } else {
            String path = activity.labelPath;
            if (path != null) {
                String extension = ".jpeg";
                // Only lowercase ".jpeg", ".png" and ".pdf" endings update documentFormat. Any
                // other ending keeps the previous format, and sharing still goes ahead.
                if (path.endsWith(".jpeg")){
                    activity.documentFormat = extension;
                } else {
                    extension = ".png";
                    if (activity.labelPath.endsWith(".png")){
                        activity.documentFormat = extension;
                    } else {
                        extension = ".pdf";
                        if (activity.labelPath.endsWith(".pdf")){
                            activity.documentFormat = extension;
                        }
                    }
                }
                activity.showShareOptions();
            }
        }
    }
}
