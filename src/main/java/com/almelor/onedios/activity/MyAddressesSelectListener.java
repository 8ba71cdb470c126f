/*
 * Reads every field of the tapped address from the activity's addresses list and logs the row's
 * brandName. When orderSummary is non-null, it packs the fields into a result intent under fixed
 * keys. The row code comes from this listener's own addresses list, while every other field comes
 * from a.addresses, so both lists must hold the same addresses in the same order. requestCount
 * blocks repeat taps and is reset 1.5 seconds after each call.
 */
package com.almelor.onedios.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import app.base.BaseActivity;
import app.model2.SearchResult;

import app.callbacks.ItemClickListener2;

import java.util.ArrayList;

/**
 * Address selection callback. In order-summary mode the selected address
 * is returned to the caller as the activity result.
 */
public final class MyAddressesSelectListener implements ItemClickListener2 {

    public final MyAddresses activity;
    public final ArrayList addresses;

    public MyAddressesSelectListener(MyAddresses activity, ArrayList addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public final void onItemClick(int position) {
        MyAddresses a = this.activity;
        String addressId = ((SearchResult) addresses.get(position)).code;
        // A row without a code returns nothing, but the reset is still posted.
        if (addressId != null) {
            // The two fields are joined by a comma and a line break. For example, "Main St" and
            // "Block 4" give "Main St,\n Block 4".
            String consumerAdd = a.addresses.get(position).address + "," + "\n " + a.addresses.get(position).distance;
            String consumerAdd1 = a.addresses.get(position).distance;
            String houseNo = a.addresses.get(position).weight;
            String pincodeId = a.addresses.get(position).title;
            String alias = a.addresses.get(position).state;
            String address1 = a.addresses.get(position).type;
            String address2 = a.addresses.get(position).city;
            String contact = a.addresses.get(position).address;
            String landmark = a.addresses.get(position).size;
            final String areaId = a.addresses.get(position).image;
            String destinationUrl = a.addresses.get(position).brandName;
            BaseActivity.logDebug("AddressUrlparam", destinationUrl);
            if (a.requestCount == 0) {
                a.requestCount = a.requestCount + 1;
                // Any non-null orderSummary qualifies here, unlike the exact match that
                // MyAddressesItemListener uses when editing.
                if (a.orderSummary != null) {
                    final Intent intent = new Intent();
                    intent.putExtra("OrderSummary", "OrderSummary");
                    intent.putExtra("Key", "AddressID");
                    intent.putExtra("consumer_add", consumerAdd);
                    intent.putExtra("consumer_add1", consumerAdd1);
                    intent.putExtra("addressId", addressId);
                    intent.putExtra("pincode_id", pincodeId);
                    intent.putExtra("house_no", houseNo);
                    intent.putExtra("alias", alias);
                    intent.putExtra("address_1", address1);
                    intent.putExtra("address_2", address2);
                    intent.putExtra("contact_name", contact);
                    intent.putExtra("landmark", landmark);
                    intent.putExtra("area_id", areaId);

                    intent.putExtra("destinationUrl", destinationUrl);
                    // setResult comes before finish so that the calling screen receives this
                    // intent.
                    a.setResult(Activity.RESULT_OK, intent);
                    a.finish();
                    a.adapter.notifyDataSetChanged();
                }
            }
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                a.requestCount = 0;
            }
        }, 1500L);
    }
}
