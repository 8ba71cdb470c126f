/*
 * Password step of login. onCreate focuses the password field with the keyboard, reads the saved
 * mobile number, and wires the visibility, submit, forgot-password and back actions to handler
 * classes built with this activity. It also sets up a NetworkDialog whose retry is a
 * PasswordNetworkRetryCallback. It then builds the device description, encodes it with
 * DeviceInfoEncoder and saves the encoded form under "device_info" in AppPreferences.
 */
package com.almelor.onedios.userLogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.NetworkDialog;
import app.login.handlers.EnterPasswordSubmitListener;
import app.login.handlers.EnterPasswordVisibilityListener;
import app.login.handlers.ForgotPasswordTouchListener;
import app.login.handlers.PasswordBackClickListener;
import app.login.handlers.PasswordNetworkRetryCallback;
import app.login.handlers.PasswordSubmitTouchListener;

import navigation.ActivityNavigator;

import strings.DeviceInfoEncoder;

public class LoginEnterPasswordActivity extends BaseActivity {

    public ImageView showHidePasswordIcon;
    public int visibilityState = 1;
    public LinearLayout loginButtonLayout, backLayout, enterPassLayout;
    public EditText passwordEdit;
    public TextView forgetPasswordText;
    public AppPreferences sessionHelper;
    public String loginType, token, pendingName, pendingPhone;
    public NetworkDialog loadingDialog;

    public String userName, otpCode, mobileNumber, authToken, encodedDeviceInfo, sessionId;

    /**
     * Zeroed in onPause and onStop, so a value held here never carries over when the user returns
     * to this screen.
     */
    public long submitLock = 0;
    public String deviceInfo = "";
    public String deviceId17;
    public String brandName;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_enter_password);
        passwordEdit = findViewById(R.id.editTextPasswordLogin);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordEdit, InputMethodManager.SHOW_IMPLICIT);
        passwordEdit.requestFocus();





        sessionHelper = new AppPreferences(this);
        userName = sessionHelper.getMobile();



        Bundle extras = new Bundle();

        loginButtonLayout = findViewById(R.id.btnLoginWithPassword);
        backLayout = findViewById(R.id._back_password);
        forgetPasswordText = findViewById(R.id.textForgetPassword);
        enterPassLayout = findViewById(R.id.enterPassLay);
        showHidePasswordIcon = findViewById(R.id.show_hide_Password);

        // Show / Hide logic
        showHidePasswordIcon.setOnClickListener(new EnterPasswordVisibilityListener(this));
        // The outer enterPassLay takes a click listener, while the login button itself
        // (btnLoginWithPassword) gets a touch listener below.
        enterPassLayout.setOnClickListener(new EnterPasswordSubmitListener(this));
        forgetPasswordText.setOnTouchListener(new ForgotPasswordTouchListener(this));
        backLayout.setOnClickListener(new PasswordBackClickListener(this));
        // As an OnTouchListener, this handler sees every touch event on the button, not only
        // completed clicks.
        loginButtonLayout.setOnTouchListener(new PasswordSubmitTouchListener(this));



        loadingDialog = new NetworkDialog(this,progressDialog,new PasswordNetworkRetryCallback(this));

        // The inherited buildDeviceInfo supplies the plain description. It is logged as is, and
        // only the encoded form is stored.
        deviceInfo = buildDeviceInfo();
        logDebug("deviceInfo--1234", deviceInfo);
        encodedDeviceInfo = DeviceInfoEncoder.encode(deviceInfo);
        // Rewritten on every onCreate, so the saved value follows the latest encoding of this
        // device's information.
        sessionHelper.editor.putString("device_info", encodedDeviceInfo).commit();

    }
    @Override
    public void onBackPressed() {
        ActivityNavigator.handleBackPress(this);

    }
    @Override
    public void onPause() {
        super.onPause();
        submitLock = 0;

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onStop() {
        super.onStop();
        submitLock = 0;

    }
}
