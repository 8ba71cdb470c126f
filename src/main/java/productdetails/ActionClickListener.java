/*
 * Click handler for the product details screen that returns the user to the previous screen by
 * passing its activity to ActivityNavigator.navigateBack on every click.
 */
package productdetails;

import android.view.View;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

import navigation.ActivityNavigator;

public final class ActionClickListener implements View.OnClickListener {

    public final ProductDetailsPageActivity activity;

    public ActionClickListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        ActivityNavigator.navigateBack(activity);
    }
}
