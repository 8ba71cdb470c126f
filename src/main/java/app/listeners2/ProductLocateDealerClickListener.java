/*
 * Opens the dealer locator from the product information screen when status is "Pending". It passes
 * the order number as order_no and starts it for a result with request code 101. Any other status
 * ignores the click, and status must be non-null.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.activity.LocateDealerActivity;
import com.almelor.onedios.activity.ProductInformationsView;

public final class ProductLocateDealerClickListener implements View.OnClickListener {
    public final ProductInformationsView view;

    public ProductLocateDealerClickListener(ProductInformationsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final ProductInformationsView view1 = view;
        Intent j;
        if (view1.status.equals("Pending")) {
            j = new Intent(view1.getApplicationContext(),LocateDealerActivity.class);
            j.putExtra("order_no", view1.orderNo);
            ActivityNavigator.startActivityForResult(101, view1, j);
        }
    }
}
