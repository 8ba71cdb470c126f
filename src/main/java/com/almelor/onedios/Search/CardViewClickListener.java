/*
 * Opens CardViewActivity for a result with request code 101 when a card is tapped. The activity's
 * scrollPosition field acts as a tap guard: the tap does work only while the field is 0 and raises
 * it first. Every tap, including ignored ones, posts a reset to 0 after 1500 ms, so a burst of
 * taps opens the screen once.
 */
package com.almelor.onedios.Search;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.almelor.onedios.activity.CardViewActivity;

import navigation.ActivityNavigator;

public final class CardViewClickListener implements View.OnClickListener {

    public final HomePageSearch_Activity activity;

    public CardViewClickListener(HomePageSearch_Activity homePageSearch_activity) {
        this.activity = homePageSearch_activity;
    }

    @Override
    public void onClick(View v) {
        HomePageSearch_Activity homePageSearch_Activity = this.activity;
        if (homePageSearch_Activity.scrollPosition == 0) {
            homePageSearch_Activity.scrollPosition++;
            ActivityNavigator.startActivityForResult(101, homePageSearch_Activity, new Intent(this.activity, CardViewActivity.class));
            CardViewActivity cardViewActivity = CardViewActivity.currentInstance;
        }
        // Allow the next click once the delay has passed
        new Handler().postDelayed(new Runnable() { public final void run() {
            activity.scrollPosition = 0;

        }
        }, 1500);
    }
}
