package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;

/**
 * Second listener passed to SelectProductRequest2. It only calls the activity's dismiss().
 */
public final class SelectProductDismissListener implements i1.p_2.a_2 {
    public final SelectProductActivity activity;

    public SelectProductDismissListener(SelectProductActivity selectProductActivity) {
        this.activity = selectProductActivity;
    }

    @Override
    public final void a() {
        this.activity.dismiss();
    }
}
