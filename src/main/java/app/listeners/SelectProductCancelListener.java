package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;

/**
 * Closes the select-product activity's dialog and does nothing else.
 */
public final class SelectProductCancelListener implements i1.p_2.a_2 {
    public final SelectProductActivity activity;

    @Override
    public final void a() {
        this.activity.dismiss();
    }

    public SelectProductCancelListener(SelectProductActivity activity) {
        this.activity = activity;
    }
}
