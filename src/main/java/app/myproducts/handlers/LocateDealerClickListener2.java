/*
 * Opens LocateDealerActivityAdd with the product URL and order number as extras, but only while
 * orderStatus equals "Pending". It uses request code 101, the same code as the address and model
 * screens, so results from these screens arrive with the same code. A null orderStatus would throw
 * on the equals call.
 */
package app.myproducts.handlers;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.LocateDealerActivityAdd;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

public final class LocateDealerClickListener2 implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public LocateDealerClickListener2(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        if (myProductDetails_New_Activity.orderStatus.equals("Pending")) {
            Intent intent = new Intent(myProductDetails_New_Activity, LocateDealerActivityAdd.class);
            intent.putExtra("url", myProductDetails_New_Activity.productUrl);
            intent.putExtra("order_no", myProductDetails_New_Activity.orderNo);
            myProductDetails_New_Activity.startActivityForResult(intent, 101);
        }
    }
}
