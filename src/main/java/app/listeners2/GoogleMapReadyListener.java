/*
 * Holds a reference to GoogleMapActivity while implementing MapHelper.MapReadyListener. It
 * declares no methods of its own.
 */
package app.listeners2;

import app.map.MapHelper;
import com.almelor.onedios.activity.GoogleMapActivity;

public final class GoogleMapReadyListener implements MapHelper.MapReadyListener {
   public final GoogleMapActivity mapActivity;

   public GoogleMapReadyListener(GoogleMapActivity activity) {
      this.mapActivity = activity;
   }
}
