/*
 * Click handler that opens DetailActivity. It passes three extras: the current model id
 * (pendingDestination, set by ProductModelListener), the activity's destinationUrl, and the
 * offerItems list.
 */
package productdetails;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.DetailActivity;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

import navigation.ActivityNavigator;

public final class OpenDetailClickListener implements View.OnClickListener {

    public final ProductDetailsPageActivity activity;

    public OpenDetailClickListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {

        Intent detailIntent = new Intent(activity, DetailActivity.class);
        detailIntent.putExtra("id", activity.pendingDestination);
        detailIntent.putExtra("destinationUrl", activity.destinationUrl);
        // offerItems is filled by TechnicalSpecificationListener from non-"Policy" post
        // categories. If that reply has not arrived, the list holds only what was there before.
        detailIntent.putExtra("listTerm", activity.offerItems);
        ActivityNavigator.startActivity(activity, detailIntent);

    }
}
