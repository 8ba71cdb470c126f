/*
 * Reports a tap on an order row to the orders adapter's callback as onItemClick, with the position
 * captured at bind time.
 */
package app.adapters2;

import android.view.View;

public final class OrderRowClickListener implements View.OnClickListener {
    public final MyOrdersAdapter owner;
    public final int position;
    public OrderRowClickListener(MyOrdersAdapter owner, int position) { this.owner = owner; this.position = position; }
    @Override
    public void onClick(View view) { owner.callback.onItemClick(position); }
}
