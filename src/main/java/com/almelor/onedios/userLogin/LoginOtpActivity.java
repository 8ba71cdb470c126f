/*
 * Runs the screen where the user types a six-digit one-time code. onCreate wires six single-digit
 * fields whose watchers move focus forward and back, reads the stored mobile number and the saved
 * "otp" value from AppPreferences, and stores the encoded device info. It then publishes itself
 * through the static instance, starts a two-minute countdown and attaches the verify, resend, back
 * and touch listeners. Those handler classes read and write this activity's public fields
 * directly, so the fields are the screen's shared state. timeLeftInMillis in particular drives
 * both the countdown and updateTimerText.
 */
package com.almelor.onedios.userLogin;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import strings.DeviceInfoEncoder;
import app.core3.AppPreferences;
import app.core3.NetworkDialog;
import util.NumberFormatter;
import app.login.handlers.LoginOtpCountdownTimer;
import app.login.handlers.LoginOtpDialogCallback;
import app.login.handlers.OtpBackClickListener;
import app.login.handlers.OtpKeyboardTouchListener;
import app.login.handlers.OtpVerifyListener;
import navigation.ActivityNavigator;
import app.view.ViewInflater;

public class LoginOtpActivity extends BaseActivity {
    /**
     * Public so the handler classes can read them; otp comes from the "otp" preference with "" as
     * default, and deviceInfo from buildDeviceInfo in onCreate.
     */
    public String language, countryCode, mobileNumber, otp, locale, deviceInfo, lastValue, appVersion;
    public String enteredOtp = null;
    public String deviceInfoCache;
    public TextView resendText;
    public LinearLayout Llayout;
    public TextView timer, txtphone_number;
    public EditText otpEditText1, otpEditText2, otpEditText3, otpEditText4, otpEditText5, otpEditText6;

    /**
     * Countdown length in milliseconds, 120000 being two minutes; the first countdown and every
     * resend start from whatever value is held here at that moment.
     */
    public long timeLeftInMillis = 120000L;
    public LinearLayout btnSendOtp, timerLayout, enterOtpLayout, didNotReceiveLayout;
    /**
     * Set in onCreate to the most recently created OTP screen; the registration screen's back
     * handling finishes this screen through it.
     */
    public static LoginOtpActivity instance;
    public AppPreferences movieSessionManager;
    /**
     * Debounce flag for resend: 0 lets a tap through, ResendOtpClickListener sets it to 1 and
     * clears it again 2000 ms later.
     */
    public int resendGuard = 0;
    public NetworkDialog networkChecker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getIntent().getStringExtra("checkTerAndCondition");
        setContentView(R.layout.activity_login_otp);

        otpEditText1 = findViewById(R.id.otp_edit_text1);
        otpEditText2 = findViewById(R.id.otp_edit_text2);
        otpEditText3 = findViewById(R.id.otp_edit_text3);
        otpEditText4 = findViewById(R.id.otp_edit_text4);
        otpEditText5 = findViewById(R.id.otp_edit_text5);
        otpEditText6 = findViewById(R.id.otp_edit_text6);
        // Asks for the keyboard on the first digit field and gives it focus so typing can start at
        // once.
        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(otpEditText1, InputMethodManager.SHOW_IMPLICIT);
        otpEditText1.requestFocus();

        // Every field gets the same watcher, which branches on the view id, so the layout ids must
        // match the switch cases in addOtpWatcher.
        addOtpWatcher(otpEditText1);
        addOtpWatcher(otpEditText2);
        addOtpWatcher(otpEditText3);
        addOtpWatcher(otpEditText4);
        addOtpWatcher(otpEditText5);
        addOtpWatcher(otpEditText6);
        timer = (TextView) findViewById(R.id.textTimer1);
        resendText = (TextView) findViewById(R.id.textResend);
        didNotReceiveLayout = (LinearLayout) findViewById(R.id.didnotrevecodeLL);
        resendText.setVisibility(View.INVISIBLE);
        didNotReceiveLayout.setVisibility(View.INVISIBLE);

        txtphone_number = (TextView) findViewById(R.id.textPhoneNumber);
        btnSendOtp = (LinearLayout) findViewById(R.id.btnSendOtp);
        timerLayout = (LinearLayout) findViewById(R.id.timerLay);
        enterOtpLayout = (LinearLayout) findViewById(R.id.enterOtpLay);
        Llayout = (LinearLayout) findViewById(R.id._back_password);
        movieSessionManager = new AppPreferences(this);
        mobileNumber = movieSessionManager.getMobile();
        getIntent().getStringExtra("mobileNumber");
        otp = movieSessionManager.prefs.getString("otp", "");
        // The raw device info is encoded with DeviceInfoEncoder and written as "device_info", so
        // the encoded form is in preferences before any listener runs.
        deviceInfo = buildDeviceInfo();

