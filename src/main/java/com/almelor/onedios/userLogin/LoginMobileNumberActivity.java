/*
 * First login screen, where the mobile number is entered. onCreate forces the keyboard onto the
 * number field and relaxes the main-thread StrictMode policy. It attaches the submit, keyboard and
 * terms listeners and a NetworkDialog with MobileNetworkRetryCallback. It starts BackgroundService
 * so the launcher shortcuts match the current login state. Ticking the terms box sets
 * termsAccepted to "0"; unticking sets it back to "1".
 */
package com.almelor.onedios.userLogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelor.onedios.R;
import com.almelor.onedios.service.BackgroundService;
import com.google.firebase.messaging.FirebaseMessaging;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.NetworkDialog;
import app.login.handlers.MobileKeyboardTouchListener;
import app.login.handlers.MobileNetworkRetryCallback;

import navigation.ActivityNavigator;

public class LoginMobileNumberActivity extends BaseActivity {

    public EditText mobileNumberEdit;
    public LinearLayout sendOtpLayout, enterMobileLayout;
    public TextView termsText;
    public AppPreferences sessionHelper;
    public NetworkDialog loadingDialog;
    public CheckBox termsCheckBox;
    /**
     * termsAccepted starts as "1", the value the checkbox handler gives an unchecked box.
     */
    public String termsAccepted = "1", pendingToken, pendingName;
    public int attemptCount = 0;
    public int retryCount = 0;


    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.getToken();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_mobile_number);
        mobileNumberEdit = (EditText) findViewById(R.id.mobileNumberView);
        termsCheckBox = (CheckBox) findViewById(R.id.checkTermCondition);


        // SOFT_INPUT_STATE_ALWAYS_VISIBLE shows the keyboard whenever this window gains focus; the
        // showSoftInput call below asks for it right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mobileNumberEdit.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mobileNumberEdit, InputMethodManager.SHOW_IMPLICIT);
        sessionHelper = new AppPreferences(this);






        termsText =  findViewById(R.id.termAndCondition);
        sendOtpLayout = (LinearLayout) findViewById(R.id.btnSendOtp);
        enterMobileLayout = (LinearLayout) findViewById(R.id.enterMobLay);
        CheckBox checkBox = findViewById(R.id.checkbox);
        // permitAll removes every thread-policy check for the current main thread, so disk and
        // network calls made there raise no StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        enterMobileLayout.setOnTouchListener(new MobileKeyboardTouchListener(this));
        sendOtpLayout.setOnTouchListener(new SubmitMobileTouchListener(this));

        termsText.setOnClickListener(new MobileTermsClickListener(this));

        loadingDialog = new NetworkDialog(this,progressDialog,new MobileNetworkRetryCallback(this));


        // startService can throw IllegalStateException when the app is not in the foreground on
        // API 26 and later. The catch prints it, and the screen carries on without refreshing the
        // shortcuts.
        try {
            startService(new Intent(getApplicationContext() ,
                    BackgroundService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Perform action on click
        termsCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termsCheckBox.isChecked();
                if (termsCheckBox.isChecked()){
                    termsAccepted = "0";
                } else {
                    termsAccepted = "1";                }
                hideKeyboardQuietly(LoginMobileNumberActivity.this,termsCheckBox);
            }
        });

    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving this screen depends on ActivityNavigator.
        ActivityNavigator.handleBackPress(this);

    }

}
