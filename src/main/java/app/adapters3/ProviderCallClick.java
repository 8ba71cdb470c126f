/*
 * Handles taps on a provider's cover image by looking up the row's OptionItem and passing it to
 * handleSubmit on the adapter's callback, cast to SelectProviderRequestListener. It has no
 * tabIndex gate and no delayed post, so every tap calls handleSubmit.
 */
package app.adapters3;

import android.view.View;

import app.callbacks.ItemSelectListener;
import app.model.OptionItem;

import com.almelor.onedios.requestandProductRegistration.SelectProviderRequestListener;

public final class ProviderCallClick implements View.OnClickListener{

    public final ProviderAdapter adapter;
    public final int position;

    public ProviderCallClick(ProviderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ItemSelectListener callback = adapter.callback;
        OptionItem item = adapter.items.get(position);
        ((SelectProviderRequestListener) callback).handleSubmit(item);
    }
}
