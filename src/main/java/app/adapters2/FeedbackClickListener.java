/*
 * Opens the feedback screen for one order item, sending the item's code as request_id along with
 * the details activity's destinationUrl. It asks ActivityNavigator to start the screen for a
 * result with request code 101, from the details activity.
 */
package app.adapters2;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;

import app.listeners2.OrderDetailsHolder;

import app.model2.SearchResult;

import navigation.ActivityNavigator;

public final class FeedbackClickListener implements View.OnClickListener {
    public final OrderDetailsAdapter owner;
    public final SearchResult item;
    public FeedbackClickListener(OrderDetailsAdapter owner, SearchResult item) { this.owner = owner; this.item = item; }
    @Override
    public void onClick(View view) {
                    // The adapter's listener must be an OrderDetailsHolder; the holder supplies
                    // the activity used as both the launch context and the source of
                    // destinationUrl.
                    OrderDetailsHolder holder = (OrderDetailsHolder) owner.listener;
                    String requestNumber = item.code;
                    Intent feedbackIntent = new Intent(
                            holder.activity,
                            FeedbackActivity.class);
                    // Both of these extras carry the fixed value "dc"; only request_id and
                    // destinationUrl vary from call to call.
                    feedbackIntent.putExtra("orderNumberRequest", "dc");
                    feedbackIntent.putExtra("requestNumber", "dc");
                    feedbackIntent.putExtra("request_id", requestNumber);
                    feedbackIntent.putExtra("destinationUrl", holder.activity.destinationUrl);
                    ActivityNavigator.startActivityForResult(101, holder.activity, feedbackIntent);
    }
}
