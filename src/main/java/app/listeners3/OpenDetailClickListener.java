/*
 * Opens DetailActivity from the product details page, passing variantText as id, destinationUrl as
 * destinationUrl and warrantyItems as listTerm, and starts it through ActivityNavigator. The page
 * object itself serves as the Intent's Context.
 */
package app.listeners3;

import android.content.Intent;
import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.activity.DetailActivity;
import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

public final class OpenDetailClickListener implements View.OnClickListener {

    public final ProductDeatailsPageFragment fragment;

    public OpenDetailClickListener(ProductDeatailsPageFragment productDeatailsPageFragment) {
        this.fragment = productDeatailsPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductDeatailsPageFragment productDeatailsPageFragment = this.fragment;
        Intent intent = new Intent(productDeatailsPageFragment, (Class<?>) DetailActivity.class);
        // ProductDetailsResponseListener replaces variantText with the model id, so a tap before
        // that response sends whatever value it held earlier.
        intent.putExtra("id", productDeatailsPageFragment.variantText);
        intent.putExtra("destinationUrl", productDeatailsPageFragment.destinationUrl);
        intent.putExtra("listTerm", productDeatailsPageFragment.warrantyItems);
        ActivityNavigator.startActivity(productDeatailsPageFragment, intent);
    }
}
