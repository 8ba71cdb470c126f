/*
 * Runs the same search as the done button when the keyboard's search action fires. It appends the
 * field text to searchParam as ";search_key=<text>;" and passes the buildNextStepUrl result to
 * performSearch. The shared clickGuard stops repeats within the 1000 ms before the posted reset.
 */
package com.almelor.onedios.Search;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.core3.GraphqlQueryBuilder;

import java.io.UnsupportedEncodingException;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final GlobalSearch_Activity activity;

    public SearchEditorActionListener(GlobalSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH is handled and consumed with true; other actions return false so
        // the default handling runs, and they post no guard reset.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            int i = activity.clickGuard;
            if (i == 0) {
                i++;
                activity.clickGuard = i;
                if (!activity.searchEditText.getText().toString().equals("")) {
                    // For "red shoes" this gives searchParam followed by ";search_key=red shoes;".
                    String searchUrl = activity.searchParam + ";search_key=" + activity.searchEditText.getText().toString() + ";";
                    try {
                        GlobalSearch_Activity.performSearch(activity, GraphqlQueryBuilder.buildNextStepUrl(searchUrl, activity.userId, activity.pincode, activity.addressId));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.clickGuard = 0;
                }
            }, 1000);
            return true;
        }
        return false;
    }
}
