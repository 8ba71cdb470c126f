/*
 * Back control listener for the return payment screen. A click simply delegates to
 * ActivityNavigator.goBack with that activity.
 */
package app.listeners2;

import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.activity.ReturnPaymentActivity;

public final class ReturnPaymentBackClickListener implements View.OnClickListener {
    public final ReturnPaymentActivity activity;

    public ReturnPaymentBackClickListener(ReturnPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.goBack(activity);
    }
}
