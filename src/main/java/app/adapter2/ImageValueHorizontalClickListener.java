/*
 * Remembers one row's position. On a tap it calls the owning adapter's listener with that
 * adapter's items field, which is read when the click happens rather than when the handler is
 * created.
 */
package app.adapter2;

import android.view.View;

/**
 * Click handler for one ImageValueHorizontalAdapter row. It passes that adapter's list and the bound position to its
 * listener.
 */
public final class ImageValueHorizontalClickListener implements View.OnClickListener {
    public final ImageValueHorizontalAdapter owner;
    public final int position;

    public ImageValueHorizontalClickListener(ImageValueHorizontalAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onSelect(owner.items, this.position);
    }
}
