package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;

/**
 * On request failure only the progress UI is dismissed, and no message is shown.
 */
public final class ServiceProblemErrorListener implements i1.p_2.a_2 {
    public final ServiceProblemActivity activity;

    public ServiceProblemErrorListener(ServiceProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.dismiss();
    }
}
