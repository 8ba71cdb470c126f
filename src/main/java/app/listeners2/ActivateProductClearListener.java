/*
 * Click handler that clears the dealer chosen on the activate-product screen by nulling the
 * activity's locationId and emptying its dealer text view.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.ActivateProductActivit;

public final class ActivateProductClearListener implements View.OnClickListener {

    public final ActivateProductActivit activity;

    public ActivateProductClearListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivateProductActivit activateProductActivit = this.activity;
        activateProductActivit.locationId = null;
        activateProductActivit.dealerView.setText(null);
    }
}
