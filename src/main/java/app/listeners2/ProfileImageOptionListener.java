/*
 * Handles the choice made in the profile photo action sheet. Index 0 opens the photo dialog, index
 * 1 opens ZoomImageActivity, and any other index does nothing.
 */
package app.listeners2;

import android.content.Intent;

import com.almelor.onedios.activity.ProfileActivity;
import com.almelor.onedios.activity.ZoomImageActivity;

import app.base.BaseActivity;
import app.dialogs.ImageOptionListener;

public final class ProfileImageOptionListener implements ImageOptionListener {

   public final ProfileActivity activity;

   public ProfileImageOptionListener(ProfileActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onOptionSelected(int index) {
      ProfileActivity activity = this.activity;
      if (index != 0) {
         if (index == 1) {
            BaseActivity.logDebug("pathvalue", activity.tempValue);
            BaseActivity.logDebug("strimage", activity.profileImageUrl);
            Intent intent;
            String coverPath;
            // tempValue wins whenever it is non-null; profileImageUrl is shown only when tempValue
            // is null.
            if (activity.tempValue == null) {
               intent = new Intent(activity, ZoomImageActivity.class);
               coverPath = activity.profileImageUrl;
            } else {
               intent = new Intent(activity, ZoomImageActivity.class);
               coverPath = activity.tempValue;
            }
            // The viewer receives the chosen path under the key "cover".
            intent.putExtra("cover", coverPath);
            activity.startActivity(intent);
         }
      } else {
         ProfileActivity.showPhotoDialog(activity);
      }
   }
}
