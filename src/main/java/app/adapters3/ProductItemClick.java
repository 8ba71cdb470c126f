/*
 * Handles taps on a request-type row by passing the RequestTypeAdapter item at the stored position
 * to the adapter listener's onItemSelected, with no gating or delay.
 */
package app.adapters3;

import android.view.View;

public final class ProductItemClick implements View.OnClickListener{

    public final RequestTypeAdapter adapter;
    public final int position;

    public ProductItemClick(RequestTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        RequestTypeAdapter.RequestTypeListener listener = adapter.listener;

        listener.onItemSelected(adapter.items.get(position));
    }
}
