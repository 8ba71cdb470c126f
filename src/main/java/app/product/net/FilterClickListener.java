/*
 * Opens FilterOptions for a result. The fragment's destinationUrl is passed as "url" and its
 * firstFilterKeys list as "filter_first_key" in a Bundle.
 */
package app.product.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.almelor.onedios.filteroptions.FilterOptions;
import com.almelor.onedios.product.ProductsFragment;

public final class FilterClickListener implements View.OnClickListener {
    public final ProductsFragment fragment;

    public FilterClickListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.fragment, FilterOptions.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", this.fragment.destinationUrl);
        bundle.putStringArrayList("filter_first_key", this.fragment.firstFilterKeys);
        i.putExtras(bundle);
        // Request code 1 identifies this launch when FilterOptions returns its result to the
        // fragment.
        this.fragment.startActivityForResult(i, 1);
    }
}
