/*
 * Handles a tap on an entry of a RackItem list. The item's name becomes the activity's pendingUrl
 * and its title becomes destinationUrl, and a next-step cart update is requested from those
 * values. Unlike DestinationSelectListener, it applies no pageIndex guard.
 */
package app.adapter2;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;

import app.core3.GraphqlQueryBuilder;
import app.listener.SelectionListener;
import model.RackItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ItemClickListener implements SelectionListener {
    public final ModelNew_Activity activity;

    public ItemClickListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(ArrayList list, int position) {
        // The list is raw, so an element that isn't a RackItem throws ClassCastException here.
        this.activity.pendingUrl =
                ((RackItem) list.get(position)).name;
        this.activity.destinationUrl =
                ((RackItem) list.get(position)).title;
        try {
            ModelNew_Activity.requestCartUpdate(this.activity, GraphqlQueryBuilder.buildNextStepUrl(this.activity.destinationUrl, this.activity.userId, this.activity.pincode, null));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
