/*
 * On a tap, stores the row's title as the adapter's selectedKey and notifies its listener with the
 * position. Only then does it set type to 1, so the listener still sees the previous type.
 */
package app.adapters2;

import android.view.View;

public final class ItemSelectClickListener  implements View.OnClickListener {
    public final ItemSelectAdapter owner;
    public final int position;

    public ItemSelectClickListener(ItemSelectAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        owner.selectedKey = owner.items.get(position).title;
        owner.listener.onItemSelected(position);
        owner.type = 1;
    }
}
