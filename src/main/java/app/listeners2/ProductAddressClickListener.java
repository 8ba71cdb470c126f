/*
 * Opens the address list from the product information screen only while status is "Pending". It
 * passes an OrderSummary extra and request code 101, so the outcome comes back through the
 * screen's activity-result handling. Any other status ignores the click, and status must not be
 * null.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.activity.MyAddresses;
import com.almelor.onedios.activity.ProductInformationsView;

public final class ProductAddressClickListener implements View.OnClickListener {
    public final ProductInformationsView view;

    public ProductAddressClickListener(ProductInformationsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        final ProductInformationsView view1 = view;
        Intent i;
        if (view1.status.equals("Pending")) {
            i = new Intent(view1.getApplicationContext(), MyAddresses.class);
            i.putExtra("OrderSummary", "OrderSummary");
            ActivityNavigator.startActivityForResult(101, view1, i);
        }
    }
}
