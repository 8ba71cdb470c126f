package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;

/**
 * Completion hook for profile requests.
 */
public final class ProfileCompleteListener implements i1.p_2.a_2 {
    public final MyProfileActivity activity;

    public ProfileCompleteListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.requestCount = 0;
        activity.dismiss();
    }
}
