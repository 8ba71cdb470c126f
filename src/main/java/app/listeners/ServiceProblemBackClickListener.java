/*
 * Click listener for the service problem screen's back control. Each click passes the activity to
 * ActivityNavigator.goBack and does nothing more.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;

import navigation.ActivityNavigator;

public final class ServiceProblemBackClickListener implements View.OnClickListener {
    public final ServiceProblemActivity activity;

    public ServiceProblemBackClickListener(ServiceProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.goBack(activity);
    }
}
