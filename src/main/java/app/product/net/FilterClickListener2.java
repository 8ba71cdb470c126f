package app.product.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.almelor.onedios.filteroptions.FilterOptions;
import com.almelor.onedios.product.ProductsRowActivity;

/**
 * Click listener for the filter bar in {@link ProductsRowActivity}; opens
 * FilterOptions with the current url and first filter keys.
 */
public final class FilterClickListener2 implements View.OnClickListener {

    public final ProductsRowActivity activity;

    public FilterClickListener2(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ProductsRowActivity a = activity;
        final Intent intent = new Intent(a, FilterOptions.class);
        final Bundle bundle = new Bundle();
        // The keys "url" and "filter_first_key" must match what FilterOptions reads from its
        // extras.
        bundle.putString("url", a.destinationUrl);
        bundle.putStringArrayList("filter_first_key", a.firstFilterKeys);
        intent.putExtras(bundle);
        // Request code 1 marks this launch when its result comes back.
        a.startActivityForResult(intent, 1);
    }
}
