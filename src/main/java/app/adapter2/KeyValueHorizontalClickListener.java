/*
 * Click handler for ImageValueVerticalGridAdapter cells: on click it hands that adapter's list and
 * the bind-time position to the adapter's listener.
 */
package app.adapter2;

import android.view.View;

public final class KeyValueHorizontalClickListener implements View.OnClickListener {
    public final ImageValueVerticalGridAdapter owner;
    public final int position;

    public KeyValueHorizontalClickListener(ImageValueVerticalGridAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ImageValueVerticalGridAdapter imageValueVerticalGridAdapter = this.owner;
        imageValueVerticalGridAdapter.listener.onSelect(imageValueVerticalGridAdapter.items, this.position);
    }
}
