/*
 * Sends action code 0 for its stored row position to the owning CartAdapter's cartListener,
 * matching CollapseBottomClickListener, while ExpandClickListener2 sends 1. The position is fixed
 * when the listener is built.
 */
package app.adapters2;

import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

public final class CollapseClickListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final int position;
    public final CartAdapter.CartViewHolder holder;

    public CollapseClickListener(int position, @NotNull CartAdapter.CartViewHolder holder, @NotNull CartAdapter owner) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        LinearLayout deleteLayout = holder.deleteLayout;
        owner.cartListener.onItemAction(position, 0);
    }
}
