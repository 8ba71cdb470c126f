/*
 * The activity's uploadType, 0 to 5, picks one of six stored paths: warranty, invoice, product
 * label and three other documents. Option 0 opens ZoomImageActivity with that path. Option 1
 * downloads the file under a name built from a prefix and pendingAddressId. Option 2 makes the
 * path the only entry in attachmentPaths and then calls shareImage. An uploadType outside 0 to 5,
 * or any other option number, does nothing. All state is read from and written to the activity.
 */
package app.listeners2;

import android.content.Intent;

import app.base.BaseActivity;
import app.dialogs.ImageOptionListener;
import com.almelor.onedios.activity.DocumentViewActivity;
import com.almelor.onedios.activity.ZoomImageActivity;

/*
 * Handles the view (0), download (1) and share (2) options for the document
 * currently selected in DocumentViewActivity.
 */
public final class DocumentOptionsListener
        implements ImageOptionListener {

    public final DocumentViewActivity activity;

    public DocumentOptionsListener(DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(int option) {
        DocumentViewActivity activity = this.activity;
        // The six checks are separate ifs, but uploadType holds a single value, so exactly one
        // matches for 0 to 5 and none matches for other values.
        if (option == 0) {
            if (activity.uploadType == 0) {
                Intent intent = new Intent(activity, ZoomImageActivity.class);
                // In every branch the path is passed to the zoom screen as the "cover" extra.
                intent.putExtra("cover", this.activity.warrantyPath);
                this.activity.startActivity(intent);
            }
            if (activity.uploadType == 1) {
                Intent intent = new Intent(activity, ZoomImageActivity.class);
                intent.putExtra("cover", this.activity.invoicePath);
                this.activity.startActivity(intent);
            }
            if (activity.uploadType == 2) {
                Intent intent = new Intent(activity, ZoomImageActivity.class);
                intent.putExtra("cover", this.activity.labelPath);
                this.activity.startActivity(intent);
            }
            if (activity.uploadType == 3) {
                Intent intent = new Intent(activity, ZoomImageActivity.class);
                intent.putExtra("cover", this.activity.other1Path);
                this.activity.startActivity(intent);
            }
            if (activity.uploadType == 4) {
                Intent intent = new Intent(activity, ZoomImageActivity.class);
                intent.putExtra("cover", this.activity.other2Path);
                this.activity.startActivity(intent);
            }
            if (activity.uploadType == 5) {
                Intent intent = new Intent(activity, ZoomImageActivity.class);
                intent.putExtra("cover", this.activity.other3Path);
                this.activity.startActivity(intent);
            }
        } else if (option == 1) {
            // pendingAddressId is logged before the download, and it is the suffix of every file
            // name below.
            BaseActivity.logDebug("formatDocument", this.activity.pendingAddressId);
            if (activity.uploadType == 0) {
                // Example: pendingAddressId "7" gives "Warranty7" here, "Invoice7" for type 1 and
                // "ProductLabel7" for type 2, while types 3 to 5 all give "Document7".
                this.activity.downloadDocument(activity.warrantyPath, "Warranty" + activity.pendingAddressId);
            }
            if (activity.uploadType == 1) {
                this.activity.downloadDocument(activity.invoicePath, "Invoice" + activity.pendingAddressId);
            }
            if (activity.uploadType == 2) {
                this.activity.downloadDocument(activity.labelPath, "ProductLabel" + activity.pendingAddressId);
            }
            if (activity.uploadType == 3) {
                this.activity.downloadDocument(activity.other1Path, "Document" + activity.pendingAddressId);
            }
            if (activity.uploadType == 4) {
                this.activity.downloadDocument(activity.other2Path, "Document" + activity.pendingAddressId);
            }
            if (activity.uploadType == 5) {
                this.activity.downloadDocument(activity.other3Path, "Document" + activity.pendingAddressId);
            }
        } else if (option == 2) {
            if (activity.uploadType == 0) {
                // Clearing first leaves a single attachment, so a share never carries a path from
                // an earlier choice.
                this.activity.attachmentPaths.clear();
                this.activity.attachmentPaths.add(this.activity.warrantyPath);
                this.activity.shareImage();
            }
            if (activity.uploadType == 1) {
                this.activity.attachmentPaths.clear();
                this.activity.attachmentPaths.add(this.activity.invoicePath);
                this.activity.shareImage();
            }
            if (activity.uploadType == 2) {
                this.activity.attachmentPaths.clear();
                this.activity.attachmentPaths.add(this.activity.labelPath);
                this.activity.shareImage();
            }
            if (activity.uploadType == 3) {
                this.activity.attachmentPaths.clear();
                this.activity.attachmentPaths.add(this.activity.other1Path);
                this.activity.shareImage();
            }
            if (activity.uploadType == 4) {
                this.activity.attachmentPaths.clear();
                this.activity.attachmentPaths.add(this.activity.other2Path);
                this.activity.shareImage();
            }
            if (activity.uploadType == 5) {
                this.activity.attachmentPaths.clear();
                this.activity.attachmentPaths.add(this.activity.other3Path);
                this.activity.shareImage();
            }
        }
    }
}
