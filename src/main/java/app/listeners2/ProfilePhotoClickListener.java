/*
 * Responds to a tap on the profile photo. It opens the photo dialog directly when there is no
 * stored image. Otherwise it shows an action sheet built from activity.uploadOptions, in
 * primary-color styling, whose choice goes to ProfileImageOptionListener.
 */
package app.listeners2;

import android.view.View;

import app.ui.ActionSheetBuilder;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.ProfileActivity;

public final class ProfilePhotoClickListener implements View.OnClickListener {
   public final ProfileActivity activity;

   public ProfilePhotoClickListener(ProfileActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // Without a stored image the photo dialog opens directly; otherwise the option sheet is shown
      if (!activity.profileImageUrl.equals("null") && !activity.profileImageUrl.equals("")) {
         // The action sheet dismisses on an outside touch and uses colorPrimary for its primary,
         // secondary and text colors.
         ActionSheetBuilder buildr = new ActionSheetBuilder(activity, activity.uploadOptions)
            .setStyle()
            .setDismissOnTouch()
            .setPrimaryColor(activity.getResources().getColor(R.color.colorPrimary))
            .setSecondaryColor(activity.getResources().getColor(R.color.colorPrimary))
            .setTextColor(activity.getResources().getColor(R.color.colorPrimary));

         // ProfileImageOptionListener turns index 0 into the photo dialog and index 1 into the
         // zoomed image.
         buildr.show(new ProfileImageOptionListener(activity));
      } else {
         ProfileActivity.showPhotoDialog(activity);
      }
   }
}
