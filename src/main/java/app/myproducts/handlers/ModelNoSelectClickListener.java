/*
 * For a "Pending" order, opens the model-number selection screen through ActivityNavigator with
 * request code 101. It passes brandCategoryId under the "productId" key and brandId under
 * "brandId". Any other status leaves the tap without effect.
 */
package app.myproducts.handlers;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.ModelNoSelectActivity;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import navigation.ActivityNavigator;

public final class ModelNoSelectClickListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public ModelNoSelectClickListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyProductDetailsActivity activity = this.activity;
        if (activity.orderStatus.equals("Pending")) {
            Intent intent = new Intent(activity, ModelNoSelectActivity.class);
            intent.putExtra("productId", activity.brandCategoryId);
            intent.putExtra("brandId", activity.brandId);
            ActivityNavigator.startForResult(101, activity, intent);
        }
    }
}
