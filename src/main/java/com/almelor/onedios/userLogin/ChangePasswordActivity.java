/*
 * Screen where the user enters and confirms a new password. onCreate reads the stored mobile
 * number and the "otp" value left in AppPreferences by the forgot-password step. It binds the
 * views and focuses the new-password field with the keyboard. The back, show/hide, submit and
 * reset taps go to handler classes built with this activity. A NetworkDialog is prepared whose
 * retry only closes itself once the network is back.
 */
package com.almelor.onedios.userLogin;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.NetworkDialog;
import app.login.handlers.ChangePasswordBackListener;
import app.login.handlers.ChangePasswordResetListener;
import app.login.handlers.ChangePasswordSubmitListener;
import app.login.handlers.ChangePasswordVisibilityListener;

import navigation.ActivityNavigator;

public class ChangePasswordActivity extends BaseActivity {

    public EditText newPasswordEdit, confirmPasswordEdit;
    public LinearLayout submitLayout, changePassLayout, backLayout;

    public ImageView showHideIcon;
    public boolean passwordVisible;


    public AppPreferences sessionHelper;
    public String savedOtp, otp, savedPhone;
    public NetworkDialog loadingDialog;


    public String userName;

    public int inputMode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_change_password);

        sessionHelper = new AppPreferences(this);

        userName = sessionHelper.getMobile();
        // Reads the OTP that ForgetPasswordActivity.requestOtp saves under this key on a status
        // "200" reply; the value is empty when none was saved.
        otp = sessionHelper.prefs.getString("otp", "");
        // the OTP itself is never written to the log
        logDebug("token_change_password", otp.isEmpty() ? "" : "<hidden>");



        logDebug("user_name",userName);

        // Retry resends nothing. With network it just dismisses the dialog; while offline it
        // leaves the dialog up and shows a toast.
        loadingDialog = new NetworkDialog(this ,progressDialog, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                if (isNetworkConnected()) {
                    // internet available: close the dialog
                    loadingDialog.dialog.dismiss();
                } else {

                    showCenteredToast(ChangePasswordActivity.this,getString(R.string.Internetcheck) );
                }
            }
        });
        changePassLayout = findViewById(R.id.changePassLay);
        submitLayout = findViewById(R.id.btnChangePassSucc);
        newPasswordEdit = findViewById(R.id.ET_Password);
        confirmPasswordEdit = findViewById(R.id.ET_Confirm_Password);
        showHideIcon = findViewById(R.id.show_hide_ChangePassword);
        backLayout = findViewById(R.id._back_password);


        // SHOW_IMPLICIT lets the system decline to open the keyboard when the user has not asked
        // for input.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(newPasswordEdit, InputMethodManager.SHOW_IMPLICIT);
        newPasswordEdit.requestFocus();


        backLayout.setOnClickListener(new ChangePasswordBackListener(this));
        // Show / Hide logic
        showHideIcon.setOnClickListener(new ChangePasswordVisibilityListener(this));


        // Submit login logic
        changePassLayout.setOnClickListener(new ChangePasswordSubmitListener(this));

        // The inner button (btnChangePassSucc) gets the reset handler, while the surrounding
        // changePassLay gets the submit handler, so taps on each area run different code.
        submitLayout.setOnClickListener(new ChangePasswordResetListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity only closes if ActivityNavigator does
        // it.
        ActivityNavigator.handleBackPress(this);
    }


}
