/*
 * Handles a tap on a RecordsAdapter row. It combines the bound item's urlParam with the owner's
 * userId, pincode and addressId into a URL through GraphqlQueryBuilder, then passes the URL to the
 * owner's loadNextStep. Unlike BrandClickListener, it applies no time throttle.
 */
package app.adapter;

import android.util.Log;
import android.view.View;

import app.core3.GraphqlQueryBuilder;
import app.home.ProductCallbackAdapter;
import app.model.ProductItem;

import java.io.UnsupportedEncodingException;

public final class ProductLinkClickListener implements View.OnClickListener {
    public final RecordsAdapter adapter;
    public final ProductItem item;
    public ProductLinkClickListener(RecordsAdapter adapter, int position, ProductItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        RecordsAdapter.RecordsCallback callback = this.adapter.callback;
        // The cast holds because RecordsAdapter's only constructor takes a ProductCallbackAdapter.
        ProductCallbackAdapter adapter2 = (ProductCallbackAdapter)callback;
        String url = item.urlParam;
        Log.e("url_param>>>",url);
        String urlnext = "";
        try {
            urlnext = GraphqlQueryBuilder.buildNextStepUrl(url, adapter2.owner.userId,adapter2.owner.pincode, adapter2.owner.addressId);
            // Reached only when buildNextStepUrl returns; on UnsupportedEncodingException nothing
            // is loaded.
            adapter2.owner.loadNextStep(urlnext);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
