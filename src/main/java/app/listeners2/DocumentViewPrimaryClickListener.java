/*
 * Click handler for the invoice document on the document screen. It needs a network connection and
 * granted storage permission. While the status is "Pending" it offers upload options; otherwise it
 * records the file extension and offers download options.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.almelor.onedios.activity.DocumentViewActivity;

public final class DocumentViewPrimaryClickListener implements View.OnClickListener {
    public final DocumentViewActivity activity;

    public DocumentViewPrimaryClickListener(final DocumentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkAvailable()) {
            // uploadType 1 marks the invoice, as opposed to 2 for the label in the secondary
            // listener, so the shared upload and download dialogs know which document is meant.
            activity.uploadType = 1;
            activity.requestStoragePermissions();
            // Permission is checked right after the request, so this click goes on only when
            // permission was already granted; a fresh grant needs another tap.
            if (activity.permissionGranted == 1) {
                if (activity.status.equals("Pending")) {
                    if (activity.invoicePath != null) {
                        DocumentViewActivity.showUploadOptions(activity);
                    }
                } else {
                    if (activity.invoicePath != null) {
                        // Only .jpeg, .png and .pdf are recognised; any other ending leaves
                        // pendingAddressId holding its previous value.
                        if (activity.invoicePath.endsWith(".jpeg")) {
                            activity.pendingAddressId = ".jpeg";
                        } else if (activity.invoicePath.endsWith(".png")) {
                            activity.pendingAddressId = ".png";
                        } else if (activity.invoicePath.endsWith(".pdf")) {
                            activity.pendingAddressId = ".pdf";
                        }
                    }
                    // The download options are shown even when invoicePath is null.
                    DocumentViewActivity.showDownloadOptions(activity);
                }
            }
        } else {
            // The toast uses the application context and fires without checking permission.
            Toast.makeText(activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
