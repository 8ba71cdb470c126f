/*
 * Handles a failed address request by closing progressDialog9 and clearing window flag 16. It
 * shows the connectivity toast only when the device is offline, so other failures produce no
 * message.
 */
package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.AddAddresses;

import app.base.BaseActivity;
import com.android.volley.Response;

public final class AddAddressesErrorListener implements Response.ErrorListener {
   public final AddAddresses activity;

   public AddAddressesErrorListener(AddAddresses activity) {
      this.activity = activity;
   }

   @Override
   public final void onErrorResponse(com.android.volley.VolleyError error) {
      AddAddresses activity = this.activity;

      activity.progressDialog9.dismiss();
      activity.getWindow().clearFlags(16);
      if (!activity.isNetworkConnectedCached()) {
         BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
      }
   }

}
