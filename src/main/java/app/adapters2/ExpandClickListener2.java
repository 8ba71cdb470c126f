/*
 * Reports its stored row position to the owning CartAdapter's cartListener with action code 1,
 * where the two collapse listeners send 0. The position is fixed when the listener is built.
 */
package app.adapters2;

import android.view.View;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;

public final class ExpandClickListener2 implements View.OnClickListener {
    public final CartAdapter owner;
    public final int position;
    public final CartAdapter.CartViewHolder holder;

    public ExpandClickListener2(int position, @NotNull CartAdapter.CartViewHolder holder, @NotNull CartAdapter owner) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        LinearLayout deleteLayout = holder.deleteLayout;
        owner.cartListener.onItemAction(position, 1);
    }
}
