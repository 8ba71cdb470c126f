package app.adapters2;

import android.view.View;

public final class ItemSelectClickListener  implements View.OnClickListener {
    public final FormFieldAdapter owner;
    public final int position;

    public ItemSelectClickListener(FormFieldAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // secondaryLabel is set before the callback so the listener can read it. mode changes to 1
        // only after the callback returns.
        owner.secondaryLabel = owner.items.get(position).title;
        owner.listener.onItemSelected(position);
        owner.mode = 1;
    }
}
