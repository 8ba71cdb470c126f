/*
 * Opens AddAddresses in add mode for a result with request code 101, passing the activity's
 * orderSummary marker along. addClickCount blocks repeat taps. Its 1.5-second reset is scheduled
 * only when a tap gets through.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import navigation.ActivityNavigator;

public final class MyAddressesAddClickListener implements View.OnClickListener {
    public final MyAddresses activity;

    public MyAddressesAddClickListener(MyAddresses activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        MyAddresses a = this.activity;
        if (a.addClickCount == 0) {
            a.addClickCount = a.addClickCount + 1;
            Intent intent = new Intent(a.getApplicationContext(),
                    AddAddresses.class);
            intent.putExtra("Address", "AddADDRESSES");
            intent.putExtra("OrderSummary", a.orderSummary);
            ActivityNavigator.startForResult(101, a, intent);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    a.addClickCount = 0;
                }
            }, 1500L);
        }
    }
}
