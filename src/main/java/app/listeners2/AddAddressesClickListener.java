/*
 * Handles a click on the add-address screen by returning through ActivityNavigator.goBack with
 * that activity.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.AddAddresses;
import com.almelor.onedios.activity.MyAddresses;

import navigation.ActivityNavigator;

public final class AddAddressesClickListener implements View.OnClickListener {

    public final AddAddresses activity;

    public AddAddressesClickListener(AddAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddAddresses a = activity;
        Intent intent;
        if (a.orderSummary != null) {
            intent = new Intent(a.getApplicationContext(), MyAddresses.class)
                    .putExtra("OrderSummary", "OrderSummary");
        } else {
            intent = new Intent(a.getApplicationContext(), MyAddresses.class);
        }
        ActivityNavigator.goBack(a);
    }
}
