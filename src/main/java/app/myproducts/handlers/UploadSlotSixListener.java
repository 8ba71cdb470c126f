/*
 * Starts the upload flow for the sixth document slot. It sets documentType 6 and refreshes
 * permissions. When permission is granted, it offers upload options if otherPath3 is set, or the
 * image-source dialog otherwise. Order status plays no part.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

public final class UploadSlotSixListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public UploadSlotSixListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyProductDetailsActivity activity = this.activity;
        activity.documentType = 6;
        activity.checkPermissions();
        if (activity.permissionGranted == 1) {
            if (activity.otherPath3 != null){
                activity.showUploadOptions();
            }else {
                activity.showImageSourceDialog();
            }
        }
    }
}
