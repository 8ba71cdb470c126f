/*
 * Opens the address-selection screen from the product details screen, but only when the order
 * status is exactly "Pending". For any other status the tap has no effect.
 */
package app.myproducts.handlers;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.MyAddresses;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;

public final class AddressClickListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public AddressClickListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyProductDetailsActivity activity = this.activity;
        if (activity.orderStatus.equals("Pending")) {
            Intent i = new Intent(activity, MyAddresses.class);
            i.putExtra("OrderSummary", "OrderSummary");
            // The result returns to the activity under request code 101. The dealer-location and
            // model-number screens use the same code.
            activity.startActivityForResult(i, 101);
        }
    }
}
