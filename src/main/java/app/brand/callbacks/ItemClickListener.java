/*
 * Selection listener that records the tapped rack item's destination type and destination on the
 * brand activity, then requests the next step for that destination.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;

import app.core3.GraphqlQueryBuilder;
import app.listener.SelectionListener;
import model.RackItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ItemClickListener implements SelectionListener {

    public final BrandActivity activity;

    public ItemClickListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(ArrayList items, int position) {
        // position must be a valid index into items, and the entry there must be a RackItem for
        // the cast to succeed.
        String str = ((RackItem) items.get(position)).destinationType;
        BrandActivity activity = this.activity;
        activity.fallbackUrl = str;
        activity.destinationUrl = ((RackItem) items.get(position)).destination;
        // Unlike DestinationLoadCallback there is no requestCount gate, so each tap whose
        // destination is not the text "null" sends a request.
        if (!activity.destinationUrl.equals("null")) {
            try {
                BrandActivity.requestBrands(activity, GraphqlQueryBuilder.buildNextStepUrl(activity.destinationUrl, activity.userId, activity.pincode, null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
