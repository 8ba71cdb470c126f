/*
 * Handles a selection from a list of RackItem entries: it stores the chosen item's destination
 * type and URL on the activity and passes the built next-step URL to callNextStep. Unlike
 * DestinationClickListener it checks no clickLock, so repeated selections each start a request.
 */
package app.payment.subscriber;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;

import app.core3.GraphqlQueryBuilder;

import app.listener.SelectionListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import model.RackItem;

public final class ListItemClickListener implements SelectionListener {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public ListItemClickListener(Subscriber_TransactionDetailPage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(ArrayList arrayList, int i) {
        // The list must hold a RackItem at index i; another element type throws
        // ClassCastException.
        String destinationType = ((RackItem) arrayList.get(i)).destinationType;
        Subscriber_TransactionDetailPage_Activity activity = this.activity;
        activity.destinationType = destinationType;
        String destinationUrl = activity.destinationUrl = ((RackItem) arrayList.get(i)).destinationUrl;
        try {
            activity.callNextStep(
                    GraphqlQueryBuilder.buildNextStepUrl(destinationUrl, activity.userId, activity.pincode, null));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
