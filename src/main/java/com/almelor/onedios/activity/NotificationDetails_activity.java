/*
 * Shows one notification's details. On creation it reads the notification id and read_at extras,
 * builds the user session and themed header, then, if the network check passes, sends a GraphQL
 * readNotification mutation as a GET request with a bearer header. The response callback fills the
 * cover, title, description, excerpt and formatted update time, or shows a toast. System back and
 * the header back button both close the screen. Before closing, each returns RESULT_OK with a
 * "read" extra when the read_at extra was short.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.NetworkDialog;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import app.listeners2.NotificationDialogCallback;
import navigation.ActivityNavigator;
import com.android.volley.Response;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;
import app.announcements2.DateFormatter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is its own click listener, so the header back button is routed to onClick.
 */
public class NotificationDetails_activity extends BaseActivity implements View.OnClickListener {

    public ImageView coverImage;
    public TextView titleView, descriptionView, updatedAtView, excerptView;
    public TextView headerTitle;
    public LinearLayout backButton,headerTitleLayout;
    public AppPreferences session;
  public LinearLayout  detailLayout,headerBackground;
  public NetworkDialog noInternetHandler;
    /**
     * Both are set from the session in onCreate. accessToken already carries the "Bearer " prefix,
     * and getHeaders sends it unchanged.
     */
    public String userId, accessToken;
    /**
     * Both come from the launching intent. readAt decides in both back handlers whether a result
     * is returned.
     */
    public String notificationId, readAt;
    public ErrorLogger errorReporter;
    public ImageView backArrow;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificationdetails_activity);

        coverImage = (ImageView) findViewById(R.id.ND_cover);
        titleView = (TextView) findViewById(R.id.ND_title);
        descriptionView =  findViewById(R.id.ND_description);
        updatedAtView = (TextView) findViewById(R.id.Nd_updated_at);
        excerptView = (TextView) findViewById(R.id.ND_excerpt);

        // Get the intent that started this activity
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent. The null then goes through string
        // concatenation in readNotification2, so the query carries the literal text null.
        notificationId = intent.getStringExtra("notification_id");
        try {
            readAt = intent.getStringExtra("read_at");
            logDebug("read_atread_at", readAt);
        }
        catch (Exception e) {
            try {
                errorReporter.logError(e, userId, "NotificationDetails.java", "inite");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        // The session must exist before userId, accessToken and the theme colors are read, and
        // before readNotification2 runs, because the request body and header use these values.
        session = new AppPreferences(this);
        errorReporter = new ErrorLogger(this, session);
        userId = session.getId();
        accessToken = "Bearer " + session.getToken();
         headerTitleLayout=findViewById(R.id.LL_header_tv);
        backButton = findViewById(R.id.headerbackImg);
        headerTitle = findViewById(R.id.header_tv);
        detailLayout = findViewById(R.id.bdNotifDetailLL);
        headerBackground = findViewById(R.id.headerBg_);
        headerTitleLayout.setVisibility(View.VISIBLE);
        backArrow=findViewById(R.id.backarrowCom);
        backButton.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.NotificationDetails);
        backButton.setOnClickListener(this);
        // Header and content backgrounds, header text and back arrow all take their colors from
        // session values.
        BackgroundTinter.applyBackground(session, headerBackground);
        BackgroundTinter.applyBackground(session, detailLayout);
        AppUtils.applyTextColor(session, headerTitle);
        backArrow.setColorFilter(Color.parseColor(session.getHeaderTv()));
        applyStatusBarColor();


        // The dialog shown when offline; its callback is built around this activity.
        noInternetHandler=new NetworkDialog(this,null,new NotificationDialogCallback(this));

        try{
            // The request is sent only when this check passes. Otherwise the dialog and a toast
            // appear and the detail views stay empty.
            if (isNetworkConnectedCached()) {

                readNotification2();
            } else {

noInternetHandler.showInternetDialog();
BaseActivity.showToast(this,getString(R.string.no_internet_connection));
            }
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, userId, "NotificationsDetails.java", "inite");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows a progress dialog and then queues the request; the dialog is closed only in the
     * response callback.
     */
    public final void readNotification2() throws UnsupportedEncodingException {
        showProgressDialog(this);

        // Escape the id so it cannot break out of the GraphQL string literal
        String safeNotificationId = notificationId == null ? null
                : notificationId.replace("\\", "\\\\").replace("\"", "\\\"");

         // The whole mutation is URL-encoded as UTF-8 into the query parameter. URLEncoder.encode
         // declares UnsupportedEncodingException, which is why this method throws it.
         String url = "https://www.news-portal.example/app-integration-api-center/graphql?query=" +
                 URLEncoder.encode("mutation {readNotification(user_id: "+userId+", notification_id: \""+safeNotificationId+"\"){responseInfo{status error message}data{id cover title excerpt description read_at created_at updated_at}}}", "UTF-8");
        logDebug("readNotification", "mutation {readNotification(user_id: "+userId+", notification_id: \""+safeNotificationId+"\"){responseInfo{status error message}data{id cover title excerpt description read_at created_at updated_at}}}");

        CacheStringRequest stringRequest = new CacheStringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        logDebug("orderdataresponce",response);
                        try {
                            // The dialog is dismissed before parsing, so it closes even if the
                            // JSON below is malformed.
                            dismiss();

                            JSONObject jsonObign = new JSONObject(response);

                            // Any top-level errors array ends handling with a generic toast, and
                            // no field below it is read.
                            JSONArray errorsArr = jsonObign.optJSONArray("errors");

                            if (errorsArr != null) {
                                BaseActivity.showToast(getApplicationContext(), "Internal server error");
                            } else {
                                // getJSONObject throws when a key is missing. That sends control
                                // to the catch block and the error logger, and no view is updated.
                                JSONObject dataObj = jsonObign.getJSONObject("data");
                                JSONObject readNotificationObj = dataObj.getJSONObject("readNotification");
                                JSONObject responseInfoObj = readNotificationObj.getJSONObject("responseInfo");

                                // optString returns "" for a missing key and turns a number into
                                // its text. So a status of 200 matches "200" whether it is sent as
                                // a number or as a string.
                                String statusString = responseInfoObj.optString("status");

                                String errorString = responseInfoObj.optString("error");
                                String messageString = responseInfoObj.optString("message");

                                JSONObject dataInfoObj = readNotificationObj.getJSONObject("data");

                                String readNotifIdString = dataInfoObj.optString("id");
                                String coverString = dataInfoObj.optString("cover");
                                String titleString = dataInfoObj.optString("title");
                                String excerptString = dataInfoObj.optString("excerpt");
                                String descrString = dataInfoObj.optString("description");
                                String readAtString = dataInfoObj.optString("read_at");
                                String createdAtString = dataInfoObj.optString("created_at");
                                String updatedAtString = dataInfoObj.optString("updated_at");

                                if (statusString.equals("200")) {

                                    // Glide loads the cover asynchronously and shows the default
                                    // placeholder while loading and when the load fails.
                                    Glide.with(NotificationDetails_activity.this).load(coverString).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(coverImage);  // set the fetched image url
                                    titleView.setText(titleString);
                                    descriptionView.setText(descrString);
                                    excerptView.setText(excerptString);
                                    // Only updated_at is shown, and it is passed through
                                    // DateFormatter first.
                                    updatedAtView.setText(DateFormatter.formatDate(updatedAtString));
                                } else {
                                    // set some toast - read data error
                                    BaseActivity.showToast(NotificationDetails_activity.this, messageString);
                                }

                            }

                        } catch (Exception e) {
                            try {
                                // Any parse or view error is reported under the label
                                // CallnotificationsDetailsApi, which marks it apart from the
                                // onCreate failures.
                                errorReporter.logError(e, userId, "NotificationDetails.java", "CallnotificationsDetailsApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }

                    }
                },
                new ErrorListener()) {
            // Volley asks for headers when it sends the request. accessToken is read at that time,
            // so it must already hold the value built in onCreate.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();

                // The empty strings add nothing, so the header value is exactly "Bearer " plus the
                // session token.
                headers.put("Authorization", "" + accessToken + "");

                return headers;
            }
        };

        // Add the request to the RequestQueue.
        RequestQueueFactory.newRequestQueue(this).add(stringRequest);

    }

    @Override
    public final void onBackPressed() {

        // A read_at of five characters or fewer, such as an empty string, makes the result carry
        // read=notification for the caller. Longer values close the screen without setting a
        // result.
        if (readAt.length() <= 5)
        {
            Intent intent = new Intent();
            intent.putExtra("read", "notification");
            setResult(RESULT_OK, intent);
        }
        // The screen closes through ActivityNavigator instead of the superclass back handling.
        ActivityNavigator.close(NotificationDetails_activity.this);
    }


    @Override
    public void onClick(View view) {
        // Only the header back button is handled here, and it follows the same read_at rule as
        // onBackPressed.
        if (view.getId() == R.id.headerbackImg) {
            if (readAt.length() <= 5)
            {
                Intent intent = new Intent();
                intent.putExtra("read", "notification");
                setResult(RESULT_OK, intent);
            }
            ActivityNavigator.close(NotificationDetails_activity.this);
        }
    }
}
