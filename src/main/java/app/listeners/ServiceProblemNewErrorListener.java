package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;

/**
 * On request failure only the progress UI is dismissed, and no message is shown.
 */
public final class ServiceProblemNewErrorListener implements i1.p_2.a_2 {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemNewErrorListener(ServiceProblemNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.dismiss();
    }
}
