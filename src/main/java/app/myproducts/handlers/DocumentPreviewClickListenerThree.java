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
        // documentType and the permission check run before the status test, so they happen even
        // for orders that are not Pending.
        activity.documentType = 3;
        activity.checkPermissions();
        // A Pending order edits the label document; other statuses can only share an existing one.
        if (activity.orderStatus.equals("Pending")) {
            if (activity.permissionGranted == 1) {
                if (activity.labelPath != null){
                    activity.showUploadOptions();
                }else {
                    activity.showImageSourceDialog();
                }
            }
        } else {
            String str = activity.labelPath;
            if (str != null) {
                String extension = ".jpeg";
                // Suffixes are tested in order: .jpeg, .png, then .pdf. Any other ending leaves
                // fileExtension at its previous value.
                if (str.endsWith(".jpeg")){
                    activity.documentFormat = extension;
                } else {
                    String str2 = activity.labelPath;
                    extension = ".png";
                    if (str2.endsWith(".png")){
                        activity.documentFormat = extension;
                    } else {
                        String str3 = activity.labelPath;
                        extension = ".pdf";
                        if (str3.endsWith(".pdf")){
                            activity.documentFormat = extension;
                        }
                    }
                }
                activity.showShareOptions();
            }
        }
    }
}
