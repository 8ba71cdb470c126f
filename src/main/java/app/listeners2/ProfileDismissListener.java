/*
 * Volley error listener for the profile screen that responds to any failure only by calling the
 * activity's dismiss, ignoring the error details.
 */
package app.listeners2;

import com.almelor.onedios.activity.ProfileActivity;
import com.android.volley.Response;

public final class ProfileDismissListener implements Response.ErrorListener {
   public final ProfileActivity activity;

   public ProfileDismissListener(ProfileActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onErrorResponse(com.android.volley.VolleyError error) {
      this.activity.dismiss();
   }
}
