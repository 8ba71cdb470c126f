/*
 * Click handler that, at click time, takes the ProviderAdapter entry at the stored position and
 * passes it to handleSubmit. The adapter's ItemSelectListener callback is cast to
 * SelectProviderRequestListener, so it must be that type or the cast throws ClassCastException.
 */
package app.adapters3;

import android.view.View;

import app.callbacks.ItemSelectListener;
import com.almelor.onedios.requestandProductRegistration.SelectProviderRequestListener;

public final class ProductSelectClickListener implements android.view.View.OnClickListener {
    
    public final ProviderAdapter adapter;
    
    public final int position;
    
    @Override
    public void onClick(View view) {
        ItemSelectListener callback = adapter.callback;
        ((SelectProviderRequestListener) callback).handleSubmit(adapter.items.get(position));
    }
	 public ProductSelectClickListener(ProviderAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    
}
