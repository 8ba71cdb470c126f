/*
 * A click handler for the locate-dealer service tab. It sets typeLabel to "Service", gives the
 * service tab the active colors and the sale tab the inactive look, hides the keyboard and starts
 * pincode validation.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.LocateDealerActivity;

public final class LocateServiceClickListener implements View.OnClickListener {
  public final LocateDealerActivity locateDealerActivity;

  @Override
  public void onClick(View view) {
    LocateDealerActivity activity = this.locateDealerActivity;
    activity.typeLabel = "Service";
    // The token from shared preferences is passed to setRequestOpenColor along with the service
    // tab.
    String logo = activity.sharedPreferences.getToken();
    activity.setRequestOpenColor(activity, activity.serviceTab, logo);
    activity.serviceTab.setTextColor(activity.getResources().getColor(R.color.colorWhite));
    // The sale tab gets the inactive background and black text, so only one tab appears selected.
    activity.saleTab.setBackgroundResource(R.drawable.request_complete_isactive);
    activity.saleTab.setTextColor(activity.getResources().getColor(R.color.black));
    activity.hideKeyboard(view);
    // typeLabel is set first, before validatePincode runs.
    activity.validatePincode();
  }

  public LocateServiceClickListener(LocateDealerActivity locateDealerActivity) {
    this.locateDealerActivity = locateDealerActivity;
  }
}
