/*
 * Handles the choice made in the image option dialog of the product details fragment. Option 0
 * asks for camera permission through MyProductDetailsFragment.requestCameraPermission. Option 1
 * opens ZoomImageActivity with the stored path of the document that documentType picks, passed in
 * the cover extra. Any other option, or a documentType outside 1 to 6, does nothing.
 */
package app.listeners3;

import android.content.Intent;

import app.dialogs.ImageOptionListener;
import com.almelor.onedios.activity.ZoomImageActivity;
import com.almelor.onedios.fragments.MyProductDetailsFragment;

public final class ZoomImageClickListener implements ImageOptionListener {

    public final MyProductDetailsFragment fragment;

    public ZoomImageClickListener(MyProductDetailsFragment myProductDetailsFragment) {
        this.fragment = myProductDetailsFragment;
    }

    @Override // app.dialogs.ImageOptionListener
    public final void onOptionSelected(int options) {
        MyProductDetailsFragment myProductDetailsFragment = this.fragment;
        // Option 0 never reaches the document checks below.
        if (options == 0) {
            MyProductDetailsFragment.requestCameraPermission(myProductDetailsFragment);
        } else {
            // Values other than 0 and 1 return without any action.
            if (options != 1) {
                return;
            }
            // documentType picks the path: 1 warranty, 2 invoice, 3 label, and 4 to 6 the three
            // other paths. The checks are separate ifs, but one int can match only one of them, so
            // at most one activity starts.
            if (myProductDetailsFragment.documentType == 1) {
                Intent intent = new Intent(myProductDetailsFragment.getActivity(), (Class<?>) ZoomImageActivity.class);
                intent.putExtra("cover", myProductDetailsFragment.warrantyPath);
                myProductDetailsFragment.startActivity(intent);
            }
            // Example: option 1 with documentType 2 starts ZoomImageActivity with invoicePath as
            // cover.
            if (myProductDetailsFragment.documentType == 2) {
                Intent invoiceIntent = new Intent(myProductDetailsFragment.getActivity(), (Class<?>) ZoomImageActivity.class);
                invoiceIntent.putExtra("cover", myProductDetailsFragment.invoicePath);
                myProductDetailsFragment.startActivity(invoiceIntent);
            }
            if (myProductDetailsFragment.documentType == 3) {
                Intent labelIntent = new Intent(myProductDetailsFragment.getActivity(), (Class<?>) ZoomImageActivity.class);
                labelIntent.putExtra("cover", myProductDetailsFragment.labelPath);
                myProductDetailsFragment.startActivity(labelIntent);
            }
            if (myProductDetailsFragment.documentType == 4) {
                Intent other1Intent = new Intent(myProductDetailsFragment.getActivity(), (Class<?>) ZoomImageActivity.class);
                other1Intent.putExtra("cover", myProductDetailsFragment.otherPath1);
                myProductDetailsFragment.startActivity(other1Intent);
            }
            if (myProductDetailsFragment.documentType == 5) {
                Intent other2Intent = new Intent(myProductDetailsFragment.getActivity(), (Class<?>) ZoomImageActivity.class);
                other2Intent.putExtra("cover", myProductDetailsFragment.otherPath2);
                myProductDetailsFragment.startActivity(other2Intent);
            }
            if (myProductDetailsFragment.documentType == 6) {
                Intent other3Intent = new Intent(myProductDetailsFragment.getActivity(), (Class<?>) ZoomImageActivity.class);
                other3Intent.putExtra("cover", myProductDetailsFragment.otherPath3);
                myProductDetailsFragment.startActivity(other3Intent);
            }
        }
    }
}
