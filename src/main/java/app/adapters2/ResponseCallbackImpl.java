package app.adapters2;

import android.os.Handler;

import app.adapters.NestedCartAdapter;
import app.model2.ServiceDetails;

/**
 * Uses owner.counter as a counter so that only the first response counts until the counter is
 * cleared.
 */
public final class ResponseCallbackImpl implements NestedCartAdapter.NestedCartListener {
    public final ProductListAdapter owner;

    public ResponseCallbackImpl(ProductListAdapter productListAdapter) {
        this.owner = productListAdapter;
    }

    @Override
    public final void onItemClick(ServiceDetails result) {
        // The counter is raised only from 0, so later responses that arrive before a reset leave
        // it unchanged.
        if (this.owner.counter == 0) {
            this.owner.counter++;
            String str = result.city;
        }
        // Every response posts its own reset. The counter goes back to 0 one second after the
        // earliest pending response.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ResponseCallbackImpl.this.owner.counter = 0;
            }
        }, 1000);
    }
}
