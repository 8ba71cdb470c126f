/*
 * Click handler that opens the cart screen (CardViewActivity) through
 * ActivityNavigator.startActivity with the product activity as context.
 */
package productdetails;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

import navigation.ActivityNavigator;

public final class OpenCartClickListener implements View.OnClickListener {

    public final ProductDetailsPageActivity activity;

    public OpenCartClickListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {

        ActivityNavigator.startActivity(activity, new Intent(activity, CardViewActivity.class));
        CardViewActivity cardViewActivity = CardViewActivity.currentInstance;

    }
}
