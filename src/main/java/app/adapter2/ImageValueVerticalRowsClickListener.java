/*
 * Click handler for ImageValueVerticalRowsAdapter rows: it forwards that adapter's whole list and
 * the position captured at bind time to the adapter's listener.
 */
package app.adapter2;

import android.view.View;

public final class ImageValueVerticalRowsClickListener implements View.OnClickListener {
    public final ImageValueVerticalRowsAdapter owner;
    public final int position;

    public ImageValueVerticalRowsClickListener(ImageValueVerticalRowsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ImageValueVerticalRowsAdapter imageValueVerticalRowsAdapter = this.owner;
        imageValueVerticalRowsAdapter.listener.onSelect(imageValueVerticalRowsAdapter.items, this.position);
    }
}
