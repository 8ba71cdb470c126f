/*
 * Shows a searchable list of AreaItem options that the caller passes in the "popup_list" extra,
 * under a header taken from "headerValue". The adapter renders the list and reports a choice to
 * ModelSelectListener. AdditionalInfoSearchWatcher receives the same list object to drive the
 * search, and the header back button and the system back key both go back through
 * ActivityNavigator.
 */
package com.almelor.onedios.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters2.PopupItemAdapter;
import app.base.BaseActivity;
import app.listeners2.AdditionalInfoNextClickListener;
import app.listeners2.AdditionalInfoSearchWatcher;
import app.model2.AreaItem;
import app.core3.AppPreferences;
import app.search.listeners.AppHelpers;
import couponcode.ui.AppUtils;
import app.theme.BackgroundTinter;
import util.ArrayListFactory;
import navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class AdditionalInfoNextActivity extends BaseActivity {
    public RecyclerView subList;
    public String headerValue, selectedModelNo;
    /**
     * The list made by the factory is replaced in onCreate. If "popup_list" is absent,
     * getParcelableArrayListExtra returns null and that null is what the adapter and watcher
     * receive.
     */
    public ArrayList<AreaItem> popupList = ArrayListFactory.newList();
    public List<AreaItem> popupItems;
    public PopupItemAdapter popupAdapter;
    public EditText searchEdit;
    public AppPreferences appPreferences;
    public LinearLayout addInfoLayout;
    public LinearLayout headerBackLayout,headerLayout;
    public TextView headerTitle;
    public ImageView backArrow;
    public static final int DEFAULT_COUNT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor();
        setContentView(R.layout.activity_additional_info_next);
        appPreferences = new AppPreferences( this);
        popupList = getIntent().getParcelableArrayListExtra("popup_list");
        headerValue = getIntent().getStringExtra("headerValue");

        subList = findViewById(R.id.additional_infoSublist);
        searchEdit = findViewById(R.id.modelNo_search);
        addInfoLayout = findViewById(R.id.addinfoNext_LL);
        headerLayout = findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        backArrow = findViewById(R.id.backarrowCom);
        headerBackLayout = findViewById(R.id.headerbackImg);
       headerTitle = findViewById(R.id.header_tv);
       headerBackLayout.setVisibility(View.VISIBLE);
       LinearLayout headerBgLayout = findViewById(R.id.headerBg_);
       headerTitle.setText(headerValue);
        BackgroundTinter.apply(appPreferences, headerLayout);
        BackgroundTinter.apply(appPreferences, addInfoLayout);
        AppUtils.applyTextColor(appPreferences, headerTitle);
        AppHelpers.applyColorFilter(appPreferences, backArrow);
        // The adapter and the search watcher get the same list instance, so neither works on a
        // private copy.
        ArrayList<AreaItem> modelNo = popupList;
        hideKeyboardForFocus(this);
        popupAdapter = new PopupItemAdapter(this, modelNo, new ModelSelectListener(this));
        subList.setAdapter(popupAdapter);
        searchEdit.addTextChangedListener(new AdditionalInfoSearchWatcher(this,modelNo));
        headerBackLayout.setOnClickListener(new AdditionalInfoNextClickListener(this));

    }
    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);
    }
}
