/*
 * Runs the customer-support screen, which has two tabs: a form that sends a support request and a
 * paged list of past requests. onCreate reads the stored profile and token, fills the form, themes
 * the header and starts loadInitialData. loadInitialData queues the request-type lookup and then
 * loadSupportList. loadSupportList fetches 25 history items per page and builds or refreshes the
 * list. onClick switches tabs, opens the request-type picker and, once the form passes validation,
 * sends the request; a shared clickLock with a 1.5-second reset stops repeated taps.
 */
package com.almelor.onedios.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;

import app.adapters2.RequestHistoryAdapter;
import app.adapters2.RequestTypeAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.listeners2.ContactUsAuthorizedRequest;
import app.listeners2.ContactUsDismissClickListener;
import app.listeners2.ContactUsRequest;
import app.listeners2.ContactUsRequestTypeListener;
import app.listeners2.ContactUsRetryListener;
import app.listeners2.ContactUsScrollListener;
import app.listeners2.NoOpDialogListener;
import app.listeners2.ContactSuccessListener;
import app.model2.SearchResult;
import app.model2.SupportItem;

import couponcode.ui.AppUtils;
import app.text.InputTextHelper;
import navigation.ActivityNavigator;
import app.theme.BackgroundTinter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fields are public, and setupHistoryList is static and takes the activity, so helpers outside
 * the class can reach the lists, adapters, dialogs and counters directly.
 */
