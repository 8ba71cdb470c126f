/*
 * Handles the option picked in an image-options dialog for a document slot. Option 0 calls
 * showImageSourceDialog on the activity. Option 1 opens the path chosen by documentType in
 * ZoomImageActivity under the "cover" extra: 1 is warranty, 2 invoice, 3 label, and 4 to 6 the
 * three other paths. Any other option, or a type outside 1 to 6, does nothing.
 */
package app.myproducts.handlers;

import android.content.Intent;

import com.almelor.onedios.activity.ZoomImageActivity;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import app.dialogs.ImageOptionListener;

public final class ImageOptionsListener implements ImageOptionListener {
    public final MyProductDetailsActivity activity;

    public ImageOptionsListener(MyProductDetailsActivity myProductDetailsActivity) {
        this.activity = myProductDetailsActivity;
    }

    @Override
    public final void onOptionSelected(int i) {
        MyProductDetailsActivity myProductDetailsActivity = this.activity;
        Intent intent;
        // The index order differs from DocumentOptionsListener: here 0 starts a new image choice
        // and 1 views the image, so each listener must go with a dialog whose options are in that
        // order.
        if (i != 0) {
            if (i == 1) {
                // For documentType 5, for example, only the fifth check matches and the Intent
                // carries otherPath2.
                if (myProductDetailsActivity.documentType == 1) {
                    intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                    intent.putExtra("cover", myProductDetailsActivity.warrantyPath);
                    myProductDetailsActivity.startActivity(intent);
                }
                if (myProductDetailsActivity.documentType == 2) {
                    intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                    intent.putExtra("cover", myProductDetailsActivity.invoicePath);
                    myProductDetailsActivity.startActivity(intent);
                }
                if (myProductDetailsActivity.documentType == 3) {
                    intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                    intent.putExtra("cover", myProductDetailsActivity.labelPath);
                    myProductDetailsActivity.startActivity(intent);
                }
                if (myProductDetailsActivity.documentType == 4) {
                    intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                    intent.putExtra("cover", myProductDetailsActivity.otherPath1);
                    myProductDetailsActivity.startActivity(intent);
                }
                if (myProductDetailsActivity.documentType == 5) {
                    intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                    intent.putExtra("cover", myProductDetailsActivity.otherPath2);
                    myProductDetailsActivity.startActivity(intent);
                }
                if (myProductDetailsActivity.documentType == 6) {
                    intent = new Intent(myProductDetailsActivity, ZoomImageActivity.class);
                    intent.putExtra("cover", myProductDetailsActivity.otherPath3);
                    myProductDetailsActivity.startActivity(intent);
                }
            }
        } else {
            myProductDetailsActivity.showImageSourceDialog();
        }
    }
}
