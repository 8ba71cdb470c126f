/*
 * Shows a list whose RecyclerView is bound to a RequestTypeAdapter over the dealers list, with a
 * back button and a skip button. onCreate reads the ProductRegistration extra, routes both buttons
 * to this activity's onClick, and attaches the adapter. onClick then passes that same extra on to
 * SelectYourIssueActivity when skip is pressed, so the value goes from the launching intent to the
 * next screen unchanged.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters3.RequestTypeAdapter;

import app.base.BaseActivity;

import app.model2.SearchResult;

import navigation.ActivityNavigator;

import java.util.ArrayList;

public class SearchDealer_Activity extends BaseActivity implements View.OnClickListener {
    public TextView skipButton;
    public LinearLayout backButton;
    public RecyclerView recyclerView;
    /**
     * Elapsed-realtime timestamp in milliseconds of the last accepted skip click; it starts at 0,
     * so the first click after boot time well past one second always passes.
     */
    private long lastClickTime = 0;
    public RequestTypeAdapter adapter;
    /**
     * Holds the most recently created activity; it is assigned in onCreate and is not cleared when
     * the activity ends.
     */
    public static SearchDealer_Activity instance;
    /**
     * Final, so the list handed to the adapter in onCreate stays the same object as this field and
     * must be changed in place.
     */
    public final ArrayList<SearchResult> dealers = new ArrayList<>();
    public String ProductRegistration;
    /**
     * Back presses use ActivityNavigator rather than the default finish, matching the header back
     * button.
     */
    @Override
    public final void onBackPressed() { ActivityNavigator.navigateBack(this); }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_selectReqType:
                ActivityNavigator.navigateBack(this);
                break;

            case R.id.skip_ReqType:
                // Example: an accepted click at 5000 ms followed by one at 5600 ms gives 600 <
                // 1000, so the second is dropped; a click at 6100 ms gives 1100 and opens the next
                // screen.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                } else {
                    lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(getApplicationContext(), SelectYourIssueActivity.class);
                    // Forwards the value read in onCreate, which is null if the launching intent
                    // had no such extra.
                    intent.putExtra("ProductRegistration", ProductRegistration);
                    startActivity(intent);
                    break;
                }
                default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchdealer_activity);
        applyStatusBarColor();
        instance = this;
        hideKeyboardForFocus(this);
        skipButton = findViewById(R.id.skip_ReqType);
        recyclerView = findViewById(R.id.rv_select_ReqType);
        backButton = findViewById(R.id.back_selectReqType);
        Intent intent = getIntent();
        ProductRegistration = intent.getStringExtra("ProductRegistration");



        backButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        // The adapter receives the dealers list, the application context, null and an empty
        // string; dealers is empty when the activity is created.
        adapter = new RequestTypeAdapter(dealers, getApplicationContext(), null,"");
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        instance = this;
    }
}
