/*
 * Click handler for a SelectAreaAdapter row. On tap it reports its stored position to the
 * adapter's listener, then redraws every row. It does not take anything out of the adapter's list
 * itself.
 */
package app.adapters2;

import android.view.View;

public final class ItemRemoveListener implements View.OnClickListener {

    public final SelectAreaAdapter adapter;
    public final int position;

    public ItemRemoveListener(SelectAreaAdapter selectAreaAdapter, int i) {
        this.adapter = selectAreaAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        SelectAreaAdapter selectAreaAdapter = this.adapter;
        selectAreaAdapter.getClass();
        selectAreaAdapter.listener.onPositionSelected(this.position);
        selectAreaAdapter.notifyDataSetChanged();
    }
}
