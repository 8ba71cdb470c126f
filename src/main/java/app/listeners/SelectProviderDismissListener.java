package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;

import i1.p_2;

/**
 * Error callback paired with SelectProviderAuthRequest. It only calls dismiss() on the activity.
 */
public final class SelectProviderDismissListener implements p_2.a_2 {
    public final SelectProvider_Activity activity;

    public SelectProviderDismissListener(SelectProvider_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.dismiss();
    }
}
