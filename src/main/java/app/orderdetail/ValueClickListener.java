/*
 * Click handler for a nested value entry that throttles clicks through the parent ProductAdapter's
 * clickCount.
 */
package app.orderdetail;

import android.os.Handler;
import android.view.View;

import app.model2.ServiceDetails;

public final class ValueClickListener implements View.OnClickListener {
    public
    final ValueAdapter adapter;
    public
    final ServiceDetails item;

    public ValueClickListener(ValueAdapter valueAdapter, int i, ServiceDetails serviceDetails) {
        this.adapter = valueAdapter;
        this.item = serviceDetails;
    }

    @Override
    public void onClick(View view) {
        ValueAdapter valueAdapter = this.adapter;
        ProductCallback productCallback = (ProductCallback) valueAdapter.callback;
        int i = productCallback.adapter.clickCount;
        ProductAdapter productAdapter = productCallback.adapter;
        // A click counts only while clickCount is 0; it then raises the gate to 1 and reads the
        // item's city.
        if (i == 0) {
            productAdapter.clickCount = productAdapter.clickCount + 1;
            String str = this.item.city;
        }
        // Every click, counted or not, schedules a reset 1000 ms later on the current thread's
        // looper. For example, clicks at 0 and 500 ms raise the gate once and reset it at 1000 ms
        // and again at 1500 ms.
        new Handler().postDelayed(new ResetCountRunnable(productCallback), 1000);
    }
}
