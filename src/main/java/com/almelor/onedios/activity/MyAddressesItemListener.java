/*
 * Handles actions on rows of the address list. onItemAction opens AddAddresses in edit mode with
 * the tapped SearchResult as a Parcelable. It is guarded by the activity's requestCount, which is
 * reset one second after every call. onPageSelected asks for confirmation before an address is
 * removed, and the Yes button is handled by MyAddressesConfirmListener.
 */
package com.almelor.onedios.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.base.BaseActivity;
import app.listeners2.MyAddressesConfirmListener;
import app.listeners2.NoOpDialogClickListener3;
import app.model2.SearchResult;
import navigation.ActivityNavigator;

import app.callbacks.AddressActionListener;

import java.util.ArrayList;

public final class MyAddressesItemListener implements AddressActionListener {
    public final MyAddresses activity;

    public final ArrayList addresses;

    public MyAddressesItemListener(MyAddresses activity, ArrayList addresses) {
        this.activity = activity;
        this.addresses = addresses;
    }

    @Override
    public final void onItemAction(final SearchResult item) {
        final MyAddresses a = this.activity;
        if (a.requestCount == 0) {
            a.requestCount = a.requestCount + 1;
            String addressId = item.code;
            final String destinationUrl = item.brandName;
            BaseActivity.logDebug("jsdkc", addressId);
            BaseActivity.logDebug("AddressUrlparam", destinationUrl);
            // When orderSummary is set, edit mode opens only if it equals "OrderSummary", and the
            // marker and the row's brandName are then passed as destinationUrl. Any other non-null
            // value opens nothing.
            if (a.orderSummary != null) {
                if (a.orderSummary.equals("OrderSummary")) {
                    Intent intent = new Intent(a.getApplicationContext(), AddAddresses.class);
                    intent.putExtra("Address", "EDITADDRESSES");
                    intent.putExtra("OrderSummary", a.orderSummary);
                    intent.putExtra("destinationUrl", destinationUrl);
                    Bundle bundle = new Bundle();
                    // The tapped row travels as a Parcelable under the key "MyAddresses".
                    bundle.putParcelable("MyAddresses", item);
                    intent.putExtras(bundle);
                    ActivityNavigator.startForResult(101, a, intent);
                }
            } else {
                Intent intent = new Intent(a.getApplicationContext(), AddAddresses.class);
                intent.putExtra("Address", "EDITADDRESSES");
                Bundle bundle = new Bundle();
                bundle.putParcelable("MyAddresses", item);
                intent.putExtras(bundle);
                ActivityNavigator.startForResult(101, a, intent);
                a.adapter.notifyDataSetChanged();
            }
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                a.requestCount = 0;
            }
        }, 1000L);
    }

    @Override
    public final void onPageSelected(int position) {
        String addressId = ((SearchResult) addresses.get(position)).code;
        // The code is left on the activity, which is the only object the confirm listener is
        // given.
        activity.unusedText = addressId;
        // A row without a code shows no dialog.
        if (addressId != null) {
            String message = String.valueOf(position);
            new AlertDialog.Builder(activity).setTitle("Alert!")
                    .setMessage("Are you sure you want to remove this address?")
                    .setPositiveButton("Yes", new MyAddressesConfirmListener(activity))
                    .setNegativeButton("No", new NoOpDialogClickListener3())
                    .create().show();
        }
    }
}
