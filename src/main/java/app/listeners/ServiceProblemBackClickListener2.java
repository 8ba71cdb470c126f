/*
 * Back click handler for the service problem screen: any click, whatever view raised it, passes
 * the activity to ActivityNavigator.close to leave the screen.
 */
package app.listeners;

import android.view.View;

import navigation.ActivityNavigator;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;

public final class ServiceProblemBackClickListener2 implements android.view.View.OnClickListener {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemBackClickListener2(ServiceProblemNewActivity serviceProblemNewActivity) {
        this.activity = serviceProblemNewActivity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.close(this.activity);
    }
}
