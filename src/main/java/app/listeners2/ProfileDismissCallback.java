package app.listeners2;

import com.almelor.onedios.activity.ProfileActivity;

/**
 * Callback whose single action is calling dismiss() on the profile screen.
 */
public final class ProfileDismissCallback implements i1.p_2.a_2 {
    public final ProfileActivity activity;

    public ProfileDismissCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void a() {
        this.activity.dismiss();
    }
}
