package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;

import i1.r;
import i1.u_2;

/**
 * Holds the profile activity so that x can close its progress dialog.
 */
public final class MyProfileRetryPolicy implements r {
    public final MyProfileActivity activity;

    public MyProfileRetryPolicy(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int q() {
        return 10000;
    }

    @Override
    public final int t() {
        return 10000;
    }

    @Override
    public final void x(u_2 error) throws u_2 {
        activity.dismiss();
        throw error;
    }
}
