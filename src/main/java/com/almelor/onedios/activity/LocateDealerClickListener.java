/*
 * Opens LocateDealerActivity for a result with request code 1, passing the order number as
 * "order_no". retryCount blocks a second launch until a task, posted 1500 ms after each click,
 * resets it to 0.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

public final class LocateDealerClickListener implements View.OnClickListener {
    public final ActivateProductActivit activity;

    public LocateDealerClickListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivateProductActivit activity = this.activity;

        if (activity.retryCount == 0) {
            activity.retryCount++;
            Intent intent = new Intent(activity, LocateDealerActivity.class);
            intent.putExtra("order_no", activity.orderNo);
            // The picked result comes back through the activity's result callback under request
            // code 1.
            activity.startActivityForResult(intent, 1);
        }

        // Allow the next click after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                activity.retryCount = 0;
            }
        }, 1500L);
    }
}
