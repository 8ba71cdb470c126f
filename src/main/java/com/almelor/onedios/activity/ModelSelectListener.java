/*
 * Handles a pick in the model popup. 320 ms later it stores the item's value as selectedModelNo
 * and returns it to the caller as the "strModelNo" extra with RESULT_OK. It then closes the screen
 * through ActivityNavigator.
 */
package com.almelor.onedios.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import app.adapters2.PopupItemAdapter;
import app.model2.AreaItem;
import navigation.ActivityNavigator;

public final class ModelSelectListener implements PopupItemAdapter.OnItemClickListener {
    public final AdditionalInfoNextActivity activity;

    public ModelSelectListener(AdditionalInfoNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AreaItem item) {
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                activity.selectedModelNo = item.value;
                Intent intent = new Intent(activity, AdditionalInfoPageActivity.class);
                intent.putExtra("strModelNo", activity.selectedModelNo);
                // The result has to be set before the screen closes, or the caller receives no
                // model number.
                activity.setResult(Activity.RESULT_OK, intent);
                ActivityNavigator.closeActivity(activity);
            }
        }, 320);
    }
}
