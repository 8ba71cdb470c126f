/*
 * For a "Pending" order, opens the dealer-location screen with the product URL and order number as
 * extras and waits for its result under request code 101. For any other status the tap is ignored.
 */
package app.myproducts.handlers;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;

public final class LocateDealerClickListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public LocateDealerClickListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyProductDetailsActivity activity = this.activity;
        if (activity.orderStatus.equals("Pending")) {
            Intent i = new Intent(activity, LocateDealerActivityAdd.class);
            i.putExtra("url", activity.productUrl);
            i.putExtra("order_no", activity.orderNo);
            activity.startActivityForResult(i, 101);
        }
    }
}
