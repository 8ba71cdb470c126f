/*
 * Opens the address screen for a product order, but only while the activity's orderStatus equals
 * "Pending". The screen is started for a result with request code 101, so its result returns to
 * the product details activity with that code.
 */
package app.myproducts.handlers;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.MyAddresses;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

public final class AddressesClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public AddressesClickListener(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        // equals is called on orderStatus, so the field must be non-null when the view is tapped.
        // Any other status, including an empty one, makes the click do nothing.
        if (myProductDetails_New_Activity.orderStatus.equals("Pending")) {
            Intent intent = new Intent(myProductDetails_New_Activity, MyAddresses.class);
            intent.putExtra("OrderSummary", "OrderSummary");
            myProductDetails_New_Activity.startActivityForResult(intent, 101);
        }
    }
}
