package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProductOption;

public final class ProductOptionCancelListener implements i1.p_2.a_2 {
    public final SelectProductOption activity;

    public ProductOptionCancelListener(SelectProductOption activity) {
        this.activity = activity;
    }

    /**
     * Only calls dismiss() on the activity. No message or retry follows.
     */
    @Override
    public void a() {
        activity.dismiss();
    }
}
