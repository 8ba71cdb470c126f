/*
 * Switches the dealer locator to service mode and restyles the two toggle buttons. The service
 * button gets the active colour through setRequestOpenColor and white text, and the sale button
 * gets the request_complete_isactive background and black text. type is set to "Service" before
 * validatePincode runs, so the check uses the new mode.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.LocateDealerActivityAdd;

public final class LocateDealerServiceClickListener implements View.OnClickListener {
    public final LocateDealerActivityAdd activity;


    public LocateDealerServiceClickListener(LocateDealerActivityAdd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final LocateDealerActivityAdd activity1 = activity;
        activity1.type = "Service";
        activity1.setRequestOpenColor(activity1, activity1._service, activity1.session.getAccessToken());
        activity1._service.setTextColor(activity1.getResources().getColor(R.color.colorWhite));
        activity1._sale.setBackgroundResource(R.drawable.request_complete_isactive);
        activity1._sale.setTextColor(activity1.getResources().getColor(R.color.black));
        activity1.hideKeyboard(v);
        activity1.validatePincode();
    }
}
