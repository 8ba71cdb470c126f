/*
 * Sends the typed search when the done button is clicked. The field text is appended to
 * searchParam as ";search_key=<text>;", wrapped by buildNextStepUrl with the activity's userId,
 * pincode and addressId, and passed to performSearch. The shared clickGuard debounces clicks, with
 * a reset posted 1000 ms after each one.
 */
package com.almelor.onedios.Search;

import android.os.Handler;
import android.view.View;

import app.core3.GraphqlQueryBuilder;

import java.io.UnsupportedEncodingException;

public final class SearchButtonClickListener implements View.OnClickListener {
    public final GlobalSearch_Activity activity;

    public SearchButtonClickListener(GlobalSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = activity.clickGuard;
        if (i == 0) {
            i++;
            activity.clickGuard = i;
            // An empty field sends nothing but still closes the guard; the text is not trimmed, so
            // spaces alone are sent.
            if (!activity.searchEditText.getText().toString().equals("")) {
                String searchUrl = activity.searchParam + ";search_key=" + activity.searchEditText.getText().toString() + ";";
                try {
                    GlobalSearch_Activity.performSearch(activity, GraphqlQueryBuilder.buildNextStepUrl(searchUrl, activity.userId, activity.pincode,activity.addressId));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // release the tap guard after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.clickGuard = 0;
            }
        }, 1000);
    }
}
