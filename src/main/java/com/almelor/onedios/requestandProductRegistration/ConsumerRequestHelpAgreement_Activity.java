/*
 * Shows an agreement screen that the user must accept before a consumer help request moves on to
 * its next step. onCreate reads the user id, pincode and bearer token from AppPreferences and
 * colours the header and save button from stored preference colours. It also takes the url and
 * title from the launching intent, then sends a problems query built from the user id and url
 * through a request queue. Listener objects receive this activity, so the response and the error
 * are handled through them. A tap on save sends a next-step request only when agreed equals 1, and
 * a click guard reopens the button 1500 ms later.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.R;
import couponcode.ui.AppUtils;
import app.theme.BackgroundTinter;
import app.listeners.ConsumerHelpDismissListener;
import app.listeners.ConsumerRequestHelpRequest;
import app.listeners.HelpAgreementCancelListener;
import app.listeners.HelpAgreementCheckListener;
import app.listeners.HelpAgreementRequest;
import app.listeners.NextStepListener;
import app.listeners.ProblemCodesResponseListener;
import app.http.RequestQueueFactory;
import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;

public class ConsumerRequestHelpAgreement_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * onClick sends the next-step request only when this equals 1. Nothing in this class sets it,
     * so it changes from outside through this public field.
     */
    public int agreed = 0;

    public AppPreferences appPreferences;
    public RelativeLayout declarationLayout;
    public LinearLayout headerLayout, headerBackLayout, saveButtonLayout;
    public TextView headerTextView, descriptionValue,modelNumber , categoryName , brandName;
    /**
     * Static reference to the most recently created instance, assigned in onCreate, so code
     * holding no reference to the activity can still reach it.
     */
    public static ConsumerRequestHelpAgreement_Activity currentInstance;
    public ImageView brandImage;
    public LinearLayout descriptionLayout;

    /**
     * url starts empty but is replaced by the intent extra in onCreate, which is null when the
     * launching intent has no "url" extra.
     */
    public String bearerToken, userId, pincode, title, url = "";
    public ErrorLogger errorLogger;
    /**
     * Zero means a save tap will be handled; the first accepted tap sets it to 1 until a delayed
     * reset puts it back to 0.
     */
    public int clickGuard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_request_agreement);
        applyStatusBarColor();
        currentInstance = this;
        errorLogger = new ErrorLogger(getApplicationContext(), appPreferences);
        appPreferences = new AppPreferences(getApplicationContext());
        userId = appPreferences.getId();
        pincode = appPreferences.getPincode();
        bearerToken = AuthHeaders.withAccessToken(appPreferences, new StringBuilder("Bearer "));
        logDebug("accessTokenHome", bearerToken);

        dismiss();

        RecyclerView Rv_agreement = findViewById(R.id.rv_checkheretoAgree);
        // The agreement list stays hidden; agreement is taken from the clickheretoAgree radio
        // button instead.
        Rv_agreement.setVisibility(View.GONE);
        TextView agreement = findViewById(R.id.Tv_ConsumerReq_agreement);
        descriptionValue = findViewById(R.id.description_value);

        saveButtonLayout = (LinearLayout) findViewById(R.id.saveAndContinue__choseAdd);
        saveButtonLayout.setOnClickListener(this);

        brandImage = findViewById(R.id.brandImg_CrAgreement);
        brandName = findViewById(R.id.TV_brandname_CrAgreement);
        categoryName = findViewById(R.id.TV_CatName_CrAgreement);
        modelNumber = findViewById(R.id.Tv_modelNo_CrAgreement);
        descriptionLayout = findViewById(R.id.description_Layout);
        final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup_);
        radioGroup.setOnClickListener(this);
        descriptionLayout.setVisibility(View.VISIBLE);

        declarationLayout = (RelativeLayout) findViewById(R.id.declaration_LLMain);
        headerBackLayout = (LinearLayout) findViewById(R.id.headerbackWhiteImg);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerTextView = (TextView) findViewById(R.id.header_tv);
        headerLayout = (LinearLayout) findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);

        headerTextView.setText(title);
        headerTextView.setVisibility(View.VISIBLE);

        headerTextView.setTextColor(getResources().getColor(R.color.colorWhite));

        setTopRoundColor(this, saveButtonLayout, appPreferences.getButtonColor());

        AppUtils.applyBackgroundColor(appPreferences, declarationLayout);
        BackgroundTinter.tint(appPreferences,headerLayout);
        AppUtils.applyTextColor(appPreferences, headerTextView);

        headerBackLayout.setOnClickListener(this);

        Intent intentType = getIntent();

        String ProductRegistration = intentType.getStringExtra("ProductRegistration");
        url = intentType.getStringExtra("url");
        title = intentType.getStringExtra("title");
        logDebug("urlsss____", url);

        // title has only now been read from the intent, so this call is the one that puts its
        // value in the header.
        headerTextView.setText(title);

        RadioButton clickheretoAgree = findViewById(R.id.clickheretoAgree);
        // The listener gets this activity, so a tap on the radio button can act on its agreement
        // state.
        clickheretoAgree.setOnClickListener(new HelpAgreementCheckListener(this));

        // The progress dialog is shown before the request is queued. Any exception while building
        // or queueing is printed and passed to errorLogger with the user id, so onCreate still
        // finishes.
        try {
            String query = GraphqlQueryBuilder.buildProblemsUrl(userId ,url);
            showProgressDialog(this);
            ProblemCodesResponseListener problemCodesResponseListener = new ProblemCodesResponseListener(ConsumerRequestHelpAgreement_Activity.this);
            ConsumerHelpDismissListener errorListener = new ConsumerHelpDismissListener(ConsumerRequestHelpAgreement_Activity.this);

            ConsumerRequestHelpRequest consumerRequestHelpRequest = new ConsumerRequestHelpRequest(ConsumerRequestHelpAgreement_Activity.this ,query, problemCodesResponseListener,errorListener);
            // A new request queue is created for this single request.
            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(consumerRequestHelpRequest);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorLogger.logError(e, userId, "SelectYourIssuesActivity.java", "onCreateview");
            } catch (UnsupportedEncodingException ee) {
                e.printStackTrace();
            }
        }
        currentInstance = this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerbackWhiteImg:
                ActivityNavigator.goBack(this);
                break;
            case R.id.saveAndContinue__choseAdd:
                // Only the first tap in a guarded window is handled; later taps skip the request
                // and the toast.
                if (clickGuard == 0) {
                    clickGuard = clickGuard + 1;
                    if (agreed == 1) {
                        try {
                            // The next-step url is built from the intent url, user id and stored
                            // pincode, with null as the last argument.
                            String nextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(url,userId,pincode,null);
                            showProgressDialog(this);
                            HelpAgreementRequest helpAgreementRequest = new HelpAgreementRequest(this,nextStepUrl, new NextStepListener(this), new HelpAgreementCancelListener(this));
                            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(helpAgreementRequest);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } else {
                        showToast(this ,"Please agree to proceed");
                    }
                }
                // The reset is posted after every tap, accepted or not. For example, a tap at 0 ms
                // is handled and a tap at 1000 ms is ignored. The reset posted at 0 ms runs at
                // 1500 ms and re-enables the button, and the one from the 1000 ms tap runs again
                // at 2500 ms.
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        clickGuard = 0;
                    }
                };
                handler.postDelayed(r, 1500);

                break;
        }
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);
    }

}
