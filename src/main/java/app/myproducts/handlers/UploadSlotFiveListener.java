/*
 * Starts the upload flow for the fifth document slot. It sets documentType 5 and refreshes
 * permissions. When permission is granted, it opens the upload options if otherPath2 already holds
 * a file, or the image-source dialog if not. Order status is not checked.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

public final class UploadSlotFiveListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public UploadSlotFiveListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyProductDetailsActivity activity = this.activity;
        activity.documentType = 5;
        activity.checkPermissions();
        if (activity.permissionGranted == 1) {
            if (activity.otherPath2 != null){
                activity.showUploadOptions();
            }else {
                activity.showImageSourceDialog();
            }
        }
    }
}
