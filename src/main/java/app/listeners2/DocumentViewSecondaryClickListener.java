/*
 * Click handler for the label document on the document screen. It mirrors the invoice handler with
 * uploadType 2 and labelPath: on "Pending" it offers upload, otherwise it records the file
 * extension and offers download, but only after a network check and granted storage permission.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.almelor.onedios.activity.DocumentViewActivity;

public final class DocumentViewSecondaryClickListener implements View.OnClickListener {
    public final DocumentViewActivity activity;

    public DocumentViewSecondaryClickListener(final DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkAvailable()) {
            // uploadType 2 tells the shared dialogs that the label, not the invoice, is being
            // handled.
            activity.uploadType = 2;
            activity.requestStoragePermissions();
            // The permission flag is read right after the request, so a grant given in response to
            // this tap only takes effect on the next tap.
            if (activity.permissionGranted == 1) {
                if (activity.status.equals("Pending")) {
                    if (activity.labelPath != null) {
                        DocumentViewActivity.showUploadOptions(activity);
                    }
                } else {
                    if (activity.labelPath != null) {
                        // The extension is kept in pendingAddressId; an unknown ending leaves the
                        // old value there.
                        if (activity.labelPath.endsWith(".jpeg")) {
                            activity.pendingAddressId = ".jpeg";
                        } else if (activity.labelPath.endsWith(".png")) {
                            activity.pendingAddressId = ".png";
                        } else if (activity.labelPath.endsWith(".pdf")) {
                            activity.pendingAddressId = ".pdf";
                        }
                        // Unlike the invoice handler, download options appear only when labelPath
                        // is set.
                        DocumentViewActivity.showDownloadOptions(activity);
                    }
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
