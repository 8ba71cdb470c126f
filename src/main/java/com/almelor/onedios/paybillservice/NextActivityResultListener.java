/*
 * Returns the tapped popup item to the caller 320 ms after the tap. It stores the item's model
 * number as authToken and puts it, with the item's URL, into a RESULT_OK intent under "strModelNo"
 * and "url". Then it navigates back.
 */
package com.almelor.onedios.paybillservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import app.adapters2.PopupItemAdapter;

import app.model2.AreaItem;

import navigation.ActivityNavigator;

public final class NextActivityResultListener
        implements PopupItemAdapter.OnItemClickListener {
    public final AdditionalInfoNewNextActivity activity;

    public NextActivityResultListener(AdditionalInfoNewNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AreaItem item) {
        (new Handler()).postDelayed(new Runnable() {
            public final void run() {
                activity.authToken = item.modelNo;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("strModelNo", activity.authToken);
                resultIntent.putExtra("url", item.url);
                activity.setResult(Activity.RESULT_OK, resultIntent);
                ActivityNavigator.goBack(activity);
            }
        }, 320);
    }
}
