/*
 * Lets the signed-in user view and edit their profile: name, email, gender, birth date,
 * anniversary date, password and photo. onCreate reads the stored values from the AppPreferences
 * held in sessionManager, paints the header in the stored theme colours, fills the form and wires
 * every clickable view to the shared onClick. The form state (gender, dateOfBirth,
 * anniversaryDate) lives in activity fields that the gender buttons and date pickers overwrite,
 * and the save branch reads them when it builds the update request. Photo changes go from the
 * photo dialog through onActivityResult into uploadProfileImage, which posts a multipart request.
 * The listener classes from app.listeners2 are all handed this activity and report the server
 * replies.
 */
package com.almelor.onedios.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.almelor.onedios.R;
import com.google.android.material.snackbar.Snackbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.network.MultipartUploadRequest;
import app.network.NetworkOperationHelper;
import app.listeners2.PasswordToggleListener;
import app.listeners2.ProfileDismissCallback;
import app.listeners2.ProfileDismissListener;
import app.listeners2.ProfileHideKeyboardClickListener;
import app.listeners2.ProfileImageDialogListener;
import app.listeners2.ProfilePasswordClickListener;
import app.listeners2.ProfilePhotoClickListener;
import app.listeners2.ProfileRequest;
import app.listeners2.ProfileRetryPolicy;
import app.listeners2.ProfileUpdateResponseHandler;
import app.listeners2.ProfileUpdateResponseListener;
import com.bumptech.glide.Glide;
import app.theme.BackgroundTinter;
import navigation.ActivityNavigator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * One activity-level onClick serves the back header, the save and change-password cards, the email
 * field, both gender labels and both date pickers, told apart by view id.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener{

    public LinearLayout headerBackLayout, datePickerLayout, anniversaryPickerLayout;
    /**
     * datePickerBusy is shared by the birth-date and anniversary pickers, so a pending open of
     * either blocks the other; dobYear, dobMonth and dobDay are likewise reused as the start date
     * of whichever picker opens.
     */
    public int dobYear, dobMonth, dobDay, datePickerBusy = 0;
    public String textColor, primaryColor;

    public Dialog changePasswordDialog;
    public TextView headerTitleView;
    public ImageView backArrowView,showHidePasswordIcon;
    public CircleImageView profileImageView;
    public LinearLayout mainLayout, headerBackgroundLayout;
    public String profileImageUrl;
    public EditText oldPasswordField, newPasswordField, nameField, emailField;
    public CardView submitPasswordCard, cancelPasswordCard, saveDetailsCard, changePasswordCard;
    /**
     * gender, dateOfBirth and anniversaryDate start from preferences and are changed in place by
     * selectMale, selectFemale and the picker callbacks; the save branch sends their current
     * values.
     */
    public String userId, mobileNumber, oldPassword, gender = null, email, fullName, dateOfBirth = null, anniversaryDate = null, tempText, accessToken;
    public static final int defaultCode = 0;
    public TextView mobileNumberView, maleView, femaleView, dobView, anniversaryView;
    public LinearLayout saveDetailsLayout, changePasswordLayout;
    public AppPreferences sessionManager;
    public ErrorLogger errorReporter;
    /**
     * Reused as the no-internet dialog from the save branch; its retry action dismisses it only
     * once the cached connectivity check reports a connection, otherwise it shows a toast and
     * stays open.
     */
    public NetworkDialog imagePicker;
    public int defaultFlag = 1;
    public final ArrayList<String> uploadOptions = new ArrayList<>();
    public String tempValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);

        sessionManager = new AppPreferences(ProfileActivity.this);
        errorReporter = new ErrorLogger(getApplicationContext(), sessionManager);
        // Each preference read supplies a default when the key is missing, so gender falls back to
        // the literal "Gender" and both dates fall back to an empty string.
        oldPassword = sessionManager.prefs.getString("oldPassword", "oldPassword");
        gender = sessionManager.prefs.getString("Gender", "Gender");
        anniversaryDate = sessionManager.prefs.getString("anniversary_at", "");
        dateOfBirth = sessionManager.prefs.getString("Date-Of-Birth", "");

        uploadOptions.add("Upload Image");
        uploadOptions.add("View Image");

        imagePicker = new NetworkDialog(this, null, () ->
        {
            if (isNetworkConnectedCached()) {
                imagePicker.dialog.dismiss();
            } else {
                showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
            }
        });
        TextView enterMobileNumberView = findViewById(R.id.enterMobileNumber);
        emailField = findViewById(R.id.enteremail);
        emailField.setCursorVisible(false);
        nameField = findViewById(R.id.profileName);
        headerBackLayout = findViewById(R.id.headerbackImg);
        headerTitleView = findViewById(R.id.header_tv);
        LinearLayout llHeaderTextView = findViewById(R.id.LL_header_tv);
        llHeaderTextView.setVisibility(View.VISIBLE);
        mainLayout = findViewById(R.id.maiProfileLL);
        headerBackgroundLayout = findViewById(R.id.headerBg_);
        backArrowView = findViewById(R.id.backarrowCom);

        headerTitleView.setVisibility(View.VISIBLE);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerTitleView.setText("My profile");
        primaryColor = sessionManager.getHeaderBg();
        textColor =sessionManager.getHeaderTv();
        // Color.parseColor throws IllegalArgumentException if the stored header or text colour is
        // not a valid colour string, so these preferences must hold parseable values before this
        // screen opens.
        headerBackgroundLayout.setBackgroundColor(Color.parseColor(primaryColor));
        mainLayout.setBackgroundColor(Color.parseColor(primaryColor));
        headerTitleView.setTextColor(Color.parseColor(textColor));
        backArrowView.setColorFilter(Color.parseColor(textColor));
        applyStatusBarColor();

        dobView = findViewById(R.id.date);
        datePickerLayout = findViewById(R.id.datePicker);
        profileImageView = findViewById(R.id.profileCircleImage);
        saveDetailsCard = findViewById(R.id.saveDetailsProfile);
        changePasswordCard = findViewById(R.id.changePassword);
        anniversaryView = findViewById(R.id.anniversaryDateTv);
        anniversaryPickerLayout = findViewById(R.id.datePickerAnniverSary);
        headerBackLayout.setOnClickListener(this);
        changePasswordCard.setOnClickListener(this);
        emailField.setOnClickListener(this);
        saveDetailsCard.setOnClickListener(this);
        anniversaryPickerLayout.setOnClickListener(this);
        datePickerLayout.setOnClickListener(this);
        maleView = findViewById(R.id.gender_Mtv);
        femaleView = findViewById(R.id.genderF_Tv);
        femaleView.setOnClickListener(this);
        maleView.setOnClickListener(this);

        mobileNumberView = findViewById(R.id.mobileNumberMy);
        saveDetailsLayout = findViewById(R.id.saveProfileDe_LL);
        changePasswordLayout = findViewById(R.id.changePass_profileLL);
        profileImageUrl = sessionManager.prefs.getString("profileimage", "profileimage");
        BackgroundTinter.tint(sessionManager, saveDetailsLayout);
      changePasswordLayout.setBackgroundColor(Color.parseColor(sessionManager.getButtonColor()));
        // Glide shows the user drawable while loading and on any load failure, which covers the
        // case where the preference fell back to its default string.
        Glide.with(this).load(profileImageUrl).placeholder(R.drawable.user).error(R.drawable.user).into(profileImageView);
        if (dateOfBirth == null && dateOfBirth == "null") {
            dobView.setText(null);
        } else {
            dobView.setText("DOB - " + dateOfBirth);
        }

        userId = sessionManager.getId();
        emailField.setText(sessionManager.prefs.getString("email", "email"));
        nameField.setText(sessionManager.prefs.getString("name", ""));
        mobileNumber = sessionManager.getMobile();
        // The stored token gets a "Bearer " prefix here, and that prefixed string is what
        // uploadProfileImage later appends to its URL.
        accessToken = "Bearer " +sessionManager.getAccessToken();

        mobileNumberView.setText(mobileNumber);
        // Any stored value other than exactly "Female", including the fallback "Gender", selects
        // male, so a missing preference shows male as chosen and saving would send "Male".
        if (gender.equals("Female")) {
            femaleView.setText("Female");
            selectFemale();
        } else {
            selectMale();
            maleView.setText("Male");
        }
        if (anniversaryDate == null && anniversaryDate == "null") {
            anniversaryView.setText(null);
        } else {
            anniversaryView.setText("Anniversary date - " + anniversaryDate);

        }
        // The photo listener is given the activity, which offers the static showPhotoDialog for
        // it.
        profileImageView.setOnClickListener(new ProfilePhotoClickListener(this));


    }
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.headerbackImg:
                ActivityNavigator.navigateBack(this);
                break;
            case R.id.changePassword:
                // A new dialog is built on every tap; it fills the screen with a transparent
                // window background and uses the stored animation style.
                changePasswordDialog = new Dialog(ProfileActivity.this);
                changePasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                changePasswordDialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                changePasswordDialog.setContentView(R.layout.change_password_lay);
                changePasswordDialog.getWindow()
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                changePasswordDialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;

                submitPasswordCard = changePasswordDialog.findViewById(R.id.submitpass);
                oldPasswordField = changePasswordDialog.findViewById(R.id.OldPassword);
                newPasswordField = changePasswordDialog.findViewById(R.id.newPassword);
                showHidePasswordIcon = changePasswordDialog.findViewById(R.id.showHide_ChangePass_pro);
                cancelPasswordCard = changePasswordDialog.findViewById(R.id.cencelBtn);
                changePasswordDialog.setCanceledOnTouchOutside(true);
                changePasswordDialog.show();
                // The field references are stored on the activity before the listeners are
                // created, and each listener receives the activity rather than the views.
                submitPasswordCard.setOnClickListener(new ProfilePasswordClickListener(this));
                cancelPasswordCard.setOnClickListener(new ProfileHideKeyboardClickListener(this));
                showHidePasswordIcon.setOnClickListener(new PasswordToggleListener(this));

                break;
            case R.id.saveDetailsProfile:
                fullName = nameField.getText().toString();
                email = emailField.getText().toString();

                // Checks run in a fixed order and stop at the first failure: empty name, name
                // starting with a space, empty email, then email format, each with its own
                // Snackbar on the tapped view.
                if (fullName.length() == 0) {
                    Snackbar.make(v, getString(R.string.Please_enter_full_name), Snackbar.LENGTH_SHORT).show();
                } else if (fullName.startsWith(" ")) {
                    Snackbar.make(v, getString(R.string.Please_enter_valid_name), Snackbar.LENGTH_SHORT).show();
                }
                else if (email.length() == 0) {
                    Snackbar.make(v, getString(R.string.Please_enter_email), Snackbar.LENGTH_SHORT).show();
                } else {
                    // The format check uses the trimmed email, but the untrimmed value captured
                    // above is what is sent, so surrounding spaces pass validation and still reach
                    // the request.
                    if (Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString().trim()).matches()
                    ) {

                        try {
                            // With no connection, nothing is sent; the internet dialog and a toast
                            // are shown instead and the form keeps its values.
                            if (isNetworkConnectedCached()) {
                                String url = GraphqlQueryBuilder
                                        .updateProfileQuery(userId, fullName, email, gender, dateOfBirth,anniversaryDate);
                                showProgressDialog(this);
                                // The update goes out as a GET-style URL built by
                                // GraphqlQueryBuilder from the current field values; the progress
                                // dialog shown just before is left to the response and dismiss
                                // listeners.
                                ProfileRequest jsonObjectRequest = new ProfileRequest(
                                        this,
                                        url,
                                        new ProfileUpdateResponseListener(this),
                                        new ProfileDismissListener(this)
                                );
                                // A fresh request queue is created for each save rather than a
                                // shared one.
                                RequestQueueFactory.newRequestQueue(getApplicationContext()).add(jsonObjectRequest);
                            } else {
                                imagePicker.showInternetDialog();
                                showCenteredToast(this, getString(R.string.Internetcheck));

                            }
                        } catch (Exception e) {
                            // Any exception while building or queuing the request is printed and
                            // handed to the error logger with empty file and method labels.
                            e.printStackTrace();
                            try {
                                errorReporter.logError(e,userId,"","");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        Snackbar.make(v, getString(R.string.Please_enter_valid_email), Snackbar.LENGTH_SHORT).show();
                        // Request Focus
                        emailField.requestFocus();
                    }
                }
                break;
            case R.id.datePicker:
                // The busy flag stops a second dialog from opening when taps come quickly; it is
                // set to 1 here and only reset by the delayed runnable below.
                if (datePickerBusy == 0) {
                    datePickerBusy = datePickerBusy + 1;
                    final Calendar c = Calendar.getInstance();
                    // The picker opens twelve years before today, while setMaxDate below only
                    // forbids dates after today.
                    dobYear = c.get(Calendar.YEAR) - 12;
                    dobMonth = c.get(Calendar.MONTH);
                    dobDay = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // Months come 0-based from the picker, so adding 1 turns monthOfYear 0
                            // into 1; no zero padding is applied, so day 5 of month index 0 gives
                            // year-1-5.
                            dateOfBirth = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            logDebug("sdifzhcxbm",dateOfBirth);
                            dobView.setText("DOB - " + dateOfBirth);
                        }
                    }, dobYear, dobMonth, dobDay);
                    logDebug("mYearmYear",String.valueOf(dobYear));
                    logDebug("mMonthmMonth",String.valueOf(dobMonth));
                    logDebug("mDaymDay",String.valueOf(dobDay));
                    // The same Calendar instance supplies both the start date and the max date, so
                    // the cap is the moment of the tap.
                    datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                    datePickerDialog.show();
                }

                // The reset is posted on every tap, even one that was blocked, so the flag returns
                // to 0 about one second after the latest tap.
                Handler handler5=new Handler();
                Runnable run5=() -> datePickerBusy=0;
                handler5.postDelayed(run5,1000);

                break;
            case R.id.genderF_Tv:
                selectFemale();
                break;
            case R.id.gender_Mtv:
                selectMale();
                break;
            case R.id.enteremail:
                emailField.setCursorVisible(true);
                break;
            case R.id.datePickerAnniverSary:
                if (datePickerBusy == 0) {
                    datePickerBusy = datePickerBusy + 1;

                    final Calendar anniversaryCalendar = Calendar.getInstance();
                    // The anniversary picker starts at today and is capped at the current time, so
                    // only past or present dates can be chosen.
                    dobYear = anniversaryCalendar.get(Calendar.YEAR);
                    dobMonth = anniversaryCalendar.get(Calendar.MONTH);
                    dobDay = anniversaryCalendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog datePickerDialog1 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            anniversaryView.setText("Anniversary date - " + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            anniversaryDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        }
                    }, dobYear, dobMonth, dobDay);
                    // System.currentTimeMillis is read here rather than from the Calendar, a few
                    // moments later than the start date.
                    datePickerDialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog1.show();
                }

                // Same one-second reset as the birth-date picker, sharing the same flag.
                Handler handler6=new Handler();
                Runnable run6=() -> datePickerBusy=0;
                handler6.postDelayed(run6,1000);
                break;
        }
    }

    /**
     * Static so a listener holding only the activity can open the chooser; the options array is
     * passed to the item listener as well, letting it map the tapped index back to its label.
     */
    public static void showPhotoDialog(ProfileActivity activity) {
        final CharSequence[] options = { "Take Photo", "Choose from Library","Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new ProfileImageDialogListener(activity,options));
        builder.show();
    }
    public final void selectFemale() {
        // Setting gender here is what the save branch sends; the rest only repaints the two labels
        // so the chosen one takes the header colour.
        gender = "Female";
        setRequestOpenColor(this,femaleView,sessionManager.getHeaderBg());
        maleView.setBackgroundResource(R.drawable.request_complete_isactive);
        femaleView.setTextColor(Color.parseColor("#ffffff"));
        maleView.setTextColor(Color.parseColor("#1C252C"));
    }
    public final void selectMale() {
        // Mirror of selectFemale with the roles of the two labels swapped.
        gender = "Male";
        setRequestOpenIsActiveColor(this,maleView,sessionManager.getHeaderBg());
        femaleView.setBackgroundResource(R.drawable.request_complete);
        femaleView.setTextColor(Color.parseColor("#1C252C"));
        maleView.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request that returns RESULT_OK is treated as a
        // picked image.
        if (resultCode == RESULT_OK) {
            try {
                Uri profilePickImageUri = data.getData();
                // The URI path is used directly as a file path; if data or its URI is null the
                // resulting exception is caught and logged below.
                File file = new File(profilePickImageUri.getPath());
                uploadProfileImage(file,userId);
            }
            catch (Exception e)
            {
                try {
                    errorReporter.logError(e,userId,"ProfileActivity.java","onActivityResult");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a multipart upload to the profile media endpoint with userId as both entity and user
     * id, attaches the file and enqueues it through the NetworkOperationHelper singleton.
     */
    public final void uploadProfileImage(File file, String userId) {
        showProgressDialog(this);
        MultipartUploadRequest multipartUploadRequest = null;
        try {
            // The header map is passed empty; authorisation travels only as the access_token query
            // parameter.
            Map<String, String> headers = new HashMap<>();
            // The access token is appended after logging so it never reaches the log
            String url = "https://www.app.example/api/v1/upload_media/profile/entity_id=" + userId + "&name=Profile&entity_type=cover" + "&user_id=" + userId + "&access_token=";
            logDebug( "url_final", url );
            // The dismiss callback and response handler both get the activity, so they can close
            // the progress dialog shown at the start and react to the reply.
            multipartUploadRequest = new MultipartUploadRequest(url + accessToken,  new ProfileDismissCallback(this), new ProfileUpdateResponseHandler(this), headers);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e,userId,"ProfileActivity.java","uploadProfile");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

        // If construction above threw, the request is still null at this point.
        multipartUploadRequest.setFile( file );
        NetworkOperationHelper.getInstance( this ).enqueue( multipartUploadRequest );
        multipartUploadRequest.setRetryPolicy(new ProfileRetryPolicy(this));
    }

    @Override
    public final void onBackPressed()
    {
       // Hardware back goes through the same navigator as the header back arrow instead of the
       // default finish.
       ActivityNavigator.navigateBack(this);
    }
}
