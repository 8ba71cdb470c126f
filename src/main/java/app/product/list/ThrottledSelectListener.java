/*
 * Forwards at most one selection per 1000 ms window to the host's headerClickListener and skips
 * entries whose city is null. The host's selectedPosition field is the shared guard, and each call
 * schedules a reset of it.
 */
package app.product.list;

import android.os.Handler;

import java.util.ArrayList;

import m4.ItemClickListener;

import app.model2.ServiceDetails;

public final class ThrottledSelectListener implements ItemClickListener {
    public final ArrayList items;
    public final ProductListAdapter host;

    public ThrottledSelectListener(ProductListAdapter host, ArrayList items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public final void onSelect(final ArrayList<ServiceDetails> items, final int position) {
        // accept one selection until the guard is reset
        if (host.selectedPosition == 0) {
            // The guard is raised before forwarding, so a repeat tap inside the window sees 1 and
            // is dropped. Every call queues its own reset, so the earliest pending reset clears
            // the guard.
            host.selectedPosition++;
            String city = items.get(position).city;
            if (city != null) {
                // The city is checked in the list passed in, but the list forwarded is the one
                // captured at construction.
                host.headerClickListener.onSelect(this.items, position);
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                host.selectedPosition = 0;
            }
        }, 1000L);
    }
}
