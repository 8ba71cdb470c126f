package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;

/**
 * Second listener passed to ServiceProblemRequest22. It only calls the activity's dismiss().
 */
public final class ServiceProblemDismissListener implements i1.p_2.a_2 {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemDismissListener(ServiceProblemNewActivity serviceProblemNewActivity) {
        this.activity = serviceProblemNewActivity;
    }

    @Override
    public final void a() {
        this.activity.dismiss();
    }
}
