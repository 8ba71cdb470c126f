/*
 * Holds the service problem activity as a ServiceTabAdapter.ServiceTabListener. It declares no
 * methods, so it relies only on the interface's default methods.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;

import app.adapters3.ServiceTabAdapter;

public final class ServiceProblemListener implements ServiceTabAdapter.ServiceTabListener {
    public final ServiceProblemActivity activity;

    public ServiceProblemListener(ServiceProblemActivity activity) {
        this.activity = activity;
    }

}
