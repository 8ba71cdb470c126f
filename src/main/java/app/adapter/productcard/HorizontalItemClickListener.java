/*
 * Click handler bound to one row position. On click it looks up that index in the adapter's items
 * list and passes the element found there to the adapter's listener.
 */
package app.adapter.productcard;

import android.view.View;

public final class HorizontalItemClickListener implements View.OnClickListener {

    public final VerticalProductAdapter adapter;
    public final int position;

    public HorizontalItemClickListener(VerticalProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onValueChanged(adapter.items.get(position));

    }
}
