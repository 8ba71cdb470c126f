/*
 * Closes the product details screen. When AppConfig.homeFlag is "1", it first sets
 * HomeFragment.pendingLoads to 1 and, after closing, calls goToHome on the activity.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import app.home3.HomeFragment;
import app.navigation.AppConfig;
import navigation.ActivityNavigator;

public final class NextStepClickListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public NextStepClickListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other homeFlag value only closes the screen. A null homeFlag would throw at this
        // equals call.
        boolean equals = AppConfig.homeFlag.equals("1");
        MyProductDetailsActivity activity = this.activity;
        if (equals) {
            HomeFragment.pendingLoads = 1;
            ActivityNavigator.closeScreen(activity);
            activity.goToHome();
            return;
        }
        ActivityNavigator.closeScreen(activity);
    }
}
