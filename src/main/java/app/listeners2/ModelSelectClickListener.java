/*
 * Click handler on the product information screen. Taps do nothing unless status is exactly
 * Pending.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.ModelNoSelectActivity;
import com.almelor.onedios.activity.ProductInformationsView;

import navigation.ActivityNavigator;

/** Opens model selection for a pending order; the result returns under request code 101. */
public final class ModelSelectClickListener implements View.OnClickListener {
    public final ProductInformationsView view;

    public ModelSelectClickListener(ProductInformationsView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The equals check is case-sensitive, so a status of "pending" will not open the picker.
        if (view.status.equals("Pending")) {
            Intent intent = new Intent(view, ModelNoSelectActivity.class);
            // categoryId travels as productId and brandId as brandId to ModelNoSelectActivity.
            intent.putExtra("productId", view.categoryId);
            intent.putExtra("brandId", view.brandId);
            // ActivityNavigator.startForResult takes the request code first, then the caller and
            // the intent.
            ActivityNavigator.startForResult(101, view, intent);
        }
    }
}
