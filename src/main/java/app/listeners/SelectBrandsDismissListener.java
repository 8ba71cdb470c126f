package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;

/**
 * Second listener passed to SelectBrandsRequest. It only dismisses the brands progress dialog.
 */
public final class SelectBrandsDismissListener implements i1.p_2.a_2 {
    public final SelectBrandsActivity activity;

    public SelectBrandsDismissListener(SelectBrandsActivity selectBrandsActivity) {
        this.activity = selectBrandsActivity;
    }

    @Override
    public final void a() {
        this.activity.progressDialog19.dismiss();
    }
}
