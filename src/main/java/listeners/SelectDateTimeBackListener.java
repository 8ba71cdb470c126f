/*
 * Click handler for the date and time screen's header back button; it closes the screen through
 * the shared back navigation.
 */
package listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;

import navigation.ActivityNavigator;

/**
 * The header back button of the date and time screen: goes back like the system back key.
 */
public final class SelectDateTimeBackListener implements View.OnClickListener {
    public final SelectDateAndTimeActivity activity;

    public SelectDateTimeBackListener(SelectDateAndTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // goBack calls finish and then overrides the pending transition, so the screen slides out
        // to the right.
        ActivityNavigator.navigateBack(activity);
    }
}
