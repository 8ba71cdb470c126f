/*
 * Runs the sign-up form that completes registration for the mobile number already held in
 * AppPreferences. onCreate finds the name, email, password, confirmation, gender and terms views
 * and hands each to a listener class. Those listeners write back into this activity's public
 * fields, which RegisterClickListener then reads to validate the form and send the register
 * request. The encoded device info is stored as "device_info" and kept in encodedDeviceInfo for
 * that request.
 */
package com.almelor.onedios.userLogin;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import strings.DeviceInfoEncoder;
import app.core3.AppPreferences;
import app.core3.NetworkDialog;

import app.login.handlers.FinishActivitiesClickListener;
import app.login.handlers.GenderRadioListener;
import app.login.handlers.RegistrationCheckboxListener;
import app.login.handlers.RegistrationDialogCallback;
import app.login.handlers.RegistrationFieldTouchListener;
import app.login.handlers.RegistrationPasswordVisibilityListener;

public class LoginRegistrationActivity extends BaseActivity {
    public String name, mobile, email, password, confirmPassword, gender, language, encodedDeviceInfo, countryCode, deviceInfo;
    public EditText nameEditText, emailEditText, passwordEditText, confirmPasswordEditText;
    /**
     * Starts as "1", which RegisterClickListener treats as not accepted; registration only goes
     * ahead once this holds a different, non-null value.
     */
    public String termsAcceptance = "1";

    public AppPreferences session;
    public RadioGroup genderGroup;
    public LinearLayout changePasswordSuccLayout, backLayout, clickDisableLayout;
    public CheckBox termsConCheckBox;
    /**
     * Set to true by RegisterClickListener for each processed tap and cleared by any failed check,
     * so it tells whether every check passed.
     */
    public boolean submitting;
    public static LoginRegistrationActivity instance;

    public NetworkDialog registerRequest;
    /**
     * termsClickGuard is the 0/1 debounce used by RegisterTermsClickListener; it returns to 0 1500
     * ms after a tap.
     */
    public int termsClickGuard = 0, checkTerms = 1;
    public ImageView btnShowHidePass;
    public TextView termsAndConditionText;
    /**
     * Debounce state for the submit button: 0 accepts a tap, and any other value makes
     * RegisterClickListener skip it until a delayed reset, onPause or onStop sets it back to 0.
     */
    public long mLastClickTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_registration);
        nameEditText = (EditText) findViewById(R.id.Et_UserName);
        emailEditText = (EditText) findViewById(R.id.editTextEmail);
        passwordEditText = (EditText) findViewById(R.id.editTextPassword);
        confirmPasswordEditText = (EditText) findViewById(R.id.editTextConfirmPassword);
        changePasswordSuccLayout = (LinearLayout) findViewById(R.id.btnChangePassSucc);
        backLayout = (LinearLayout) findViewById(R.id._back_password);
        genderGroup=(RadioGroup)findViewById(R.id.RG_Gender);

        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(nameEditText, InputMethodManager.SHOW_IMPLICIT);
        nameEditText.requestFocus();
        termsConCheckBox=findViewById(R.id.checkTermCondition);
        termsAndConditionText=findViewById(R.id.termAndConRegisterTv);
        clickDisableLayout=findViewById(R.id.clickDisableKeybord);
        btnShowHidePass=findViewById(R.id.show_hide_pass_Reg);

        changePasswordSuccLayout.setOnClickListener(new RegisterClickListener(this));
        backLayout.setOnClickListener(new FinishActivitiesClickListener());
        btnShowHidePass.setOnClickListener(new RegistrationPasswordVisibilityListener(this));
        clickDisableLayout.setOnTouchListener(new RegistrationFieldTouchListener(this));
        termsConCheckBox.setOnClickListener(new RegistrationCheckboxListener(this));
        termsAndConditionText.setOnClickListener(new RegisterTermsClickListener(this));
        genderGroup.setOnCheckedChangeListener(new GenderRadioListener(this));

        // NetworkDialog gets BaseActivity's progress dialog; RegisterClickListener calls its
        // internet dialog when the device is offline.
        registerRequest = new NetworkDialog(this, progressDialog, new RegistrationDialogCallback(this));
        session = new AppPreferences(LoginRegistrationActivity.this);
        // Read from preferences and placed unchanged into the register mutation.
        mobile = session.getMobile();
        instance=this;
        deviceInfo = buildDeviceInfo();
        BaseActivity.logDebug("deviceInfo--1234", deviceInfo);
        encodedDeviceInfo = DeviceInfoEncoder.encode(deviceInfo);
        session.editor.putString("device_info",encodedDeviceInfo).commit();
    }

    @Override
    public final void onBackPressed() {
        // Finishes this screen and the OTP screen through their static instance fields, so back
        // leaves the whole code-and-sign-up flow instead of returning to code entry.
        instance.finish();
        LoginOtpActivity.instance.finish();
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the debounce here lets the submit button work again when the user comes back,
        // without waiting for the delayed reset.
        mLastClickTime=0;

    }


    @Override
    public final void onStop() {
        super.onStop();
        mLastClickTime=0;
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
}
