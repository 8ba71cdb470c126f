/*
 * Handles a choice in the image-source dialog by comparing the tapped item's text. "Take Photo"
 * and "Choose from Library" each build and start a c6.b_2 with a different d6.a_2 value, and
 * "Cancel" dismisses the dialog. Storage permission is checked on every tap.
 */
package app.myproducts.handlers;

import android.content.DialogInterface;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import app.core3.StoragePermissionHelper;

public final class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final MyProductDetailsActivity activity;
    public final CharSequence[] items;

    public ImageSourceDialogListener(MyProductDetailsActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyProductDetailsActivity activity = this.activity;
        boolean hasPermission = StoragePermissionHelper.checkStoragePermission(activity);
        CharSequence[] items = this.items;
        // which indexes the same items array the dialog was built from, so these labels must match
        // the dialog text exactly. A reworded label matches no branch and the tap does nothing.
        if (items[which].equals("Take Photo")) {
            activity.getClass();
            // Without storage permission, the choice returns silently and the dialog offers no
            // feedback.
            if (!hasPermission) {
                return;
            }
            c6.b_2 imagePicker = new c6.b_2(activity);
            imagePicker.a = d6.a_2.CAMERA;
            imagePicker.c = true;
            imagePicker.a();
        } else if (items[which].equals("Choose from Library")) {
            activity.getClass();
            if (!hasPermission) {
                return;
            }
            c6.b_2 imagePicker = new c6.b_2(activity);
            imagePicker.a = d6.a_2.GALLERY;
            imagePicker.c = true;
            imagePicker.a();
        } else if (items[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
