/*
 * Opens ModelNoSelectActivity with the current productId and brandId under the keys "productId"
 * and "brandId", but only while orderStatus equals "Pending". It passes request code 101 to
 * ActivityNavigator.startForResult, the same code the address and dealer handlers use.
 */
package app.myproducts.handlers;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.ModelNoSelectActivity;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import navigation.ActivityNavigator;

public final class PendingEditClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public PendingEditClickListener(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public void onClick(View view) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        String productIdKey = "productId";
        String brandIdKey = "brandId";
        // Any other status, including an empty string, makes the click do nothing, and a null
        // orderStatus would throw.
        if (myProductDetails_New_Activity.orderStatus.equals("Pending")) {
            Intent intent = new Intent(myProductDetails_New_Activity, ModelNoSelectActivity.class);
            intent.putExtra(productIdKey, myProductDetails_New_Activity.productId);
            intent.putExtra(brandIdKey, myProductDetails_New_Activity.brandId);
            ActivityNavigator.startForResult(101, myProductDetails_New_Activity, intent);
        }
    }
}
