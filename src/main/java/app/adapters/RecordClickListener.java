/*
 * Handles a tap on a records row. It reads the urlParam of the item captured at bind time and
 * builds a next-step URL from it. The user id, pincode and address id come from the
 * DigitalProductOrdersFragment, reached through the adapter's CartFragmentRef callback. That
 * fragment is then asked to request the URL.
 */
package app.adapters;

import android.util.Log;
import android.view.View;

import app.selsatec.CartFragmentRef;
import app.selsatec.DigitalProductOrdersFragment;
import app.core3.GraphqlQueryBuilder;
import app.items.ListItem;

import java.io.UnsupportedEncodingException;

public final class RecordClickListener implements View.OnClickListener {

    /**
     * Keeps the bound item rather than its position, so a tap always uses the data this row was
     * bound with.
     */
    public RecordClickListener(final RecordsAdapter adapter, final int position, final ListItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    public final RecordsAdapter adapter;
    public final ListItem item;

    @Override
    public final void onClick(final View view) {
        final RecordsAdapter adapter = this.adapter;
        // The cast holds because RecordsAdapter's constructor accepts only a CartFragmentRef as
        // its callback.
        final CartFragmentRef cartFragmentRef = (CartFragmentRef)adapter.callback;
        final String urlParam = this.item.urlParam;
        Log.e("url_param>>>", urlParam);
        try {
            final DigitalProductOrdersFragment fragment = cartFragmentRef.fragment;
            fragment.requestNextStep(GraphqlQueryBuilder.buildNextStepUrl(urlParam, fragment.userId, fragment.pincode, fragment.addressId));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
