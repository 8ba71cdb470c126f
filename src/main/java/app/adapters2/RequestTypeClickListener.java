/*
 * Handles a tap on a request type card by reporting the row position to the adapter's listener,
 * then redrawing every row.
 */
package app.adapters2;

import android.view.View;

public final class RequestTypeClickListener implements View.OnClickListener {
    public final RequestTypeAdapter holder;
    public final int position;

    public RequestTypeClickListener(RequestTypeAdapter holder, int position) {
       this.holder=holder;
       this.position=position;
    }

    @Override
    public void onClick(View v) {
        holder.listener.onAreaSelected(position);
        holder.notifyDataSetChanged();
    }
}
