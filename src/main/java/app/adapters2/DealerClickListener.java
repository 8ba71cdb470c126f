/*
 * Makes the tapped row the dealer selection and passes that row's SearchResult to the adapter's
 * listener. It then calls notifyDataSetChanged so every row rebinds with the new highlight; the
 * listener runs before the redraw.
 */
package app.adapters2;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class DealerClickListener implements View.OnClickListener {
    public final DealerAdapter owner;
    public final int position;
    public DealerClickListener(@NotNull DealerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        owner.selectedPosition = position;
        owner.listener.onDealerSelected(owner.items.get(owner.selectedPosition));
        owner.notifyDataSetChanged();
    }
}
