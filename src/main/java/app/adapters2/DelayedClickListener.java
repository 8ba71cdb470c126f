/*
 * Click handler for one product row: each tap passes the row's position and the adapter's whole
 * item list to the adapter's listener through onDelayedClick. Adapter, option, position and view
 * holder are all captured when the row is bound.
 */
package app.adapters2;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.model2.ServiceOptions;

public final class DelayedClickListener implements View.OnClickListener {
    public final ProductListAdapter parent;
    public final ServiceOptions item;
    public final int position;
    public final ProductListAdapter.ProductViewHolder holder;

    public DelayedClickListener(int i, ProductListAdapter.ProductViewHolder productViewHolder, ProductListAdapter productListAdapter, ServiceOptions serviceOptions) {
        this.parent = productListAdapter;
        this.item = serviceOptions;
        this.position = i;
        this.holder = productViewHolder;
    }

    @Override
    public void onClick(View v) {
        this.parent.getClass();
        // The bound option's extras must not be null, or the tap throws before the listener is
        // called; the position is the one from bind time, so it goes stale if the list changes
        // without a rebind.
        this.item.extras.size();
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                DelayedClickListener.this.parent.getClass();
            }
        }, 1500);
        TextView textView = this.holder.variantText;
        this.parent.listener.onDelayedClick(this.position, this.parent.items);
    }
}
