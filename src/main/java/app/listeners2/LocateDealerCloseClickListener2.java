/*
 * Closes the dealer screen by calling finish() and then ActivityNavigator.goBack on the same
 * activity.
 */
package app.listeners2;

import android.app.Activity;
import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;

import navigation.ActivityNavigator;

public final class LocateDealerCloseClickListener2 implements View.OnClickListener {
   public final LocateDealerActivityAdd activity;

   public LocateDealerCloseClickListener2(LocateDealerActivityAdd activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Activity activity = this.activity;
      activity.finish();
      // goBack runs on an activity already marked as finishing, because finish() was called first.
      ActivityNavigator.goBack(activity);
   }
}
