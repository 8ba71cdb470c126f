/*
 * Reports a cart row's position to the owning CartAdapter's cartListener with action code 0, the
 * same code CollapseClickListener sends, where ExpandClickListener2 sends 1. The position is the
 * one captured when the listener was created.
 */
package app.adapters2;

import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

public final class CollapseBottomClickListener implements View.OnClickListener {
    public final CartAdapter owner;
    public final int position;
    public final CartAdapter.CartViewHolder holder;

    public CollapseBottomClickListener(int position, @NotNull CartAdapter.CartViewHolder holder, @NotNull CartAdapter owner) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        LinearLayout removeFromCartLayout = holder.removeFromCartLayout;
        owner.cartListener.onItemAction(position, 0);
    }
}
