/*
 * Copies the fields of the tapped SearchResult from a shared list onto the
 * ConsumerAddressActivity, so later steps in that activity can use the chosen address. Any failure
 * while reading the entry goes to the activity's error logger instead of propagating.
 */
package app.listeners;

import app.base.BaseActivity;
import app.callbacks.ItemClickListener2;
import app.model2.SearchResult;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Handles a tap on a saved address by storing that entry's id, next url, state and type on the activity.
 */
public final class AddressItemClickListener2 implements ItemClickListener2 {
    public final ConsumerAddressActivity activity;
    public final ArrayList addresses;

    public AddressItemClickListener2(ConsumerAddressActivity consumerAddressActivity, ArrayList arrayList) {
        this.activity = consumerAddressActivity;
        this.addresses = arrayList;
    }

    @Override
    public final void onItemClick(int i) {
        try {
            // An out-of-range position or an entry that is not a SearchResult throws on this first
            // read, before any activity field changes, and is handled by the catch below.
            this.activity.addressId = ((SearchResult) this.addresses.get(i)).code;
            this.activity.url_param = ((SearchResult) this.addresses.get(i)).brandName;
            ConsumerAddressActivity current = ConsumerAddressActivity.instance;
            String zipCode = ((SearchResult) this.addresses.get(i)).zipCode;
            this.activity.addressLine2 = ((SearchResult) this.addresses.get(i)).state;
            String address = ((SearchResult) this.addresses.get(i)).address;
            this.activity.addressType = ((SearchResult) this.addresses.get(i)).type;
            BaseActivity.logDebug("AddressTypesss", this.activity.addressLine2 + "--" + this.activity.addressType);
        } catch (Exception e) {
            try {
                // The report carries the activity's userId and fixed source labels; an
                // UnsupportedEncodingException from the reporter is only printed.
                this.activity.errorLogger.report(e, this.activity.userId, "ConsumerAddressActivity.java", "reyclerviewMyAddressList");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
