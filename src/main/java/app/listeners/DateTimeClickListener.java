/*
 * Click handler that passes its SelectDateAndTimeActivity to ActivityNavigator.openScreen. The
 * clicked view is ignored, so every view using this listener opens the same screen.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import navigation.ActivityNavigator;

public final class DateTimeClickListener implements View.OnClickListener {
    public final SelectDateAndTimeActivity activity;

    public DateTimeClickListener(SelectDateAndTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openScreen(activity);
    }
}
