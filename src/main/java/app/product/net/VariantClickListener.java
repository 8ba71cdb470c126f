/*
 * On click, requests the cart count for the extraProducts entry at the activity's pendingIndex.
 * That entry's label and the customerId go into GraphqlQueryBuilder.buildModelCartCountUrl. The
 * response goes to RowCartUpdateListener, which updates that same entry and closes the variant
 * panel.
 */
package app.product.net;

import android.util.Log;
import android.view.View;

import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.Request;

import java.io.UnsupportedEncodingException;

public final class VariantClickListener implements View.OnClickListener {
    public final ProductsRowActivity activity;

    public VariantClickListener(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("Productsposition>>>1", "" + this.activity.pendingIndex);
        // An out-of-range pendingIndex makes get() throw before any request is built.
        String urlVariantPopupClose = ( this.activity.extraProducts.get(this.activity.pendingIndex)).label;
        Log.e("urlVariantPopupClose", urlVariantPopupClose);
        try {
            // The index is copied now so that the listener updates the entry chosen at click time,
            // not whatever pendingIndex holds when the response arrives.
            int pendingIndex = this.activity.pendingIndex;
            Request get = new RowCartRequest(this.activity, GraphqlQueryBuilder.buildModelCartCountUrl(this.activity.customerId, urlVariantPopupClose), new RowCartUpdateListener(this.activity, this.activity.extraProducts, pendingIndex), new IdleCallback());
            // Each click gets a new queue from RequestQueueFactory, and the request is queued on
            // it.
            RequestQueueFactory.newRequestQueue(this.activity).add(get);
            get.setRetryPolicy(new RowCartRetryPolicy());
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
        }
    }
}
