package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;

/**
 * q and t both return the fixed 50000. x never returns normally.
 */
public final class ServiceProblemRetryPolicy implements i1.r {
    public final ServiceProblemActivity activity;

    public ServiceProblemRetryPolicy(ServiceProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int q() {
        return 50000;
    }

    @Override
    public final int t() {
        return 50000;
    }

    @Override
    public final void x(i1.u_2 error) throws i1.u_2 {
        // propagates the error instead of retrying
        throw error;
    }
}
