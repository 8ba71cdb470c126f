/*
 * Back-click handler for RequestResistration: any click hands the activity to
 * ActivityNavigator.navigateBack without reading the clicked view.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.RequestResistration;

import navigation.ActivityNavigator;

public final class RequestResistrationClickListener implements View.OnClickListener {
    public final RequestResistration activity;

    @Override
    public void onClick(View view) {
        ActivityNavigator.navigateBack(this.activity);
    }

    public RequestResistrationClickListener(RequestResistration activity) {
        this.activity = activity;
    }
}
