/*
 * Handles the first of the two "other" document buttons. When online it sets uploadType to 3 and
 * asks for storage permissions. It opens the upload options only when permissionGranted is 1 and
 * other1Path is set; offline it shows a toast.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import com.almelor.onedios.activity.DocumentViewActivity;

public final class DocumentViewPrimaryClickListener2 implements View.OnClickListener {

   public final DocumentViewActivity activity;

   public DocumentViewPrimaryClickListener2(DocumentViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      DocumentViewActivity activity = this.activity;
      if (activity.isNetworkAvailable()) {
         activity.uploadType = 3;
         activity.requestStoragePermissions();
         // permissionGranted is read as it stands right after requestStoragePermissions returns.
         if (activity.permissionGranted == 1) {
            if (activity.other1Path != null) {
               DocumentViewActivity.showUploadOptions(activity);
            }
         }
      } else {
         Toast.makeText(activity.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
      }
   }
}
