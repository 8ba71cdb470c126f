/*
 * Handles the document screen's download button. With no network it only shows a toast. Otherwise
 * it sets uploadType to 0, asks for storage permissions, and goes on only if permissionGranted is
 * 1. Pending documents that have a warrantyPath get upload options. Others get download options,
 * with pendingAddressId set to the file's extension.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.almelor.onedios.activity.DocumentViewActivity;

public final class DocumentViewDownloadClickListener implements View.OnClickListener {
    public final DocumentViewActivity activity;

    public DocumentViewDownloadClickListener(DocumentViewActivity documentViewActivity) {
        this.activity = documentViewActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isNetworkAvailable()) {
            this.activity.uploadType = 0;
            this.activity.requestStoragePermissions();
            // permissionGranted is read right after requestStoragePermissions returns. Any value
            // other than 1 ends the click with nothing shown.
            if (this.activity.permissionGranted != 1) {
                return;
            }
            if (this.activity.status.equals("Pending")) {
                if (this.activity.warrantyPath == null) {
                    return;
                }
                DocumentViewActivity.showUploadOptions(this.activity);
                return;
            }
            // Example: "card.pdf" sets ".pdf". A path with any other ending leaves
            // pendingAddressId as it was but still shows the download options.
            if (this.activity.warrantyPath != null) {
                if (this.activity.warrantyPath.endsWith(".jpeg")) {
                    this.activity.pendingAddressId = ".jpeg";
                } else if (this.activity.warrantyPath.endsWith(".png")) {
                    this.activity.pendingAddressId = ".png";
                } else if (this.activity.warrantyPath.endsWith(".pdf")) {
                    this.activity.pendingAddressId = ".pdf";
                }
                DocumentViewActivity.showDownloadOptions(this.activity);
            }
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
