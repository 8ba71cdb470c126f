/*
 * Starts a fresh keyword search from the search field. Its own counter, selectedCount, guards it:
 * the tap acts only at 0, and every tap posts a reset to 0 after 1000 ms. If the field is empty
 * nothing else happens. Otherwise the text becomes "search_key=<text>;" in destinationUrl, tabs
 * and listItems are replaced with empty lists and products is cleared. Paging then restarts at
 * page 1, the keyboard is hidden, and searchProducts runs with that string. An
 * UnsupportedEncodingException from it is only printed.
 */
package com.almelor.onedios.Search;

import android.os.Handler;
import android.view.View;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class SearchClickListener implements View.OnClickListener {

    public final HomePageSearch_Activity activity;

    public SearchClickListener(HomePageSearch_Activity homePageSearch_Activity) {
        this.activity = homePageSearch_Activity;
    }

    @Override
    public void onClick(View v) {
        HomePageSearch_Activity homePageSearch_Activity = this.activity;
        if (homePageSearch_Activity.selectedCount == 0) {
            homePageSearch_Activity.selectedCount++;
            if (!activity.searchEditText.getText().toString().equals("")) {
                String str = "search_key=" + homePageSearch_Activity.searchEditText.getText().toString() + ";";
                homePageSearch_Activity.destinationUrl = str;
                try {
                    homePageSearch_Activity.tabs = new ArrayList<>();
                    homePageSearch_Activity.listItems = new ArrayList<>();
                    homePageSearch_Activity.products.clear();
                    homePageSearch_Activity.tabs.clear();
                    homePageSearch_Activity.listItems.clear();
                    homePageSearch_Activity.currentPage = 1;
                    BaseActivity.hideKeyboardForFocus(homePageSearch_Activity);
                    homePageSearch_Activity.searchProducts(homePageSearch_Activity.destinationUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                SearchClickListener.this.activity.selectedCount = 0;

            }
        }, 1000L);
    }
}
