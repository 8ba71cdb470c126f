/*
 * Forwards a tap on a ModelNoAdapter row to the owner's listener, passing the item at the position
 * captured when this listener was made.
 */
package app.adapters3;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final ModelNoAdapter owner;
    public final int position;


    public ItemClickListener2(ModelNoAdapter orderSelectionListener, int position) {
        owner = orderSelectionListener;
        this.position = position;
    }
    @Override
    public void onClick(View v) {

        owner.listener.onSelect(owner.items.get(position));

    }

}
