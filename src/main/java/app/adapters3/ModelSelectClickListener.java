/*
 * Click handler that passes a fixed SearchResult to the CouponAdapter's selectListener. The item
 * is captured when the handler is created, not looked up by position at click time, so it stays
 * the same even if the adapter's list changes.
 */
package app.adapters3;

import android.view.View;

import app.model2.SearchResult;

public final class ModelSelectClickListener implements android.view.View.OnClickListener {
    
    public final CouponAdapter adapter;
    
    public final SearchResult item;
    
    @Override
    public void onClick(View view) {
        adapter.selectListener.onSelect(item);
    }
    public ModelSelectClickListener(CouponAdapter adapter, SearchResult item){
        this.adapter = adapter;
        this.item = item;
    }
    
}
