package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;

/**
 * q() and t() both return the same constant, 50000, so each must be changed on its own.
 */
public final class ServiceProblemRetryPolicy2 implements i1.r {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemRetryPolicy2(ServiceProblemNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }

    @Override
    public void x(i1.u_2 error) throws i1.u_2 {
        // propagates the error instead of retrying
        throw error;
    }
}
