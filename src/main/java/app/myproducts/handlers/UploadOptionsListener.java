/*
 * Acts on the upload sheet's choice for the document picked by the activity's uploadType. The view
 * choice resolves the url through ImageShareListener.pathOf, so a type outside 1 to 6 opens
 * ZoomImageActivity with a null cover.
 */
package app.myproducts.handlers;

import android.content.Intent;

import com.almelor.onedios.activity.ZoomImageActivity;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import app.core3.StoragePermissionHelper;
import app.dialogs.ImageOptionListener;

/**
 * The "Upload Image" / "View Image" sheet: 0 opens the gallery picker, 1 shows the document of the
 * current uploadType zoomed.
 */
public final class UploadOptionsListener implements ImageOptionListener {
    public final MyProductDetails_New_Activity activity;

    public UploadOptionsListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(int i) {
        if (i == 0) {
            // If the storage check fails, nothing else happens on this tap. The object below is
            // built and started only after the check passes.
            if (StoragePermissionHelper.checkStoragePermission(activity)) {
                c6.b_2 picker = new c6.b_2(activity);
                picker.a = d6.a_2.GALLERY;
                picker.c = true;
                picker.a();
            }
        } else if (i == 1) {
            Intent intent = new Intent(activity, ZoomImageActivity.class);
            intent.putExtra("cover", ImageShareListener.pathOf(activity));
            activity.startActivity(intent);
        }
    }
}
