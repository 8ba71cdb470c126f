/*
 * Handles a tap on an additional-info row by walking from the adapter to the order details
 * activity. On the first tap it sends the next-step order request for the item's city. Counters on
 * OrderDetailsAdapter and on the activity stop repeat taps from sending again, and runnables are
 * posted on a Handler to run one second later.
 */
package app.navigation;

import android.os.Handler;
import android.view.View;

import app.adapters2.OrderDetailsAdapter;
import app.adapters2.OrderItemCallback;
import app.adapters2.ResetSelectionTask;
import app.core3.GraphqlQueryBuilder;
import app.listeners2.HolderResetScaleRunnable;
import app.listeners2.OrderDetailsHolder;
import app.model2.ServiceDetails;

import com.almelor.onedios.activity.MyOrderProductDetails;

import java.io.UnsupportedEncodingException;

public final class DetailClickListener implements View.OnClickListener {
    public final ServiceDetails item;
    public final AdditionalInfoAdapter adapter;

    public DetailClickListener(AdditionalInfoAdapter adapter, int position, ServiceDetails serviceDetails) {
        this.adapter = adapter;

        this.item = serviceDetails;
    }

    @Override
    public void onClick(View v) {
        AdditionalInfoAdapter adapter = this.adapter;
        OrderItemCallback callback = (OrderItemCallback) adapter.clickListener;
        OrderDetailsAdapter owner = callback.owner;
        // only the first tap is handled
        if (owner.pendingIndex == 0) {
            // Raising pendingIndex above 0 makes later taps skip this block until something sets
            // it back to 0.
            owner.pendingIndex++;
            String city = item.city;
            if (city != null) {
                OrderDetailsHolder holder = (OrderDetailsHolder) owner.listener;
                MyOrderProductDetails activity = holder.activity;
                // amountValue is a second guard on the activity: the request is sent only while it
                // is 0.0, and it is raised to 1.0 before sending.
                if (activity.amountValue == 0.0d) {
                    activity.amountValue += 1.0d;
                    try {
                        MyOrderProductDetails.sendOrderRequest(activity, GraphqlQueryBuilder.buildNextStepUrl(city, activity.userId, activity.preferenceValue, activity.preferenceDetail));
                    } catch (UnsupportedEncodingException e) {
                        // If URL encoding fails, no request is sent, but both guards stay raised.
                        e.printStackTrace();
                    }
                }
                new Handler().postDelayed(new HolderResetScaleRunnable(holder), 1000);
            }
        }
        // This delayed task is posted on every tap, including taps that the guard ignored.
        new Handler().postDelayed(new ResetSelectionTask(callback), 1000);
    }

}
