/*
 * Starts an order request for the URL of a selected item, guarded by two one-second gates against
 * repeated taps. The adapter's selectedIndex gates this handler and the details activity's
 * pendingCount gates the request itself; each is set to 1 before the work and is meant to be
 * cleared by a runnable posted one second later. The URL is stored in the activity's savedState,
 * turned into a request string from that state plus the activity's user and preference fields, and
 * sent through the activity's static send method.
 */
package app.adapters2;

import android.os.Handler;

import com.almelor.onedios.activity.MyOrderProductDetails;

import app.base.BaseActivity;

import app.core3.GraphqlQueryBuilder;

import app.listeners2.OrderDetailsHolder;
import app.listeners2.ResetBusyFlagRunnable;

import app.request.adapter.RequestAdapter;

import app.request.model.ActivityItem;

import java.io.UnsupportedEncodingException;

public final class ApiResponseHandler implements RequestAdapter.RequestSelectListener {

    /**
     * Adapter whose selectedIndex and listener this handler reads and writes; its listener must be
     * an OrderDetailsHolder or the cast below throws ClassCastException.
     */
    public final OrderDetailsAdapter host;

        public ApiResponseHandler(OrderDetailsAdapter host) {
            this.host = host;
        }

        @Override
        public final void onItemSelected(ActivityItem item) {
            // Ignore repeated selections until the delayed reset below runs
            int pos = host.selectedIndex;
            // A zero index lets the selection through. While it is 1, a selection does nothing but
            // post another reset.
            if (pos == 0) {
                host.selectedIndex = 1;
                String paymentUrl = item.url;
                // A null URL skips both the request and the busy-flag reset for the activity.
                if (paymentUrl != null) {
                    OrderDetailsHolder storedListener = (OrderDetailsHolder) host.listener;
                    MyOrderProductDetails detailsActivity = storedListener.activity;

                    // A second gate on the activity, shared with OrderDetailsClickListener, so a
                    // request and a details tap cannot both start inside the same window.
                    if (detailsActivity.pendingCount == 0) {
                        detailsActivity.pendingCount = 1;
                        if (paymentUrl != null) {
                            detailsActivity.savedState = paymentUrl;
                            BaseActivity.logDebug("activity_urlget__", paymentUrl);
                            try {
                                // Built from savedState, which holds the same value as paymentUrl
                                // because it was just assigned.
                                String requestUrl = GraphqlQueryBuilder.buildNextStepQuery(detailsActivity.savedState, detailsActivity.userId, detailsActivity.preferenceValue, detailsActivity.preferenceDetail);
                                MyOrderProductDetails.sendOrderRequest(detailsActivity, requestUrl);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Posted whether or not the request was sent. The no-argument Handler uses the
                    // calling thread's Looper, so this must run on a Looper thread such as the
                    // main thread.
                    new Handler().postDelayed(new ResetBusyFlagRunnable(storedListener), 1000L);
                }
            }

            // Runs after every selection, including ignored ones, so each tap schedules its own
            // clear. For example, taps at 0 ms and 500 ms clear the index at 1000 ms and again at
            // 1500 ms.
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public final void run() {
                                              host.selectedIndex = 0;
                                          }
                                      }
                    , 1000L);
        }
    }
