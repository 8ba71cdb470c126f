/*
 * Remembers one row's position from bind time. A tap reads the owner's listener and items when it
 * fires and passes them with that position.
 */
package app.adapter2;

import android.view.View;

/**
 * Click handler for one VariantsAdapter row. It passes that adapter's list and the bound position to its
 * listener.
 */
public final class VariantClickListener implements View.OnClickListener {
    public final VariantsAdapter owner;
    public final int position;

    public VariantClickListener(VariantsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onSelect(owner.items, this.position);
    }
}
