/*
 * Click handler for removing a coupon row. It first reports the captured item to the
 * CouponAdapter's deleteListener. Then it removes the entry at the adapter's selectedPosition from
 * its list and redraws every row.
 */
package app.adapters3;

import android.view.View;

import app.model2.SearchResult;

public final class RemoveClickListener implements android.view.View.OnClickListener {
    
    public final CouponAdapter adapter;
    
    public final SearchResult item;
    
    @Override
    public void onClick(View view) {
        adapter.deleteListener.onDelete(item);
		adapter.items.remove(adapter.selectedPosition);
		adapter.notifyDataSetChanged();
    }
	
	public RemoveClickListener(CouponAdapter adapter, SearchResult item){
        this.adapter = adapter;
        this.item = item;
    }
    
}
