package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;

/**
 * Closes the service-problem activity's dialog and does nothing else.
 */
public final class ServiceProblemCancelListener implements i1.p_2.a_2 {
    public final ServiceProblemActivity activity;

    @Override
    public final void a() {
        this.activity.dismiss();
    }

    public ServiceProblemCancelListener(ServiceProblemActivity activity) {
        this.activity = activity;
    }
}
