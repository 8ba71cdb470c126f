/*
 * Builds the leave-feedback screen. onCreate reads the signed-in session, prepares a bearer value
 * and takes the request id and request kind from the launching intent. It then tints the header
 * and rating images from session colours and wires the five rating images, the submit control and
 * the back control to listener classes. Each listener receives this activity, and the public
 * fields and static instance are the state they can read, with rating starting at "5" and
 * description empty until something changes them.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.listeners.FeedbackBackClickListener;
import app.listeners.FeedbackRating2Listener;
import app.listeners.FeedbackRating3Listener;
import app.listeners.FeedbackRating4Listener;
import app.listeners.FeedbackRating5Listener;
import app.listeners.FeedbackSubmitClickListener;
import app.listeners.FeedbackViewsClickListener;
import app.search.listeners.AppHelpers;
import couponcode.ui.AppUtils;
import app.theme.BackgroundTinter;
import navigation.ActivityNavigator;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity {
    public LinearLayout headerbackgroundLay, headerTxtLay, saveAndContinue_LL, headerbackImg;
    public TextView header_tv;
    public AppPreferences session;
    /**
     * Filled from session.getId() in onCreate.
     */
    public String CustId;
    public String bearerToken;
    /**
     * Points at the most recently created feedback screen; set in onCreate and left in place after
     * that screen closes.
     */
    public static FeedbackActivity instance;
    public ImageView arrowImg;
    public EditText feedbackDescriptionEt_buttomview;
    public ImageView awsom, nice, ok, letMeKnow, ouch;
    public String feedbackText = "";
    public String description;
    public RelativeLayout feedbackRR;
    public String requestNumber, rating;
    public String entity_id;
    public ErrorLogger errorLog;

    public FeedbackActivity() {
        new ArrayList<String>();
        new ArrayList<String>();
        // Default request kind; onCreate switches it to "salesorderdetail" only when the
        // requestNumber extra equals "dc".
        requestNumber = "request";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        applyStatusBarColor();
        instance = this;
        session = new AppPreferences(FeedbackActivity.this);
        errorLog = new ErrorLogger(this, session);
        CustId = session.getId();
        // AuthHeaders gets the session together with a builder that already holds the "Bearer "
        // prefix.
        bearerToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        instance = this;
        // Replaced further down by the request_id extra or an empty string, so the request_id
        // extra decides the value entity_id keeps after onCreate.
        entity_id = getIntent().getStringExtra("entity_id");

        headerbackgroundLay = (LinearLayout) findViewById(R.id.headerbackWhiteImg);
        header_tv = (TextView) findViewById(R.id.header_tv);

        headerTxtLay = (LinearLayout) findViewById(R.id.LL_header_tv);
        ouch = (ImageView) findViewById(R.id.ouchimg);
        letMeKnow = (ImageView) findViewById(R.id.letmeknowimg);
        ok = (ImageView) findViewById(R.id.okimg);
        nice = (ImageView) findViewById(R.id.niceimg);
        awsom = (ImageView) findViewById(R.id.awsomeimg);
        headerbackImg = (LinearLayout) findViewById(R.id.headerbackImg);
        arrowImg = (ImageView) findViewById(R.id.backarrowCom);

        headerTxtLay = (LinearLayout) findViewById(R.id.LL_header_tv);

        feedbackRR = (RelativeLayout) findViewById(R.id.feedbackRR);
        // Re-points the header background to the headerBg_ view, which is the one
        // subventionApplyChanges tints.
        headerbackgroundLay = findViewById(R.id.headerBg_);

        headerTxtLay.setVisibility(View.VISIBLE);
        headerbackImg.setVisibility(View.VISIBLE);

        header_tv.setText(R.string.requestDetail);
        header_tv.setText("Leave Feedback");
        saveAndContinue_LL = (LinearLayout) findViewById(R.id.saveAndContinue__choseAdd);
        header_tv.setTextColor(ContextCompat.getColor(FeedbackActivity.this, R.color.black));
        feedbackDescriptionEt_buttomview = (EditText) findViewById(R.id.tellUSContactEv);
        // Starting rating matches the top image, which is wired to FeedbackRating5Listener below;
        // if no image is tapped, "5" is what remains.
        rating = "5";
        // Four images go through BackgroundTinter with the activity as context, while the ouch
        // image is set straight from resources.
        BackgroundTinter.setImage(FeedbackActivity.this, R.drawable.awsome_rating, awsom);
        BackgroundTinter.setImage(FeedbackActivity.this, R.drawable.nice_rating, nice);
        BackgroundTinter.setImage(FeedbackActivity.this, R.drawable.ok_rating, ok);
        BackgroundTinter.setImage(FeedbackActivity.this, R.drawable.letknow_rating, letMeKnow);
        ouch.setImageDrawable(getResources().getDrawable(R.drawable.ouch_rating));

        if (getIntent().getStringExtra("ordernumberRequest") != null) {
            getIntent().getStringExtra("ordernumberRequest");
        }
        if (getIntent().getStringExtra("requestNumber") != null) {
            // The null check comes first because calling equals on a missing extra would throw;
            // any value other than "dc" keeps the default "request".
            if (getIntent().getStringExtra("requestNumber").equals("dc")) {
                requestNumber = "salesorderdetail";
            }
        }

        // A missing request_id gives an empty string rather than null, so readers of entity_id
        // never see null after onCreate.
        if (getIntent().getStringExtra("request_id") != null) {
            entity_id = getIntent().getStringExtra("request_id");
        } else {
            entity_id = "";
        }

        getIntent().getStringExtra("destinationUrl");
        description = "";

        // Runs after the header views and the background layout are bound, since it reads those
        // fields.
        subventionApplyChanges();
        saveAndContinue_LL.setOnClickListener(new FeedbackSubmitClickListener(FeedbackActivity.this));
        awsom.setOnClickListener(new FeedbackRating5Listener(FeedbackActivity.this));
        nice.setOnClickListener(new FeedbackRating4Listener(FeedbackActivity.this));
        ok.setOnClickListener(new FeedbackRating3Listener(FeedbackActivity.this));
        letMeKnow.setOnClickListener(new FeedbackRating2Listener(FeedbackActivity.this));
        ouch.setOnClickListener(new FeedbackViewsClickListener(FeedbackActivity.this));
        headerbackImg.setOnClickListener(new FeedbackBackClickListener(FeedbackActivity.this));

    }

    /**
     * Colours the header background, page background, title text and back arrow from values kept
     * in the session.
     */
    private void subventionApplyChanges() {

        BackgroundTinter.applyHeaderBackground(session, headerbackgroundLay);
        AppUtils.applyBackgroundColor(session, feedbackRR);
        AppUtils.applyTextColor(session, header_tv);
        AppHelpers.applyColorFilter(session, arrowImg);
    }

    @Override
    public final void onBackPressed() {
        // Does not call super, so navigation is left entirely to ActivityNavigator.goBack.
        ActivityNavigator.goBack(FeedbackActivity.this);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
