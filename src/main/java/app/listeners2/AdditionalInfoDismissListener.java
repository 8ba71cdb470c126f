package app.listeners2;

import com.almelor.onedios.activity.AdditionalInfoPageActivity;

/**
 * Error callback for AdditionalInfoAuthRequest that only calls the activity's dismiss().
 */
public final class AdditionalInfoDismissListener implements i1.p_2.a_2 {
    public final AdditionalInfoPageActivity activity;

    public AdditionalInfoDismissListener(AdditionalInfoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.dismiss();
    }
}
