package app.listeners2;

import com.almelor.onedios.activity.ProfileActivity;

/**
 * Both q() and t() return a fixed 50000, whatever the request.
 */
public final class ProfileRetryPolicy implements i1.r {
    public final ProfileActivity activity;

    public ProfileRetryPolicy(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final int q() {
        return 50000;
    }

    @Override
    public final int t() {
        return 50000;
    }

    // Closes the progress dialog when the request gives up.
    @Override
    public final void x(i1.u_2 error) throws i1.u_2 {
        this.activity.dismiss();
        throw error;
    }
}
