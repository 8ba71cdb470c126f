/*
 * Keeps a ServiceProblemNewActivity for ServiceHeaderAdapter's listener interface; the body adds
 * no methods and only carries the activity reference.
 */
package app.listeners;

import app.adapters3.ServiceHeaderAdapter;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;

public final class ServiceProblemCallback implements ServiceHeaderAdapter.ServiceHeaderListener {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemCallback(ServiceProblemNewActivity activity) {
        this.activity = activity;
    }
}
