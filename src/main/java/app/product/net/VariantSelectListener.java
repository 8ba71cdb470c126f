/*
 * CartListener for the fragment's variant items, where only onItemClick does any work and the
 * other callbacks are empty. A click takes the label of the ServiceOptions at that position and
 * builds a next-step URL from it with the fragment's userToken, userEmail and deviceId9. It then
 * shows the progress dialog and queues a FragmentNextStepRequest. FragmentNextStepListener handles
 * the result and DismissErrorListener handles a failure.
 */
package app.product.net;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.http.RequestQueueFactory;
import app.listeners2.CartListener;
import app.core3.GraphqlQueryBuilder;
import app.model2.ServiceOptions;

import com.almelor.onedios.product.ProductsFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class VariantSelectListener implements CartListener {
    public final ArrayList items;
    public final ProductsFragment fragment;

    public VariantSelectListener(ProductsFragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onDelayedClick(int position, ArrayList list) {
    }

    @Override
    public void onAddClick(int position, LinearLayout itemsLayout, TextView countText, ArrayList<ServiceOptions> items) {
    }

    @Override
    public void onQuantityChanged(int position, ArrayList list) {
    }

    @Override
    public void onItemClick(int position) {
        int defaultIndex = ProductsFragment.DEFAULT_INDEX;
        // position indexes the list passed to the constructor, and the element there must be a
        // ServiceOptions.
        String variantProductUrl = ((ServiceOptions) this.items.get(position)).label;
        try {
            String nextStepApiUrl = GraphqlQueryBuilder.buildNextStepUrl(variantProductUrl, this.fragment.userToken, this.fragment.userEmail, this.fragment.deviceId9);
            // The dialog is shown only after the URL is built, so an encoding failure in
            // buildNextStepUrl leaves no dialog open. Both listener paths call dismiss() when the
            // request ends.
            this.fragment.showProgressDialog(this.fragment);
            FragmentNextStepRequest get = new FragmentNextStepRequest(this.fragment, nextStepApiUrl, new FragmentNextStepListener(this.fragment), new DismissErrorListener(this.fragment));
            // A new queue is created for each click from the application context.
            RequestQueueFactory.newRequestQueue(this.fragment.getApplicationContext()).add(get);
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
        }
    }

    @Override
    public void onDecrement(int position, ArrayList list) {
    }
}
