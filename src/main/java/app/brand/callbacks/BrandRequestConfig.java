package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;

/**
 * Fixed settings for brand requests. q and t both return 10000.
 */
public final class BrandRequestConfig implements i1.r {
    public final BrandActivity activity;

    public BrandRequestConfig(BrandActivity activity) {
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
    public final void x(i1.u_2 volleyError) throws i1.u_2 {
        activity.noInternetDialog.dialog.dismiss();
        throw volleyError;
    }
}
