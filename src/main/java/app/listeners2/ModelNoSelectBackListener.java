/*
 * Click listener that passes the model number screen to ActivityNavigator.goBack, so a view can
 * use the activity's usual back navigation.
 */
package app.listeners2;

import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.activity.ModelNoSelectActivity;

public final class ModelNoSelectBackListener implements View.OnClickListener {
    public final ModelNoSelectActivity activity;

    public ModelNoSelectBackListener(ModelNoSelectActivity modelNoSelectActivity) {
        this.activity = modelNoSelectActivity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.goBack(this.activity);
    }
}
