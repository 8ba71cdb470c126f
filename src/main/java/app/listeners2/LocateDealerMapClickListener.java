/*
 * Opens the map picker from the locate-dealer screen when location permission is recorded as
 * granted; otherwise it only starts the permission check.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.GoogleMapActivity;
import com.almelor.onedios.activity.LocateDealerActivityAdd;

public final class LocateDealerMapClickListener implements View.OnClickListener {
   public final LocateDealerActivityAdd activity;

   public LocateDealerMapClickListener(LocateDealerActivityAdd activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      LocateDealerActivityAdd activity = this.activity;
      if(activity.permissionGranted == 1) {
         // The result comes back tagged with request code 101.
         activity.startActivityForResult(new Intent(activity, GoogleMapActivity.class), 101);
      } else {
         // The map is not opened after this; the user has to tap again.
         activity.checkLocationPermission();
      }
   }
}
