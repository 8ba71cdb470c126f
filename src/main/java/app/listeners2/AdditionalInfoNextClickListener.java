/*
 * Click handler that passes its AdditionalInfoNextActivity to ActivityNavigator.navigate on every
 * tap; the destination is decided there.
 */
package app.listeners2;

import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.activity.AdditionalInfoNextActivity;

public final class AdditionalInfoNextClickListener
        implements View.OnClickListener {

    public final AdditionalInfoNextActivity activity;

    public AdditionalInfoNextClickListener(AdditionalInfoNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.navigate(activity);
    }
}
