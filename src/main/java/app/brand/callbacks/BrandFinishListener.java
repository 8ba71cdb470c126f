package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;

import i1.p_2;

public final class BrandFinishListener implements p_2.a_2 {
    public final BrandActivity activity;

    public BrandFinishListener(BrandActivity activity) {
        this.activity = activity;
    }

    /**
     * Resets the activity's request counter to 0 and dismisses the no-internet dialog.
     */
    @Override
    public final void a() {
        activity.requestCount = 0;
        activity.noInternetDialog.dialog.dismiss();
    }
}
