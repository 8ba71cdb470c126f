/*
 * Handles a tap on a request-history item by sending one next-step request for it, using the
 * screen's pageNumber field as a tap guard. A tap is acted on only while pageNumber is 0. It then
 * sets pageNumber to 1, builds the URL from the item id and the screen's user, pincode and address
 * ids, shows a progress dialog and queues the request with its success and dismiss listeners.
 * Every tap, acted on or not, posts a reset of pageNumber to 0 one second later.
 */
package com.almelor.onedios.activity;

import android.os.Handler;

import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.listeners2.RequestHistoryDetailsRequest;
import app.listeners2.RequestHistoryDismissListener;
import app.listeners2.RequestHistoryNextStepListener;
import app.request.adapter.RequestAdapter;
import app.request.model.ActivityItem;

import java.io.UnsupportedEncodingException;

// ============================================================================
// Listener invoked when the user selects an item in the request details list.
// Fetches the next step for the selected item through the
// RequestHistoryDetailsRequest / RequestHistoryNextStepListener cluster.
// A guard ignores further selections until it is reset after one second.
// ============================================================================
public final class DetailsResponseListener implements RequestAdapter.RequestSelectListener {

    // The screen this listener acts on.
    public final Request_HistoryDetails_activity detailsActivity;

    public DetailsResponseListener(Request_HistoryDetails_activity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    @Override
    public final void onItemSelected(ActivityItem selectedItem) {
        Request_HistoryDetails_activity outer = this.detailsActivity;
        // Example: taps at 0 ms and 400 ms send one request. The second tap only schedules another
        // reset, and the first reset at 1000 ms reopens the guard.
        if (outer.pageNumber == 0) {
            outer.pageNumber++;
            // An item without an id still uses up the guard until the reset runs.
            if (selectedItem.id != null) {
                try {
                    String nextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(
                            selectedItem.id, outer.userId, outer.pincode, outer.addressId);
                    outer.showProgressDialog(outer);
                    RequestHistoryDetailsRequest nextStepRequest = new RequestHistoryDetailsRequest(
                            outer, nextStepUrl,
                            new RequestHistoryNextStepListener(outer),
                            new RequestHistoryDismissListener(outer)
                    );
                    RequestQueueFactory.newRequestQueue(outer.getApplicationContext()).add(nextStepRequest);
                } catch (UnsupportedEncodingException ex) {
                    // When this exception is raised, the remaining steps of the try block are
                    // skipped and nothing further is queued; the guard still resets.
                    ex.printStackTrace();
                }
            }
        }
        // A no-argument Handler binds to the looper of the thread that delivered the selection, so
        // the reset runs on that same thread.
        Handler oclHandler = new Handler();
        oclHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                detailsActivity.pageNumber = 0;
            }
        }, 1000L);
    }
}
