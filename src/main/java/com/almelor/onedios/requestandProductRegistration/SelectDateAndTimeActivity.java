/*
 * Sets up the appointment date and time screen and starts its data request. onCreate builds the
 * session-based Bearer header and a no-network dialog, binds the product, brand and header views,
 * and attaches back and save-and-continue listeners. It then reads the url and title extras,
 * builds a request URL from userId and the url extra, shows the progress dialog, and queues a
 * SelectDateAndTimeRequest. The response and error handling sit in listener objects that receive
 * this activity.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import listeners.SelectDateTimeBackListener;
import app.listeners.SelectDateTimeResponseListener;
import app.listeners.SelectDateTimeDismissListener2;
import app.listeners.SelectDateAndTimeRequest;

import app.http.RequestQueueFactory;

import app.adapters3.TimelineAdapter;

import app.base.BaseActivity;

import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.NetworkDialog;
import app.core3.GraphqlQueryBuilder;

import p2.AppointmentDate;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import navigation.ActivityNavigator;

public class SelectDateAndTimeActivity extends BaseActivity {
    /**
     * Holds the most recently created activity; it is set in onCreate and not cleared afterwards.
     */
    public static SelectDateAndTimeActivity instance;
    public LinearLayout backLayout, saveAndContinueLayout, headerBackLayout;
    /**
     * brandsUrl and headerTitle come from the url and title intent extras; userId and authHeader
     * come from the stored session.
     */
    public String brandsUrl, headerTitle,chosenDate, selectedDate, chosenTime,userId, authHeader;
    public ArrayList<AppointmentDate> timeSlots;
    public RecyclerView dayRecycler;
    public ImageView productImage, brandImage;
    public TextView productNameView, categoryNameView, problemView, headerText;
    public EditText descriptionEditText;
    public ErrorLogger apiLogger;
    public AppPreferences sessionManager;
    public NetworkDialog loadingDialogHelper;
    public TimelineAdapter timelineAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date_and_time);
        applyStatusBarColor();
        instance = this;
        sessionManager = new AppPreferences(getApplicationContext());
        apiLogger = new ErrorLogger(getApplicationContext(), sessionManager);
        userId = this.sessionManager.getId();
        Log.d("userIdidd", userId);
        StringBuilder builder = new StringBuilder("Bearer ");
        authHeader = AuthHeaders.withAccessToken(this.sessionManager, builder);


        // Retry only closes the dialog once the connection is back; it does not resend the request
        // made at the end of onCreate.
        this.loadingDialogHelper = new NetworkDialog(this, null, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {

                if (isNetworkConnectedCached()) {

                  loadingDialogHelper.dialog.dismiss();

                } else {
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }

            }
        });


        productImage = findViewById(R.id.showImgOnSelectDate);
        productNameView = findViewById(R.id.prdNameTv);
        categoryNameView = findViewById(R.id.CatNameTv);
        problemView = findViewById(R.id.TV_mProblemane);
        brandImage = findViewById(R.id.brandImg_Cr);
        saveAndContinueLayout = findViewById(R.id.saveAndContinue_issue);
        headerBackLayout = findViewById(R.id.headerbackWhiteImg);
        LinearLayout appointmentDateLayout = findViewById(R.id.appointmentDate_rv);
        headerText = findViewById(R.id.header_tv);

        headerText.setVisibility(View.VISIBLE);
        headerBackLayout.setVisibility(View.VISIBLE);
        // headerTitle has not been read from the intent yet, so the title is set again after the
        // extras are read below.
        headerText.setText(headerTitle);
        headerText.setTextSize(15.0f);
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));
        backLayout = findViewById(R.id.backSelectprd);
        descriptionEditText = findViewById(R.id.et_shortdescription_);

        backLayout.setOnClickListener(new SelectDateTimeBackListener(this));
        // Save and continue is handled by DateTimeClickListener, which receives this activity.
        saveAndContinueLayout.setOnClickListener(new DateTimeClickListener(this));

        hideKeyboardForFocus(this);
        instance = this;
        Intent intent = getIntent();
        String str = intent.getStringExtra("ProductRegistration");
        brandsUrl = intent.getStringExtra("url");
        headerTitle = intent.getStringExtra("title");
        headerText.setText(headerTitle);

        dayRecycler = findViewById(R.id.dayDate);
        try {
            // The request URL is built from the session userId and the url extra. An exception
            // from building the URL or setting up the request lands in the catch and is logged
            // under the label onCreateview.
            String buildUrl = GraphqlQueryBuilder.buildProblemsUrl(this.userId, brandsUrl);
            // The progress dialog is shown before the request is queued, so it stays up for the
            // whole request.
            showProgressDialog(this);
            SelectDateAndTimeRequest newSelectTime = new SelectDateAndTimeRequest(this, buildUrl, new SelectDateTimeResponseListener(this), new SelectDateTimeDismissListener2(this));
            // Each onCreate creates a new request queue for this single request.
            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(newSelectTime);
        } catch (Exception e3) {
            e3.printStackTrace();
            try {
                apiLogger.logError(e3, this.userId, "SelectDateAndTimeActivity.java", "onCreateview");
            } catch (UnsupportedEncodingException e) {
                e3.printStackTrace();
            }
        }
    }

    public SelectDateAndTimeActivity() {
        super();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onBackPressed() { ActivityNavigator.navigateBack(this); }


}