public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    public static final int ZERO_FLAG = 0;
    public LinearLayout backgroundLayout;
    public EditText nameEditText;
    public EditText emailEditText;
    public LinearLayout historyLayout;
    public TextView requestHistoryTab;
    public EditText mobileEditText;
    public String message;
    public ImageView backArrow;
    public EditText messageEditText;
    public int listStep;
    public int totalCount;
    public String fullName;
    public String email;
    public String mobile;
    public String authToken;
    public String userId;
    public String requestType;
    /**
     * This is the 1-based page sent to the supports query. Page 1 or lower rebuilds the history
     * list and closes the progress dialog, while higher pages append to the list and only notify
     * the adapter.
     */
    public int pageNumber = 1;
    public String userIdParam;

    public Boolean loadingFlag = false;
    public int retryCount;
    /**
     * This stays empty unless the launching intent carries a "destinationUrl" extra. It is escaped
     * and sent as the url argument of the supports query.
     */
    public String destinationUrl = "";

    /**
     * This list is final, so the same instance is handed to each request-type dialog's adapter and
     * its select listener; it is never replaced, and any filling goes into this object.
     */
    public final ArrayList<SearchResult> requestTypes = new ArrayList<>();
    public SearchResult selectedRequestType;

    // Adapters & Data
    public RequestHistoryAdapter historyAdapter;
    public RequestTypeAdapter requestTypeAdapter;
    /**
     * This stays null until the first successful page arrives. Each page-1 response replaces it
     * with a new list, and the items from later pages are added to that list.
     */
    public ArrayList<SupportItem> supportItems;
    public SupportItem supportItem;
    public LinearLayoutManager layoutManager;
    public int selectedIndex = 0;

    // UI & Utils
    public AppPreferences appPreferences;
    /**
     * loadSupportList creates a new dialog on every call, so this always refers to the most recent
     * one. The response and error handlers dismiss it only when pageNumber is 1 or less.
     */
    public ProgressDialog progressDialog10;
    public Animation shakeAnimation;
    public ErrorLogger crashReporter;

    /**
     * The retry action given to this dialog reloads all data, but only if the network is back.
     * Otherwise it leaves the dialog open and shows a toast.
     */
    public NetworkDialog networkErrorDialog;

    public Dialog requestTypeDialog;
    public LinearLayout cancelLayout;
    /**
     * This is a tap debounce shared by the send button and the request-type picker. A tap acts
     * only while the value is 0 and then raises it, and every tap posts a reset to 0 after 1500
     * ms. A second tap inside that window is ignored, even one on the other control.
     */
    public int clickLock = ZERO_FLAG;
    public TextView headerTitle;
    public TextView createRequestTab;
    public LinearLayout headerBackLayout;
    public LinearLayout sendSupportLayout;

    public RecyclerView requestTypeList;
    public RecyclerView historyList;
    public ImageView emptyStateImage;
    public RelativeLayout emptyStateLayout;
    public LinearLayout contactCard;
    public TextView requestTypeText;
    public LinearLayout headerBackground;
    public LinearLayout createRequestLayout;

    /**
     * The order here matters: preferences must exist before the token, profile and theme colours
     * are read, and the views must be found before they are filled or tinted. The destinationUrl
     * extra is read before loadInitialData, so the first supports query already carries it.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us_fragment);
        appPreferences = new AppPreferences(this.getApplicationContext());
        crashReporter = new ErrorLogger(this.getApplicationContext(), appPreferences);
        // The stored access token gets a "Bearer " prefix here and is sent unchanged as the
        // Authorization header of the supports list request.
        authToken = "Bearer " + appPreferences.getAccessToken();

        userId = appPreferences.getId();
        fullName = appPreferences.prefs.getString("name", "");
        // If no email is stored, the form is pre-filled with the literal "email", which then fails
        // the email-pattern check when the form is sent.
        email = appPreferences.prefs.getString("email", "email");
        mobile = appPreferences.getMobile();

        networkErrorDialog = new NetworkDialog(this, progressDialog10, () -> {
            if (isNetworkConnected()) {
                loadInitialData();
                networkErrorDialog.dialog.dismiss();
            } else {
                showToast(getApplicationContext(), getString(R.string.Internetcheck));
            }
        });

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);
        userIdParam = appPreferences.getId();

        // Resource Initialization
        createRequestTab = findViewById(R.id.TV_Create_Request);
        requestHistoryTab = findViewById(R.id.TV_Request_History);
        emptyStateImage = findViewById(R.id.Im_notificationdasad_product);
        requestTypeText = findViewById(R.id.Sp_requestTypes);
        historyLayout = findViewById(R.id.LL_Request_History);
        createRequestLayout = findViewById(R.id.LL_Create_Request);
        historyList = findViewById(R.id.RV_Request_History);
        emptyStateLayout = findViewById(R.id.notificationdatanotfound);
        contactCard = findViewById(R.id.contactusCard);
        contactCard.setVisibility(View.GONE);
        headerBackLayout = findViewById(R.id.headerbackImg);
        headerTitle = findViewById(R.id.header_tv);
        LinearLayout header_LL = findViewById(R.id.LL_header_tv);
        header_LL.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.VISIBLE);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerTitle.setText("Customer Support");
        sendSupportLayout = findViewById(R.id.snedSupportTv);
        nameEditText = findViewById(R.id.fullNameContactEt);
        emailEditText = findViewById(R.id.emailContactEt);
        mobileEditText = findViewById(R.id.mobileNumberContactEv);
        messageEditText = findViewById(R.id.tellUSContactEv);
        backgroundLayout = findViewById(R.id.bgcontactUsLL);
        backArrow = findViewById(R.id.backarrowCom);
        headerBackground = findViewById(R.id.headerBg_);

        // Event Listeners
        headerBackLayout.setOnClickListener(this);
        sendSupportLayout.setOnClickListener(this);
        nameEditText.setText(fullName);
        mobileEditText.setText(mobile);
        emailEditText.setText(email);

        createRequestTab.setOnClickListener(this);
        requestHistoryTab.setOnClickListener(this);
        requestTypeText.setOnClickListener(this);

        createRequestLayout.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        // Theme Configuration
        sendSupportLayout.setBackgroundColor(Color.parseColor(appPreferences.getButtonColor()));

        BackgroundTinter.tint(appPreferences, headerBackground);
        BackgroundTinter.tint(appPreferences, backgroundLayout);
        AppUtils.applyTextColor(appPreferences, headerTitle);
        backArrow.setColorFilter(Color.parseColor(appPreferences.getHeaderTv()));
        applyStatusBarColor();
        // Initial State

        showCreateRequest();
        try {

            // Any exception while reading the extra is swallowed, so destinationUrl stays "" and
            // loading still continues.
            if (getIntent().getStringExtra("destinationUrl") != null) {
                destinationUrl = getIntent().getStringExtra("destinationUrl");
                logDebug("destinationUrl_con", destinationUrl);
            }


        } catch (Exception ignored) {
        }
        // With no connection, nothing is requested yet; the network dialog's retry action calls
        // loadInitialData later.
        if (isNetworkConnected()) {
            loadInitialData();
        } else {
            networkErrorDialog.showInternetDialog();
        }
    }

    /**
     * This shows the form tab: it gives the form tab the header colour and white text, greys out
     * the history tab, and shows the send button, which belongs only to this tab.
     */
    public final void showCreateRequest() {

        setRequestOpenColor(this, createRequestTab, appPreferences.getHeaderBg());

        createRequestTab.setTextColor(getResources().getColor(R.color.colorWhite));
        requestHistoryTab.setBackgroundResource(R.drawable.request_complete);
        requestHistoryTab.setTextColor(getResources().getColor(R.color.black));
        historyLayout.setVisibility(View.GONE);
        createRequestLayout.setVisibility(View.VISIBLE);
        sendSupportLayout.setVisibility(View.VISIBLE);
    }

    /**
     * This is the mirror of showCreateRequest: the history tab is highlighted, and both the form
     * and the send button are hidden.
     */
    public final void showRequestHistory() {

        setRequestOpenIsActiveColor(this, requestHistoryTab, appPreferences.getHeaderBg());
        requestHistoryTab.setTextColor(getResources().getColor(R.color.colorWhite));

        createRequestTab.setBackgroundResource(R.drawable.request_complete_isactive);
        createRequestTab.setTextColor(getResources().getColor(R.color.black));
        historyLayout.setVisibility(View.VISIBLE);
        createRequestLayout.setVisibility(View.GONE);
        sendSupportLayout.setVisibility(View.GONE);
    }

    /**
     * setupHistoryList is called for each page-1 response. It builds a new adapter over the
     * current supportItems, reuses the one layoutManager and adds a ContactUsScrollListener.
     */
    public static void setupHistoryList(ContactUsActivity activity) {
        activity.historyAdapter = new RequestHistoryAdapter(activity, activity.supportItems);
        activity.historyList.setAdapter(activity.historyAdapter);
        activity.historyAdapter.notifyDataSetChanged();
        activity.historyList.setLayoutManager(activity.layoutManager);
        activity.historyList.addOnScrollListener(new ContactUsScrollListener(activity));
    }

    /**
     * This queues the request-type lookup and the page load one after the other, without waiting.
     * The two run in separate request queues, so their responses can arrive in either order.
     */
    public final void loadInitialData() {
        try {
            // userId must parse as an int. Only UnsupportedEncodingException is caught here, so a
            // NumberFormatException from a non-numeric id leaves this method before
            // loadSupportList runs.
            String url = GraphqlQueryBuilder.buildAttributeValuesUrl(Integer.parseInt(userId));
            ContactUsAuthorizedRequest request = new ContactUsAuthorizedRequest(
                    this,
                    url,
                    new ContactUsRequestTypeListener(this),
                    new NoOpDialogListener()
            );

            RequestQueueFactory.newRequestQueue(this.getApplicationContext()).add(request);
        } catch (UnsupportedEncodingException encodingException) {
            encodingException.printStackTrace();
            try {
                crashReporter.logError(encodingException, userId, "ContactUsAcitivity.java", "inite");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
        if (isNetworkConnected()) {
            loadSupportList();
        } else {
            showToast(this, getString(R.string.no_internet_connection));
        }


    }

    /**
     * This builds the GraphQL supports query for pageNumber, sends it as a GET with the Bearer
     * token, and turns the reply into SupportItem objects.
     */
    public final void loadSupportList() {
        progressDialog10 = new ProgressDialog(this);
        progressDialog10.setCanceledOnTouchOutside(false);
        progressDialog10.setMessage("Loading..");
        int page = this.pageNumber;
        String userId = this.userIdParam;
        String domian = destinationUrl;
        // Escape the URL so it stays inside the GraphQL string literal
        if (domian != null) {
            // Backslashes are doubled before quotes are escaped; otherwise the backslash added for
            // each quote would itself be doubled. For example, a"b\ becomes a\"b\\.
            domian = domian.replace("\\", "\\\\").replace("\"", "\\\"");
        }

        String channel = GraphqlQueryBuilder.channelParams;
        try {
            String supportsListApi = "query {supports(first: 25, page: "
                    + page + ", user_id: " + userId + " url:\"" + domian + "\" " + channel + ") {responseInfo {status error message}paginatorInfo {count total}data {id name email comments remarks type ticket_no}}}";
            logDebug("supportsListApi", supportsListApi);
            // Only this encoded query is sent; the string logged above is for debugging. Besides
            // the logged fields, it asks for mobile and created_at, which the parser reads. The
            // URL is stored in a shared static field.
            GraphqlQueryBuilder.reservedUrlO = "https://api.shop.example/integration-api-center/graphql?query=" +
                    URLEncoder.encode("query {supports(first: 25, page: "
                            + page + ", user_id: " + userId + "  url:\"" + domian + "\" " + channel + "){responseInfo {status error message}paginatorInfo {count total}data {id name email mobile created_at comments remarks type ticket_no}}}",
                            "UTF-8");
        } catch (
                Exception e) {
            e.printStackTrace();
        }

        // The URL is read back from the shared static field. If encoding failed above, it still
        // holds the last value any caller stored there.
        String url = GraphqlQueryBuilder.reservedUrlO;

        StringRequest request = new StringRequest(Request.Method.GET, url, (Response.Listener) responseObject -> {
            String response = (String) responseObject;
            logDebug("orderdataresponce", response);
            contactCard.setVisibility(View.VISIBLE);
            // The dialog is tied to the first page only. Later pages are loaded in the background,
            // so they have nothing to dismiss.
            if (this.pageNumber <= 1) {
                this.progressDialog10.dismiss();
            }

            try {
                JSONObject root = new JSONObject(response);
                // A top-level GraphQL "errors" array ends handling with a toast. The list, the
                // empty state and the adapter then stay as they were.
                if (root.optJSONArray("errors") != null) {
                    showToast(getApplicationContext(), "Internal server error");
                    return;
                }

                JSONObject data = root.getJSONObject("data");
                data = data.getJSONObject("supports");
                JSONObject responseinfo = data.getJSONObject("responseInfo");
                JSONObject paginatorinfo = data.getJSONObject("paginatorInfo");
                String status = responseinfo.optString("status");
                String error = responseinfo.optString("error");
                String message = responseinfo.optString("message");
                String totalcount = paginatorinfo.optString("count");
                // The status is compared as the string "200". Any other value shows the
                // empty-state view with the shake animation, and no items are added.
                if (status.equals("200")) {
                    JSONArray responceitems = data.getJSONArray("data");
                    this.emptyStateLayout.setVisibility(View.GONE);
                    this.historyList.setVisibility(View.VISIBLE);
                    // The list is rebuilt from scratch for the first page. Later pages append to it.
                    if (this.pageNumber <= 1) {
                        this.supportItems = new ArrayList<>();
                    }
                    // optString returns "" for any missing field, so an item with gaps is still
                    // added and never throws here.
                    for (int i = ZERO_FLAG; i < responceitems.length(); i++) {
                        JSONObject product = responceitems.getJSONObject(i);
                        this.supportItem = new SupportItem();
                        this.supportItem.id = product.optString("id");
                        this.supportItem.name = product.optString("name");
                        this.supportItem.email = product.optString("email");
                        this.supportItem.comments = product.optString("comments");
                        this.supportItem.ticketNo = product.optString("ticket_no");
                        this.supportItem.mobile = product.optString("mobile");
                        this.supportItem.createdAt = product.optString("created_at");
                        this.supportItem.remarks = product.optString("remarks");
                        this.supportItem.type = product.optString("type");
                        this.supportItems.add(this.supportItem);
                    }
                } else {
                    this.emptyStateLayout.setVisibility(View.VISIBLE);
                    this.emptyStateImage.startAnimation(this.shakeAnimation);
                    this.historyList.setVisibility(View.GONE);
                }

                // Later pages only refresh the existing adapter. On page 1 the whole adapter and
                // its listeners are rebuilt around the new list.
                if (this.pageNumber > 1) {
                    this.historyAdapter.notifyDataSetChanged();
                } else {
                    setupHistoryList(this);
                }

            } catch (Exception exception) {
                try {
                    // Any parse failure, such as a missing "data" or "supports" object, is
                    // reported through crashReporter and leaves the current list on screen.
                    crashReporter.logError(exception, this.userId, "ContactUs.java", "CallsupportsListApi");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }
            }

        }, error -> {
            // A failed request only closes the first-page dialog; no message is shown and no retry
            // is queued.
            if (this.pageNumber <= 1) {
                this.progressDialog10.dismiss();
            }
        }) {
            // Volley calls this for the request's headers, so the Authorization value is attached
            // to every send or retry of this request.
            @Override
            public final Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "" + authToken + "");
                return params;
            }
        };
        RequestQueueFactory.newRequestQueue(this).add(request);


    }

    /**
     * Each id below is wired in onCreate. The send button and the request-type picker share
     * clickLock.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.TV_Create_Request:
                showCreateRequest();
                break;

            case R.id.TV_Request_History:
                showRequestHistory();
                break;

            case R.id.headerbackImg:
                ActivityNavigator.goBack(this);
                break;


            // The keyboard is hidden on every tap, even one that clickLock then ignores.
            case R.id.snedSupportTv:
                hideKeyboardQuietly(this,view);
                if (clickLock == ZERO_FLAG) {
                    clickLock += 1;

                    fullName = InputTextHelper.readText(nameEditText);
                    email = InputTextHelper.readText(emailEditText);
                    mobile = InputTextHelper.readText(mobileEditText);
                    // Only \n is replaced by a space, so a multi-line message becomes one line
                    // before it is escaped.
                    message = this.messageEditText.getText().toString().replaceAll("[\n]", " ");
                    requestType = requestTypeText.getText().toString().trim();

                    // This uses the same backslash-then-quote escaping as loadSupportList, so the
                    // message stays inside a quoted GraphQL string.
                    String msg = this.message.replace("\\", "\\\\").replace("\"", "\\\"");
                    // The checks run in order and only the first failure shows a Snackbar, with -1
                    // as the short duration. For example, "0987654321" passes the length check but
                    // is stopped earlier by the leading-zero rule.
                    if (fullName.length() == ZERO_FLAG) {
                        Snackbar.make(view, getString(R.string.Please_enter_full_name), -1).show();
                    } else if (fullName.startsWith("  ")) {
                        Snackbar.make(view, getString(R.string.Please_enter_valid_name), -1).show();
                    } else if (email.length() == ZERO_FLAG) {
                        Snackbar.make(view, getString(R.string.Please_enter_email), -1).show();
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString().trim()).matches()) {
                        Snackbar.make(view, getString(R.string.Please_enter_valid_email), -1).show();
                        emailEditText.requestFocus();
                    } else if (mobile.length() == ZERO_FLAG) {
                        Snackbar.make(view, getString(R.string.Please_enter_mobile_no), -1).show();
                    } else if (mobile.startsWith(" ") || mobile.startsWith("0")) {
                        Snackbar.make(view, getString(R.string.Invalid_number1), -1).show();
                    } else if (mobile.length() < 10) {
                        Snackbar.make(view, getString(R.string.Mobile_no_must_be_digits), -1).show();
                    }

                    else if (requestType.equals("Problem type")) {
                        // "Problem type" is treated as the text the picker shows before a type is
                        // chosen, so matching it means no choice was made.
                        Snackbar.make(view, getString(R.string.Please_select_request_type), -1).show();
                    } else if (msg.length() == ZERO_FLAG)
                        Snackbar.make(view, getString(R.string.Please_tell_your_query), -1).show();
                    else {
                        // Here every field has passed, so the request is built from the values
                        // read above and the escaped message.
                        try {
                            if (isNetworkConnected()) {

                                String url = GraphqlQueryBuilder
                                        .buildSupportRequestUrl
                                                (userId,
                                                        fullName, mobile, email, msg,
                                                        requestType);
                                // A progress dialog is shown before the request is queued.
                                // ContactSuccessListener handles the reply, and
                                // ContactUsRetryListener handles failures.
                                showProgressDialog(this);
                                ContactSuccessListener response = new ContactSuccessListener(this);

                                ContactUsRequest request = new ContactUsRequest(this, url, response, new ContactUsRetryListener(this));


                                RequestQueueFactory.newRequestQueue(this.getApplicationContext()).add(request);
                            } else {
                                // When the network drops between validation and sending, both the
                                // network dialog and a toast are shown. Its retry action reloads
                                // the data; it does not resend the form.
                                networkErrorDialog.showInternetDialog();
                                BaseActivity.showToast(this, getString(R.string.Internetcheck));

                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            try {
                                crashReporter.logError(exception, userId, "ContactUsAcitivity.java", "supportApi");
                            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                                unsupportedEncodingException.printStackTrace();
                            }
                        }
                    }
                }
                // The reset is posted on every tap, whether or not it was accepted, so the lock
                // clears 1500 ms after the latest tap.
                new Handler().postDelayed(() -> {
                    clickLock = 0;
                }, 1500);
                break;

            case R.id.Sp_requestTypes:
                // Each accepted tap builds a new picker dialog over the shared requestTypes list.
                if (clickLock == ZERO_FLAG) {
                    clickLock += 1;
                    final ArrayList<SearchResult> requestTypes = this.requestTypes;
                    requestTypeDialog = new Dialog(this);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and the -1 sizes below are
                    // MATCH_PARENT. Both must be set before show so the dialog opens as a
                    // full-screen panel with no title.
                    requestTypeDialog.requestWindowFeature(1);
                    requestTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    requestTypeDialog.setContentView(R.layout.selectrequesttype_diolog);
                    // The y offset of -100 is written to the activity's own window attributes, not
                    // to the dialog's.
                    requestTypeDialog.getWindow().setLayout(-1, -1);
                    WindowManager.LayoutParams wmlp = getWindow().getAttributes();
                    wmlp.y = -100;
                    this.getWindow().setAttributes(wmlp);
                    this.requestTypeDialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
                    this.requestTypeList = (RecyclerView) this.requestTypeDialog.findViewById(R.id.selectAreaRecyclerview);
                    getApplicationContext();
                    // The select listener receives the same list as the adapter, so a tapped
                    // position refers to the same entry.
                    this.requestTypeAdapter = new RequestTypeAdapter(requestTypes, new ContactUsSelectListener(this, requestTypes));
                    this.requestTypeList.setAdapter(requestTypeAdapter);
                    this.cancelLayout = requestTypeDialog.findViewById(R.id.cancelSelAdd);
                    requestTypeDialog.setCanceledOnTouchOutside(true);
                    requestTypeDialog.show();
                    // The cancel row gets its listener only after show(). Tapping outside also
                    // closes the dialog because of setCanceledOnTouchOutside(true).
                    this.cancelLayout.setOnClickListener(new ContactUsDismissClickListener(this));

                }
                new Handler().postDelayed(() -> {
                    clickLock = 0;
                }, 1500);
                break;
        }
    }

    /**
     * The system back button uses the same ActivityNavigator.goBack path as the header back arrow.
     */
    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);
    }


    @Override
    public final void onStop() {
        super.onStop();
    }
}
