/*
 * Sets upload type 5 and, when the network is up, the permission flag is 1 and other3Path is set,
 * opens the upload options. Without a network it shows a toast.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.almelor.onedios.activity.DocumentViewActivity;

public final class DocumentViewClickListener implements View.OnClickListener {
    public final DocumentViewActivity activity;

    public DocumentViewClickListener(DocumentViewActivity documentViewActivity) {
        this.activity = documentViewActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isNetworkAvailable()) {
            this.activity.uploadType = 5;
            this.activity.requestStoragePermissions();
            // The flag is read right after requestStoragePermissions returns, so options open on
            // this click only if the flag is already 1.
            if (this.activity.permissionGranted == 1) {
                if (this.activity.other3Path != null) {
                    DocumentViewActivity.showUploadOptions(this.activity);
                }
            }
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
    }
}