        BaseActivity.logDebug("deviceInfo--1234", deviceInfo);
        String deviceInfoEnc = DeviceInfoEncoder.encode(deviceInfo);
        movieSessionManager.editor.putString("device_info", deviceInfoEnc).commit();
        instance = this;

        try {

            // If mobileNumber is null, equals throws and the catch still puts the stored number
            // into txtphone_number; an empty number leaves the text as the layout set it.
            if (!mobileNumber.equals("")) {
                mobileNumber = movieSessionManager.getMobile();
                getIntent().getStringExtra("mobileNumber");
                BaseActivity.logDebug("mobileNumberds", mobileNumber);
                txtphone_number.setText(movieSessionManager.getMobile());//preference storing mobile number
            }
        } catch (Exception exception) {
            txtphone_number.setText(movieSessionManager.getMobile());//preference storing mobile number
        }
        // Starts the first countdown from timeLeftInMillis; the resend text and the
        // did-not-receive row stay invisible until other handlers show them again.
        new LoginOtpCountdownTimer(LoginOtpActivity.this, timeLeftInMillis).start();
        enterOtpLayout.setOnTouchListener(new OtpKeyboardTouchListener(this));
        resendText.setOnClickListener(new ResendOtpClickListener(this));
        Llayout.setOnClickListener(new OtpBackClickListener(this));
        btnSendOtp.setOnClickListener(new OtpVerifyListener(this));
        // NetworkDialog gets BaseActivity's progress dialog and a callback bound to this screen;
        // ResendOtpClickListener shows its internet dialog when offline.
        networkChecker = new NetworkDialog(this, progressDialog, new LoginOtpDialogCallback(this));
    }

    // Moves focus between the OTP digit fields as digits are typed or deleted.
    public final void addOtpWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Length 1 means a digit was typed, and focus moves to the next field; length 0
                // means it was deleted, and focus goes back one. For example, a digit in field 3
                // moves focus to field 4, and clearing field 3 moves it to field 2. Field 1 has no
                // back step because nothing precedes it.
                switch (editText.getId()) {
                    case R.id.otp_edit_text1:
                        if (editText.length() == 1)
                            otpEditText2.requestFocus();
                        break;
                    case R.id.otp_edit_text2:
                        if (editText.length() == 1)
                            otpEditText3.requestFocus();
                        else if (editText.length() == 0)
                            otpEditText1.requestFocus();
                        break;
                    case R.id.otp_edit_text3:
                        if (editText.length() == 1)
                            otpEditText4.requestFocus();
                        else if (editText.length() == 0)
                            otpEditText2.requestFocus();
                        break;
                    case R.id.otp_edit_text4:
                        if (editText.length() == 1)
                            otpEditText5.requestFocus();
                        else if (editText.length() == 0)
                            otpEditText3.requestFocus();
                        break;
                    case R.id.otp_edit_text5:
                        if (editText.length() == 1)
                            otpEditText6.requestFocus();
                        else if (editText.length() == 0)
                            otpEditText4.requestFocus();
                        break;
                    case R.id.otp_edit_text6:
                        // The sixth digit has no next field, so the keyboard is hidden instead.
                        if (editText.length() == 1) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(LoginOtpActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        } else if (editText.length() == 0)
                            otpEditText5.requestFocus();
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    public final void onBackPressed() {
        // Back is handed to ActivityNavigator instead of the default finish.
        ActivityNavigator.handleBackPress(LoginOtpActivity.this);
    }

    // Shows the remaining time as m:ss followed by " left".
    public final void updateTimerText() {
        // For 65000 ms, minutes is 65000 / 60000 = 1 and seconds is 65000 % 60000 / 1000 = 5.
        // Since 5 is below 10, a zero is added, giving 1:05 left. Leftover milliseconds are
        // dropped, so 59999 ms shows 0:59 left and 120000 ms shows 2:00 left.
        long millis = timeLeftInMillis;
        int minutes = (int) (millis / 60000L);
        int seconds = (int) (millis % 60000L / 1000L);
        String timeLeftFormatted = ViewInflater.join(NumberFormatter.concat("", minutes), ":");
        if (seconds < 10) {
            timeLeftFormatted = ViewInflater.join(timeLeftFormatted, "0");
        }
        timeLeftFormatted = timeLeftFormatted + seconds;
        String appendText = " left";
        timer.setText(timeLeftFormatted + appendText);
    }
}
