/*
 * Handles a tap on a brand row by storing the row's bound position as the adapter's selection. The
 * item lookup runs inside a try whose catch returns, so the selection change is its only lasting
 * effect.
 */
package app.adapters2;

import android.view.View;

import app.model2.ContactInfo;

import org.jetbrains.annotations.NotNull;

public final class BrandItemClickListener implements View.OnClickListener {
    public final BrandListAdapter2 owner;
    public final int position;

    public BrandItemClickListener(@NotNull BrandListAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.selectedPosition = position;
        ContactInfo item;
        try {
            item = owner.items.get(owner.selectedPosition);
            throw null;
        } catch (Exception e) {
            return;
        }
    }
}
