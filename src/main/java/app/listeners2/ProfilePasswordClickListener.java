/*
 * Validates the change-password form and shows the first failing rule as a Snackbar, or sends the
 * change request when every rule passes. The checks run in order: old password empty, old password
 * longer than the stored one, new password empty, new password under 8 characters, new password
 * equal to the stored old one.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.ProfileActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;

import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

public final class ProfilePasswordClickListener implements View.OnClickListener {

   public final ProfileActivity activity;


   public ProfilePasswordClickListener(ProfileActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      int tag = ProfileActivity.defaultCode;
      ProfileActivity activity = this.activity;
      int msg;
      ((InputMethodManager) activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
         .hideSoftInputFromWindow(activity.oldPasswordField.getWindowToken(), 0);
      // tempText keeps the new password on the activity.
      activity.tempText = activity.newPasswordField.getText().toString();
      // This local holds the typed old password, while activity.oldPassword is the stored value it
      // is checked against.
      String oldPassword = activity.oldPasswordField.getText().toString();
      if (activity.oldPasswordField.getText().toString().length() == 0) {
         msg = R.string.Please_enter_old_password;
      } else if (activity.oldPassword.length() < activity.oldPasswordField.getText().toString().length()) {
         // An entered old password longer than the stored one cannot match
         msg = R.string.Please_enter_correct_old_password;
      } else if (activity.newPasswordField.getText().length() == 0) {
         msg = R.string.Please_enter_new_password;
      } else if (activity.newPasswordField.length() < 8) {
         // A new password such as "abc1234" has 7 characters and stops here.
         msg = R.string.Password_should_be_atleast_characters;
      } else {
         // The new password is compared with the stored old password, not with the typed one.
         if (!activity.oldPassword.equals(activity.tempText)) {
            if (activity.isNetworkConnectedCached()) {
               try {
                  String data = GraphqlQueryBuilder.buildChangePasswordUrl(oldPassword, activity.tempText);
                  // Failures of the change request go to EmptyErrorListener2.
                  ProfileAuthRequest request = new ProfileAuthRequest(activity, data, new ChangePasswordResponseListener(activity), new EmptyErrorListener2());
                  RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
               } catch (Exception e) {
                  e.printStackTrace();

                  try {
                     activity.errorReporter.logError(e, activity.userId, "", "");
                  } catch (UnsupportedEncodingException e1) {
                     e1.printStackTrace();
                  }

               }

            } else {
               // Offline, imagePicker shows the internet dialog instead of a Snackbar.
               activity.imagePicker.showInternetDialog();
            }
            // Returning here skips the Snackbar, so a sent request or the offline dialog shows no
            // extra message.
            return;
         }

         msg = R.string.Old_password_and_new_password_must_be_different;
      }

      // A duration of -1 is Snackbar's short length.
      Snackbar.make(v, activity.getString(msg), -1).show();
   }
}
