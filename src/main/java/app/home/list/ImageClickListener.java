/*
 * Click handler that reports the product at a fixed position to the adapter's listener. It reads
 * the item from productItems at tap time.
 */
package app.home.list;

import android.view.View;

public final class ImageClickListener  implements View.OnClickListener {
    private final VerticalThreeProductCardAdapter adapter;
    private final int position;

    ImageClickListener(VerticalThreeProductCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onValue(adapter.productItems.get(position));
    }
}
