/*
 * Shows the signed-in user's notifications in a RecyclerView, fetched 25 at a time from a GraphQL
 * endpoint through Volley. onCreate reads the user id, bearer token and header colours from
 * AppPreferences, then calls loadNotifications. Its response handler fills notifications and then
 * either builds the adapter through setupAdapter for page 1 or refreshes the existing one for
 * later pages. The page field decides both the progress UI and whether results replace or extend
 * the list. The NetworkDialog retry action and a RESULT_OK return for request code 1 both run
 * loadNotifications together with loadNotificationCount.
 */
package com.almelor.onedios.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.NotificationAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.listeners3.NotificationCloseListener;
import app.listeners3.NotificationListener;
import app.listeners3.NotificationScrollListener;
import model.NotificationItem;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.http.RequestQueueFactory;
import com.almelor.onedios.R;

import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An Activity (through BaseActivity), not a Fragment, so onCreate is its entry point; it is also
 * its own click listener for the finish button.
 */
public class NotificationFragment extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    /**
     * Replaced with a fresh list when page is 1 or the list is null, and appended to otherwise.
     * For pages above 1 only notifyDataSetChanged runs, so new items reach the screen only through
     * the list the adapter was built with.
     */
    public ArrayList<NotificationItem> notifications;
    /**
     * Scratch reference to the item most recently parsed from a response.
     */
    public NotificationItem notification;
    public Boolean isLoading = false;
    /**
     * 1-based page sent as the query's page argument. At 1 a load shows the modal progress dialog
     * and rebuilds the adapter; above 1 it shows bottomProgressBar and only refreshes the adapter.
     * This class never changes it itself.
     */
    public int page = 1;
    public AppPreferences session;
    /**
     * Complete Authorization header value, "Bearer " followed by the stored token, assembled in
     * onCreate before the first load.
     */
    public String authToken;
    public ErrorLogger errorLogger;
    public LinearLayoutManager layoutManager;
    public int visibleCount, totalCount, firstVisibleCount;
    public RelativeLayout noDataLayout;
    public String userId;
    public int pageLoadCount = 0;
    public int retryCount = 0;
    public LinearLayout dashboardLayout, clearLayout;
    public NetworkDialog connectionChecker;
    public LinearLayout finishButton;
    public TextView titleText;
    public String primaryColor, textColor;
    public LinearLayout headerLayout;
    public LinearLayout mainLayout;
    public LinearLayout readNotificationsLayout;
    public ImageView productImage;
    public Animation pendulumAnimation;
    public LinearLayout bottomProgressBar;

    /**
     * Creates a new NotificationAdapter over the current list, attaches it with the shared
     * layoutManager and adds a NotificationScrollListener bound to this activity. Page-1 responses
     * call it.
     */
    public static void setupAdapter(NotificationFragment fragment) {
        fragment.adapter = new NotificationAdapter(fragment, fragment.notifications, new NotificationListener(fragment));
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
        fragment.recyclerView.setLayoutManager(fragment.layoutManager);
        fragment.recyclerView.addOnScrollListener(new NotificationScrollListener(fragment));
    }

    /**
     * Requests one page of notifications and updates the list on Volley's callback. The query asks
     * for 25 items of the current page for userId, with GraphqlQueryBuilder.channelParams spliced
     * into the argument list. The encoded URL is stored in the shared
     * GraphqlQueryBuilder.reservedUrlH and then read back as the request URL.
     */
    public void loadNotifications() throws UnsupportedEncodingException {
        // Page 1 blocks the screen with a dialog; later pages show only the bottom bar and leave
        // the loaded list on screen.
        if (page > 1) {
            bottomProgressBar.setVisibility(View.VISIBLE);
        } else {
            showProgressDialog(this);
        }
        String builder=GraphqlQueryBuilder.channelParams;
        try {
            logDebug("notificationsLog","query {notifications(first: 25, page: "+page+", user_id: "+userId+", "+builder+") {responseInfo {status error message}paginatorInfo {count total}data {items {id cover title excerpt description read_at created_at updated_at}read unread total}}}");
            // URLEncoder with UTF-8 makes the query fit in the URL's query string. If encoding
            // throws, the exception is only printed and reservedUrlH keeps the URL it held before,
            // which is then requested.
            GraphqlQueryBuilder.reservedUrlH="https://api.example/integration-api-center/graphql?query="+ URLEncoder.encode("query {notifications(first: 25, page: "+page+", user_id: "+userId+" "+builder+" ){responseInfo {status error message}paginatorInfo {count total}data {items {id cover title excerpt description read_at created_at updated_at}read unread total}}}","UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url= GraphqlQueryBuilder.reservedUrlH;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Closes only the dialog that page 1 opened; the bottom bar used for later pages
                // is hidden after parsing.
                if (NotificationFragment.this.page <= 1) {
                    dismiss();
                }
                logDebug("orderdataresponce", response);
                try {

                    JSONObject object = new JSONObject(response);
                    // A top-level GraphQL errors array means the query failed as a whole, so the
                    // user gets a toast and the list and adapter stay as they were.
                    JSONArray errorsArr = object.optJSONArray("errors");
                    if (errorsArr != null) {

                        showToast(getApplicationContext(), "Internal server error");
                    } else {


                        // getJSONObject throws JSONException when a level is missing, and the
                        // catch at the end reports it through errorLogger.
                        JSONObject data = object.getJSONObject("data");
                        JSONObject notificationsObject = data.getJSONObject("notifications");

                        JSONObject respObject = notificationsObject.getJSONObject("responseInfo");
                        JSONObject pageObject = notificationsObject.getJSONObject("paginatorInfo");
                        JSONObject dataObject = notificationsObject.getJSONObject("data");
                        String status = respObject.optString("status");
                        String errors = respObject.optString("error");
                        String message = respObject.optString("message");
                        String count = pageObject.optString("count");
                        String dataStatus = dataObject.optString("read");
                        String Unread = dataObject.optString("unread");
                        String dataTotal = dataObject.optString("total");

                        // Status is compared as a string; optString turns a numeric 200 and a
                        // string "200" alike into "200", so both count as success.
                        if (status.equals("200")){
                            JSONArray dataArray = dataObject.getJSONArray("items");
                            noDataLayout.setVisibility(View.GONE);
                            readNotificationsLayout.setVisibility(View.VISIBLE);
                            // A new list is built for the first page; later pages extend the
                            // existing items.
                            if (page <= 1 || notifications == null) {
                                notifications = new ArrayList<>();
                            }
                            // Each field is read with optString, so a missing field becomes an
                            // empty string instead of failing the whole page.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject obj = dataArray.getJSONObject(i);
                                notification = new NotificationItem();
                                notification.setId(obj.optString("id"));
                                notification.setCover(obj.optString("cover"));
                                notification.setTiltle(obj.optString("title"));
                                notification.setExcerpt(obj.optString("excerpt"));
                                notification.setDescription(obj.optString("description"));
                                notification.setReadAt(obj.optString("read_at"));
                                notification.setCreatedAt(obj.optString("created_at"));
                                notification.setUpdatedAt(obj.optString("updated_at"));
                                notifications.add(notification);
                            }
                        }

                        else {
                            // Any other status hides the list and swings productImage with
                            // pendulumAnimation as the empty state; the adapter step below still
                            // runs.
                            noDataLayout.setVisibility(View.VISIBLE);
                            productImage.startAnimation(pendulumAnimation);
                            readNotificationsLayout.setVisibility(View.GONE);

                        }

                        // Later pages only refresh the existing adapter; page 1 builds a new
                        // adapter over the list just created.
                        if (page > 1) {
                            adapter.notifyDataSetChanged();
                        } else {
                            setupAdapter(NotificationFragment.this);
                        }

                        bottomProgressBar.setVisibility(View.GONE);

                    }


                } catch (Exception e) {
                    try {
                        // Parse or binding failures are reported with the tag
                        // "CallnotificationsApi"; logError can itself throw
                        // UnsupportedEncodingException, which is only printed.
                        errorLogger.logError(e, userId, "NotificationFragment.java", "CallnotificationsApi");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A network failure only closes the page-1 dialog; the user sees no message.
                if (NotificationFragment.this.page <= 1) {
                    dismiss();
                }
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {

                // The request carries the Bearer header assembled in onCreate.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "" + authToken + "");
                return headers;
            }

        };
        RequestQueue queue = RequestQueueFactory.newRequestQueue(this);
        queue.add(stringRequest);
    }

    /**
     * Fetches the unread notification count from url and reads data.user.notification.unread from
     * the response. In this class, callers build url with
     * GraphqlQueryBuilder.buildUnreadNotificationUrl. Network failures go to
     * NotificationErrorListener, which ignores them, and the request is given a
     * NotificationRetryPolicy.
     */
    public void loadNotificationCount(String url)
    {
        StringRequest stringRequest2 =  new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject object = new JSONObject(response);


                    JSONArray errorsArr = object.optJSONArray("errors");

                    // A GraphQL errors array only produces a toast.
                    if (errorsArr != null) {

                        showToast(getApplicationContext(), "Internal server error");
                    } else {

                        JSONObject data = object.getJSONObject("data");
                        JSONObject user = data.getJSONObject("user");

                        JSONObject notifi = user.getJSONObject("notification");
                        String tl = notifi.optString("unread");
                        tl.equals("0");


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        // Only JSONException is caught here, and it is reported with the tag
                        // "notificationCountApi".
                        errorLogger.logError(e, userId, "NotificationFragment.java", "notificationCountApi");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }

            }
        }, new NotificationErrorListener()) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "" + authToken + "");
                return headers;
            }

        };
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(this);
        requestQueue.add(stringRequest2);
        stringRequest2.setRetryPolicy(new NotificationRetryPolicy());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The statusBar style is applied to the theme before setContentView, so the inflated
        // layout uses it.
        getTheme().applyStyle(R.style.statusBar, true);
        setContentView(R.layout.notification_fragment_layout);
        applyStatusBarColor();
        layoutManager = new LinearLayoutManager(this);
        // Retry action for the no-connection dialog. When the network is back it reloads the
        // current page and the unread count and closes the dialog; otherwise it shows a toast and
        // leaves the dialog open.
        connectionChecker = new NetworkDialog(this, progressDialog, () -> {
            if (isNetworkConnected()) {
                try {

                    loadNotifications();
                    loadNotificationCount(GraphqlQueryBuilder.buildUnreadNotificationUrl(userId));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                connectionChecker.dialog.dismiss();
            } else  showCenteredToast(this, getString(R.string.Internetcheck));
        });

        mainLayout = findViewById(R.id.notification_list_LLMAin);
        headerLayout = findViewById(R.id.headerBg_);
        LinearLayout dashMainLayout = findViewById(R.id.dashboardMainLL);
        titleText = findViewById(R.id.deshboardTv__);
        dashboardLayout = findViewById(R.id.dashboard_tv);
        finishButton = findViewById(R.id.dashbordfinish);
        clearLayout = findViewById(R.id.LL_clear);
        // The clear control starts hidden; NotificationCloseListener is attached to it further
        // down.
        clearLayout.setVisibility(View.GONE);
        finishButton.setOnClickListener(this);
        dashboardLayout.setVisibility(View.VISIBLE);
        // Used only for the empty-state image when a response status is not "200".
        pendulumAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);
        session = new AppPreferences(this);
        titleText.setText("Notification");
        primaryColor = session.getHeaderBg();
        textColor = session.getHeaderTv();
        errorLogger = new ErrorLogger(this, session);
        userId = session.getId();
        // Built as "Bearer " plus the stored token and sent unchanged in every request's
        // Authorization header.
        authToken = "";
        authToken += "Bearer ";
        authToken += session.getAuthToken();


        // The first load checks the cached connectivity state and fetches only the list; the
        // unread count is requested only on retry or after an activity result.
        if (isNetworkConnectedCached()) {
            try {
                loadNotifications();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorLogger.logError(e, userId, "NotificationFragment.java", "inite");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {


            // When the app starts offline, the dialog's retry action performs the first load.
            connectionChecker.showInternetDialog();
            showCenteredToast(this, getString(R.string.no_internet_connection));

        }
        recyclerView = findViewById(R.id.rv_notifications);
        TextView textView=findViewById(R.id.notification_clear);
        noDataLayout=findViewById(R.id.notificationdatanotfound);
        bottomProgressBar = findViewById(R.id.proBarBottom);
        readNotificationsLayout = findViewById(R.id.read_notifications);
        productImage = findViewById(R.id.Im_notificationdasad_product);
        clearLayout.setOnClickListener(new NotificationCloseListener(this));

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // stored header colours must be colour strings such as "#RRGGBB".
        mainLayout.setBackgroundColor(Color.parseColor(primaryColor));
        headerLayout.setBackgroundColor(Color.parseColor(primaryColor));
        titleText.setTextColor(Color.parseColor(textColor));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only RESULT_OK for request code 1 triggers a reload of the current page plus the unread
        // count. Page is not reset here, so with page above 1 the response is appended to the
        // existing list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            try {
                try {
                    if (isNetworkConnectedCached()) {
                        loadNotifications();
                        loadNotificationCount(GraphqlQueryBuilder.buildUnreadNotificationUrl(userId));
                    } else {
                        showToast(this, getString(R.string.no_internet_connection));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        errorLogger.logError(e, userId, "NotificationFragment.java", "onActivityResult");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
                try {
                    errorLogger.logError(e, userId, "NotificationFragment.java", "onActivityResult");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the finish button is wired to this listener in onCreate.
        if (v.getId() == R.id.dashbordfinish) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation, from the system or the finish button, goes through
        // ActivityNavigator.goBack instead of the default behaviour.
        ActivityNavigator.goBack(this);
    }
}
