/*
 * Click handler that keeps MyAddresses only to pass it to ActivityNavigator.goBack.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.MyAddresses;

import navigation.ActivityNavigator;

/**
 * Back button on the saved-addresses screen. It returns through ActivityNavigator.goBack.
 */
public final class MyAddressesBackListener implements View.OnClickListener {
    public final MyAddresses activity;

    public MyAddressesBackListener(MyAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // goBack receives the activity itself, and what happens on leaving lives in
        // ActivityNavigator.
        ActivityNavigator.goBack(activity);
    }
}
