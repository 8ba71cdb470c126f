/*
 * Shows the AreaItem list from the "popup_list" extra under the "headerValue" title, with the
 * header, next bar, title and back icon coloured from AppPreferences. PopupItemAdapter displays
 * the list and reports clicks to NextActivityResultListener, while NextSearchTextWatcher gets the
 * same list for typed search text. Tapping the back layout goes to NextActivityClickListener, and
 * the system back key uses ActivityNavigator.goBack.
 */
package com.almelor.onedios.paybillservice;

import util.ArrayListFactory;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.additionalinfo.NextActivityClickListener;
import app.additionalinfo.NextSearchTextWatcher;
import app.adapters2.PopupItemAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.model2.AreaItem;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;
import app.search.listeners.AppHelpers;

import com.almelor.onedios.R;

import java.util.ArrayList;
import java.util.List;

import navigation.ActivityNavigator;

public class AdditionalInfoNewNextActivity extends BaseActivity {
    public RecyclerView itemRecycler;
    /**
     * The empty list from ArrayListFactory is replaced in onCreate by the intent extra.
     */
    public ArrayList<AreaItem> popupList = ArrayListFactory.create();
    public PopupItemAdapter listAdapter;
    public String authToken;
    public AppPreferences sessionManager;
    public static AdditionalInfoNewNextActivity instance;
    public LinearLayout headerLayout;
    public LinearLayout backLayout;
    public List<AreaItem> items;
    public TextView headerText;
    public String headerValue;
    public ImageView backIcon;
    public EditText searchEdit;
    public LinearLayout nextLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is coloured before the layout is inflated.
        applyStatusBarColor();
        setContentView(R.layout.activity_additional_new_next);
        sessionManager = new AppPreferences(this);
        // Unchecked cast of the parcelable extra; with no "popup_list" extra the field becomes
        // null and the adapter is given null.
        popupList = (ArrayList) getIntent().getParcelableArrayListExtra("popup_list");
        headerValue = getIntent().getStringExtra("headerValue");

        itemRecycler = findViewById(R.id.additional_infoSublist_new);

        searchEdit = findViewById(R.id.modelNo_search_new);
        nextLayout = findViewById(R.id.addinfoNext_LL_new);
        headerLayout = findViewById(R.id.LL_header_tv);
            // Header and back layouts are forced visible regardless of the layout file.
            headerLayout.setVisibility(View.VISIBLE);
        backIcon = findViewById(R.id.backarrowCom);
        backLayout = findViewById(R.id.headerbackImg);
        headerText = findViewById(R.id.header_tv);
            backLayout.setVisibility(View.VISIBLE);

        LinearLayout headerBackImg = findViewById(R.id.headerBg_);
        headerText.setText(headerValue);

            BackgroundTinter.applyBackground(sessionManager, headerLayout);
            BackgroundTinter.applyBackground(sessionManager, nextLayout);
            AppUtils.applyTextColor(sessionManager, headerText);
            AppHelpers.applyColorFilter(sessionManager, backIcon);

        ArrayList<AreaItem> popUpList = popupList;

        BaseActivity.hideKeyboardForFocus(this);

        // Adapter and text watcher are handed this same list reference.
        final ArrayList<AreaItem> listItems = popUpList;

        // Create an adapter for the RecyclerView with a click listener
        listAdapter = new PopupItemAdapter(this, listItems, new NextActivityResultListener(this));
        itemRecycler.setAdapter(listAdapter);
        searchEdit.addTextChangedListener(new NextSearchTextWatcher(this,listItems));
        backLayout.setOnClickListener(new NextActivityClickListener(this));
        // instance is published only after the adapter and listeners are in place.
        instance = this;
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);
    }
}
