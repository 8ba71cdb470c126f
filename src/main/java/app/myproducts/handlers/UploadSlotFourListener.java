/*
 * Starts the upload flow for the fourth document slot. It records documentType 4 and re-checks
 * permissions. With permission granted, an existing otherPath1 opens the upload options and a
 * missing one opens the image-source dialog. Order status is not checked.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

public final class UploadSlotFourListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public UploadSlotFourListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyProductDetailsActivity activity = this.activity;
        activity.documentType = 4;
        activity.checkPermissions();
        if (activity.permissionGranted == 1) {
            if (activity.otherPath1 != null){
                activity.showUploadOptions();
            }else {
                activity.showImageSourceDialog();
            }
        }
    }
}
