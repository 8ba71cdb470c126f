/*
 * Click handler that OrderSummaryAdapter2 creates for each bound row; it passes the SearchResult
 * captured at bind time to the adapter's OrderSummaryItemListener.
 */
package app.adapters3;

import android.view.View;

import app.model2.SearchResult;

public final class OrderSummaryClickListener implements View.OnClickListener {
   
    private final OrderSummaryAdapter2 adapter;
    private final SearchResult item;

    public OrderSummaryClickListener(OrderSummaryAdapter2 orderSummaryAdapter2, SearchResult searchResult) 
    {
        this.adapter = orderSummaryAdapter2;
        this.item = searchResult;
    }

    @Override
    public void onClick(View view) 
    {
        this.adapter.listener.onItemClick(this.item);
    }
}
