/*
 * Click handler for KeyValueHorizontalAdapter rows: on click it passes that adapter's whole list
 * and the position fixed at bind time to the adapter's listener.
 */
package app.adapter2;

import android.view.View;

public final class ImageValueVerticalClickListener implements View.OnClickListener {
    public final KeyValueHorizontalAdapter owner;
    public final int position;

    public ImageValueVerticalClickListener(KeyValueHorizontalAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        KeyValueHorizontalAdapter keyValueHorizontalAdapter = this.owner;
        keyValueHorizontalAdapter.listener.onSelect(keyValueHorizontalAdapter.items, this.position);
    }
}
