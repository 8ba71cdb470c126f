/*
 * Click handler for a PopupItemAdapter row that hands the AreaItem captured at construction to the
 * adapter's itemClickListener.
 */
package app.adapters2;

import android.view.View;

import app.model2.AreaItem;

// Passes the clicked item to the adapter's listener
public final class ItemClickListener implements View.OnClickListener {
    public final PopupItemAdapter outer;
    public final AreaItem notification;

    public ItemClickListener(PopupItemAdapter popupItemAdapter, int position, AreaItem notification) {
        this.outer = popupItemAdapter;
        this.notification = notification;
    }

    @Override
    public void onClick(View v) {
        this.outer.itemClickListener.onItemClick(this.notification);
    }
}
