/*
 * Rate-limits clicks from a row's nested detail list through ServiceCartAdapter's shared
 * requestLock. A click takes the lock if it is free, and every click schedules a reset to 0 one
 * second later.
 */
package app.productlist.adapter;

import android.os.Handler;

import app.model2.ServiceDetails;
import app.adapters.NestedCartAdapter;

public final class NestedCartCallback implements NestedCartAdapter.NestedCartListener {
    public final ServiceCartAdapter cartAdapter;

    public NestedCartCallback(ServiceCartAdapter cartAdapter2) {
        cartAdapter = cartAdapter2;
    }

    @Override
    public final void onItemClick(ServiceDetails details) {
        int lock = cartAdapter.requestLock;
        if (lock == 0) {
            lock = lock + 1;
            cartAdapter.requestLock = lock;
            String city = details.city;
        }

        // Release the lock after one second
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                cartAdapter.requestLock = 0;
            }
        }, 1000L);
    }
}
