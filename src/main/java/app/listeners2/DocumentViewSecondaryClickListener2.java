/*
 * Handles the second "other" document button. It mirrors the first button's handler but sets
 * uploadType to 4 and needs other2Path to be non-null before opening the upload options. Offline
 * it shows a toast.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.almelor.onedios.activity.DocumentViewActivity;

public final class DocumentViewSecondaryClickListener2 implements View.OnClickListener {

   public final DocumentViewActivity activity;

   public DocumentViewSecondaryClickListener2(DocumentViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      DocumentViewActivity activity = this.activity;
      if (activity.isNetworkAvailable()) {
         activity.uploadType = 4;
         activity.requestStoragePermissions();
         // The check uses permissionGranted as it stands right after requestStoragePermissions
         // returns.
         if (activity.permissionGranted == 1) {
            if (activity.other2Path != null) {
               DocumentViewActivity.showUploadOptions(activity);
            }
         }
      } else {
         Toast.makeText(activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
      }
   }
}
