package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;

/**
 * Closes the select-provider activity's dialog and does nothing else.
 */
public final class SelectProviderCancelListener implements i1.p_2.a_2 {
    public final SelectProvider_Activity activity;

    @Override
    public final void a() {
        this.activity.dismiss();
    }

    public SelectProviderCancelListener(SelectProvider_Activity activity) {
        this.activity = activity;
    }
}
