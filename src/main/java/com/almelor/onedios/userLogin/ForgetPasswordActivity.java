/*
 * Screen for the one-time code sent during password recovery. On creation it reads the saved
 * mobile number. When online, it requests an OTP for that number with a GraphQL GET from
 * GraphqlQueryBuilder and starts a countdown from timeRemainingMillis. When offline, it shows the
 * internet dialog, whose retry sends the same request and starts the countdown. requestOtp parses
 * the reply, hides the resend prompt and saves the returned OTP on status "200". Six single-digit
 * fields pass focus forward and back as digits are typed or deleted.
 */
package com.almelor.onedios.userLogin;

import android.annotation.SuppressLint;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.login.handlers.ForgetPasswordCountdownTimer;
import app.login.handlers.ForgetPasswordHideKeyboardListener;
import app.login.handlers.ForgetPasswordOtpVerifyListener;
import app.login.handlers.ForgetPasswordResendTouchListener;

import navigation.ActivityNavigator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {

    public EditText otpEditText1, otpEditText2, otpEditText3, otpEditText4, otpEditText5, otpEditText6;
    public static final int DEFAULT_CODE = 0;
    public TextView phoneNumberText, resendText, timerText,didntReceiveText;
    public LinearLayout timerLayout;
    /**
     * otpInput starts empty; otp holds the last code parsed from a server reply and is "" when the
     * reply had none.
     */
    public String otpInput = "", otp;
    public AppPreferences sessionHelper;
    public LinearLayout loginButtonLayout, backOtpLayout;
    public String phoneNumber;
    /**
     * Countdown length in milliseconds: 120_000 is two minutes. Both countdown starts below begin
     * from the field's current value.
     */
    public long timeRemainingMillis = 120_000;
    public NetworkDialog loadingDialog;


    /**
     * Splits timeRemainingMillis into whole minutes and seconds and pads the seconds to two
     * digits. Example: 65_000 ms gives 65 s, so 1 and 5, shown as "1:05 left"; 120_000 gives "2:00
     * left". Minutes are not padded, and timerText must already be bound.
     */
    public void updateTimerText() {
        int minutes = (int) (timeRemainingMillis / 1000) / 60;
        int seconds = (int) (timeRemainingMillis / 1000) % 60;

        String minutesText = minutes + ""; // dynamically from timer

        String secondsText = seconds + "";
        if (seconds < 10) secondsText = "0" + secondsText;

        timerText.setText(minutesText + ":" + secondsText+" left");
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_forget_password);


        otpEditText1 = findViewById(R.id.otp_edit_text1);
        otpEditText2 = findViewById(R.id.otp_edit_text2);
        otpEditText3 = findViewById(R.id.otp_edit_text3);
        otpEditText4 = findViewById(R.id.otp_edit_text4);
        otpEditText5 = findViewById(R.id.otp_edit_text5);
        otpEditText6 = findViewById(R.id.otp_edit_text6);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(otpEditText1, InputMethodManager.SHOW_IMPLICIT);
        otpEditText1.requestFocus();

        // Every field gets the same watcher, which finds its neighbours from the field's view id.
        addOtpTextWatcher(otpEditText1);
        addOtpTextWatcher(otpEditText2);
        addOtpTextWatcher(otpEditText3);
        addOtpTextWatcher(otpEditText4);
        addOtpTextWatcher(otpEditText5);
        addOtpTextWatcher(otpEditText6);
        sessionHelper=new AppPreferences(this);
        phoneNumber = sessionHelper.getMobile();
        logDebug("username",phoneNumber);


        loadingDialog = new NetworkDialog(this ,progressDialog, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                if (isNetworkConnected()) {
                    // internet available: retry the OTP request
                    try {
                        // With the network back, the OTP is requested again and a new countdown
                        // starts from the current timeRemainingMillis. The dialog is dismissed
                        // even if building the request throws, because the dismiss follows the
                        // catch.
                        requestOtp(GraphqlQueryBuilder.forgotPassword2(phoneNumber));
                        ForgetPasswordCountdownTimer enterOtpCountdownTimer = new ForgetPasswordCountdownTimer(ForgetPasswordActivity.this, timeRemainingMillis);
                        enterOtpCountdownTimer.start();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    loadingDialog.dialog.dismiss();
                } else {

                    showCenteredToast(ForgetPasswordActivity.this,getString(R.string.Internetcheck) );
                }
            }
        });

        // The countdown starts only on the online path; offline, neither the request nor the timer
        // runs until a retry succeeds.
        if (isNetworkConnected()) {
            try {
                requestOtp(GraphqlQueryBuilder.forgotPassword2(phoneNumber));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ForgetPasswordCountdownTimer enterOtpCountdownTimer= new ForgetPasswordCountdownTimer(this, timeRemainingMillis);
            enterOtpCountdownTimer.start();
            logDebug("dscgjbnc","dsixukjncx");
        }else {
            loadingDialog.showInternetDialog();

            showCenteredToast(this,getString(R.string.Internetcheck) );
        }



        loginButtonLayout = findViewById(R.id.btnLoginForget);
        backOtpLayout = findViewById(R.id.backOtpForget);
        timerText = findViewById(R.id.textTimer1);
        resendText = findViewById(R.id.tvResendForgot);
        didntReceiveText = findViewById(R.id.Didnt_receive);
        phoneNumberText = findViewById(R.id.textPhoneNumber);
        timerLayout = findViewById(R.id.timerLay);



        phoneNumberText.setText(phoneNumber);

        // Resend and back use touch listeners while verify uses a click listener, so the first two
        // see raw touch events rather than completed clicks.
        resendText.setOnTouchListener(new ForgetPasswordResendTouchListener(this));
        backOtpLayout.setOnTouchListener(new ForgetPasswordHideKeyboardListener(this));
        loginButtonLayout.setOnClickListener(new ForgetPasswordOtpVerifyListener(this));
    }

    /**
     * Makes the six boxes behave like one code field. One character moves focus forward, an
     * emptied box moves it back, and filling box 6 closes the keyboard. Example: typing in box 3
     * gives length 1 and focuses box 4; deleting that digit gives length 0 and focuses box 2. Box
     * 1 has no previous box, so deleting there keeps focus.
     */
    public void addOtpTextWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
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
                        if (editText.length() == 1) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Box 6 has no next box, so the keyboard is hidden through the focused
                            // view's window token instead of moving focus.
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        } else if (editText.length() == 0)
                            otpEditText5.requestFocus();
                        break;

                    default:

                }
            }
        });
    }




    /**
     * Sends a GET to the given URL and handles the reply in its listener. An "errors" array shows
     * a generic toast; otherwise data.forgotPassword supplies otp, status and message. Only status
     * "200" saves the OTP and shows the server message, while click position and order number are
     * reset for any reply reaching that branch. A missing data or forgotPassword object throws
     * JSONException, which is only printed. Network failures go to ForgetPasswordErrorListener,
     * which does nothing.
     */
    public void requestOtp(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public void onResponse(Object jsonString) {

                // the response carries the OTP, so its body is not logged
                logDebug("responceLoginPassword", "<hidden>");


                // The resend prompt is hidden on every reply, including error replies, before the
                // body is parsed.
                resendText.setVisibility(View.INVISIBLE);
                didntReceiveText.setVisibility(View.INVISIBLE);
                try {
                    // StringRequest delivers the body as a String, so the cast holds; a body that
                    // is not JSON throws and lands in the catch below.
                    final JSONObject jsonObject1 = new JSONObject((String) jsonString);
                    JSONArray jsonArrayError = jsonObject1.optJSONArray("errors");
                    if (jsonArrayError != null) {
                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        final JSONObject dataObject = jsonObject1.getJSONObject("data");
                        final JSONObject loginObject = dataObject.getJSONObject("forgotPassword");
                        otp = loginObject.optString("otp");

                        String status = loginObject.optString("status");
                        logDebug("statusff ", status);
                        String message = loginObject.optString("message");

                        if (status.equals("200")) {
                            // Saved only on success, under the key ChangePasswordActivity reads
                            // back.
                            sessionHelper.editor.putString("otp", otp).commit();
                            showToast(ForgetPasswordActivity.this, message);
                        }


                        sessionHelper.setClickPosition("Home");
                        sessionHelper.setOrderNo("Order");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new ForgetPasswordErrorListener());
        // Adding request to request queue
        RequestQueueFactory.newRequestQueue(ForgetPasswordActivity.this).add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityNavigator, as on the other login screens.
        ActivityNavigator.handleBackPress(this);
    }

}
