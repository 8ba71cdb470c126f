/*
 * Passes the adapter's item at the stored position to the adapter's callback on each click; the
 * item is looked up from the list at click time.
 */
package app.home4;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {
    public final VerticalTreeAdapter adapter;
    public final int position;

    public BannerClickListener(VerticalTreeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onValue(adapter.items.get(position));
    }
}
