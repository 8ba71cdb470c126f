package app.adapters3;

import android.view.View;

import app.callbacks.ItemSelectListener;
import app.model.OptionItem;
import com.almelor.onedios.requestandProductRegistration.SelectProviderRequestListener;

/**
 * Looks up the item by the captured position at click time. The callback must be a
 * SelectProviderRequestListener, or the cast throws ClassCastException.
 */
public final class ProductSelectClickListener implements android.view.View.OnClickListener {
    
    public final ProviderAdapter adapter;
    
    public final int position;
    
    @Override
    public void onClick(View view) {
        ItemSelectListener callback = adapter.callback;
        OptionItem obj = adapter.items.get(position);
        ((SelectProviderRequestListener) callback).handleSubmit(obj);
    }
	 public ProductSelectClickListener(ProviderAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    
}
