/*
 * Click handler that hides the provider screen's provider, gradient and pincode overlays and then
 * navigates back through ActivityNavigator.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;

import navigation.ActivityNavigator;

public final class ProviderClickListener implements View.OnClickListener {
    public final SelectProvider_Activity activity;

    public ProviderClickListener(SelectProvider_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.providerOverlay.setVisibility(View.GONE);
        activity.gradientOverlay.setVisibility(View.GONE);
        activity.pincodeOverlay.setVisibility(View.GONE);
        ActivityNavigator.navigateBack(activity);
    }
}
