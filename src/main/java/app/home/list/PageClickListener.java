/*
 * Footer click handler: on click it passes the adapter's whole data list and the stored row
 * position to clickListener.onSelected, then logs the position.
 */
package app.home.list;

import android.util.Log;
import android.view.View;

public final class PageClickListener implements View.OnClickListener {
    public final HomeAdapter owner;
    public final int position;

    public PageClickListener(HomeAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HomeAdapter adapter = owner;

        int position = this.position;

        adapter.clickListener.onSelected(adapter.data, position);
        Log.d("psosss", "" + position);

    }
}
