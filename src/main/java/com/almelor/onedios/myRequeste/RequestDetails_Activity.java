/*
 * Shows the details of one service request. onCreate reads session credentials and intent extras,
 * binds the views and, when online, calls fetchRequestDetails with a GraphQL detail URL built from
 * accessToken, orderNumber and destinationUrl. On a status "200" response, fetchRequestDetails
 * walks data.userrequestNew.data, fills the text views, shows or hides rows, and passes lists to
 * the adapters built by the private set…Adapter helpers. After the replies are parsed,
 * enqueueTicketRequest sends a second request for the helps list, using the requestId from that
 * response. onActivityResult repeats the fetch after RESULT_OK, and onBackPressed may close the
 * whole request-creation flow through finishRelatedActivities.
 */
package com.almelor.onedios.myRequeste;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.request.model.ActivityItem;
import recent.InfoItem;
import app.adapters3.BillingInfoAdapter2;
import app.adapters3.HelpAdapter;
import app.adapters3.OrderSummaryAdapter2;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.selsatec.DigitalProductOrdersFragment;
import app.home3.HomeFragment;
import app.model2.SearchResult;
import app.navigation.AppConfig;
import app.request.ComingSoonClickListener;
import app.request.EmptyErrorListener;
import app.request.HelpsRequest;
import app.request.HelpsResponseListener;
import app.request.InternetCheckDialogAction;
import app.request.OpenAttachmentListener;
import app.request.OpenFeedbackClickListener;
import app.request.RefreshClickListener;
import app.request.RequestDetailsClickListener;
import app.request.RequestFragment;
import app.request.adapter.AdditionalInfoAdapter;
import app.request.adapter.RequestAdapter;
import app.search.listeners.AppHelpers;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.http.RequestQueueFactory;
import com.bumptech.glide.Glide;
import couponcode.ui.AppUtils;
import app.theme.BackgroundTinter;
import navigation.ActivityNavigator;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.AdditionalInfoPageActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.PaymentWebViewActivity;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;
import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;
import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;
import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;
import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.almelor.onedios.requestandProductRegistration.SearchDealer_Activity;
import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import com.almelor.onedios.requestandProductRegistration.SelectModelNo;
import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.almelor.onedios.requestandProductRegistration.SelectRequestType;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemActivity;
import com.almelor.onedios.requestandProductRegistration.ServiceProblemNewActivity;
import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses BaseActivity helpers for the progress dialog (showProgressDialog, dismiss), toasts, debug
 * logging and connectivity checks. Parsed response values are kept in fields so that later steps,
 * such as the helps request and a refetch, can read them.
 */
public class RequestDetails_Activity extends BaseActivity {
    public TextView checkStatusButton;
    private TextView productNameText;
    private TextView requestNumberText;
    private TextView requestTypeText;
    private TextView requestDateText;
    private TextView brandNameText;
    private TextView modelNumberText;
    public TextView statusText;
    private TextView statusContainer;
    /**
     * Assigned a new list twice for each entry, first for bill rows and then for problem rows, so
     * the bill adapter and the order-summary adapter each get their own list.
     */
    private ArrayList<SearchResult> productList;
    private LinearLayout mainDetailsLayout;
    private NestedScrollView nestedScrollView;
    private LinearLayout layoutVisible;
    /**
     * Read from brand_ticket_id on every parsed entry. It is shown after "Provider Ticket No: "
     * only when it is non-empty and not the text "null".
     */
    private String brandTicketId;
    public boolean isInitialized = true;
    private LinearLayout headerTitleLayout;
    private LinearLayout headerBackLayout;
    private LinearLayout headerBackground;
    private LinearLayout mainDetailsContainer;
    private TextView headerTitle;
    private TextView remarkText;
    private TextView addressText;
    private TextView arrivalModeText;
    private TextView scheduleText;
    private TextView paymentModeText;
    private LinearLayout addressLayout;
    private LinearLayout arrivalModeLayout;
    private LinearLayout scheduleLayout;
    private LinearLayout paymentModeLayout;
    private TextView brandTicketText;
    private TextView appointmentDateText;
    private LinearLayout remarkLayout;
    private String paymentMode;
    private String arrivalMode;
    private String remarks;
    /**
     * Starts empty and is replaced only when the launching intent carries a destinationUrl extra.
     * It is passed into every detail URL built in onCreate and onActivityResult.
     */
    public String destinationUrl = "";
    /**
     * Taken from the ordernumberRequest extra, or empty when that extra is absent. It is the key
     * for every detail query this screen sends.
     */
    public String orderNumber;
    public AppPreferences session;
    private ImageView productImage;
    private ImageView brandImage;
    private ImageView backArrowImage;
    private ImageView rateImage;
    /**
     * Copied from session.getId(). It is placed into both the detail URL and the helps URL and
     * passed to errorHandler with every logged exception.
     */
    public String accessToken;
    public String userId;
    /**
     * The session token with "Bearer " in front. The request built in fetchRequestDetails sends
     * this value unchanged as its Authorization header.
     */
    public String authToken;
    /**
     * Shared across fetches. It is cleared on each status-200 response and then filled from the
     * replies of every entry before being handed to repliesAdapter.
     */
    private final ArrayList<SearchResult> repliesList = new ArrayList<>();
    public final ArrayList<String> stringItems = new ArrayList<>();
    public final ArrayList<SearchResult> problemList = new ArrayList<>();
    private HelpAdapter repliesAdapter;
    public HelpAdapter helpsAdapter;
    private String createdAt;
    private String appointmentAt;
    public String userMobile;
    private LinearLayout billDetailsLayout;
    private LinearLayout problemLayout;
    private LinearLayout additionalInfoLayout;
    private ArrayList<InfoItem> additionalDataList;
    private RecyclerView billDetailsRecyclerView;
    public RecyclerView helpsRecyclerView;
    private RecyclerView repliesRecyclerView;
    private RecyclerView orderSummaryRecyclerView;
    private RecyclerView additionalDataRecyclerView;
    private String fullAddress;
    public int selectedIndex = 0;
    /**
     * Starts from the requestNumber extra, or empty, and is then overwritten with the ticket no of
     * each parsed entry.
     */
    public String requestNumber;
    private String ticketNo;
    /**
     * Starts from the request_id extra, or empty. Each parsed entry replaces it with its own id,
     * and enqueueTicketRequest reads it to build the helps URL.
     */
    public String requestId;
    private String ticketStatus;
    /**
     * Timeline rows for the activity list. It is cleared on each status-200 response and refilled
     * from the activities array of every entry.
     */
    private final ArrayList<ActivityItem> activityList = new ArrayList<>();
    private RecyclerView activityRecyclerView;
    private LinearLayout activityLayout;
    public NetworkDialog connectivityHelper;
    private LinearLayout rateNowLayout;
    public ErrorLogger errorHandler;

    /**
     * The order of steps matters. Session fields and intent extras are read before the first fetch
     * because the URL and the header are built from them. Views are bound before
     * fetchRequestDetails runs, because it writes to addressText and mainDetailsContainer straight
     * away.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_details_activty);
        applyStatusBarColor();
        MainActivity.currentTab = -1;


        layoutVisible = findViewById(R.id.layoutvisible);
        new ProgressDialog(this);
        session = new AppPreferences(RequestDetails_Activity.this);
        errorHandler = new ErrorLogger(RequestDetails_Activity.this, session);
        // These session values are copied into fields only once, so a later change in
        // AppPreferences does not reach this screen until the activity is created again.
        accessToken = session.getId();
        authToken = "Bearer " + session.getToken();
        userId = session.getPincode();
        userMobile = session.getAddressId();
        new ProgressDialog(this);
        // The extra lookup is wrapped in try, so any exception here leaves destinationUrl at its
        // empty default.
        try {
            if (getIntent().getStringExtra("destinationUrl") != null) {
                destinationUrl = getIntent().getStringExtra("destinationUrl");
            }
        } catch (Exception e) {

        }

        // A missing extra becomes an empty string, so the URL built below receives "" instead of
        // null. The same rule applies to requestNumber and requestId.
        if (getIntent().getStringExtra("ordernumberRequest") != null) {
            orderNumber = getIntent().getStringExtra("ordernumberRequest");
        } else {
            orderNumber = "";
        }

        if (getIntent().getStringExtra("requestNumber") != null) {
            requestNumber = getIntent().getStringExtra("requestNumber");
        } else {
            requestNumber = "";
        }
        if (getIntent().getStringExtra("request_id") != null) {
            requestId = getIntent().getStringExtra("request_id");
        } else {
            requestId = "";
        }
        connectivityHelper = new NetworkDialog(this, progressDialog, new InternetCheckDialogAction(this));

        headerBackLayout = findViewById(R.id.headerbackImg);
        headerTitle = findViewById(R.id.header_tv);
        headerTitleLayout = findViewById(R.id.LL_header_tv);
        headerBackground = findViewById(R.id.headerBg_);
        backArrowImage = findViewById(R.id.backarrowCom);
        mainDetailsLayout = findViewById(R.id.mainReqDetailsLL);
        mainDetailsContainer = findViewById(R.id.LL_mainReqDetails);
        nestedScrollView = findViewById(R.id.nested);

        headerTitleLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.requestDetail);

        LinearLayout ticketLayout = findViewById(R.id.ticketLinearLay);
        additionalInfoLayout = findViewById(R.id.LL_addinfo);
        productNameText = findViewById(R.id.productNameRequestDetails);
        requestNumberText = findViewById(R.id.requestNumberDetails);
        requestTypeText = findViewById(R.id.requestTypeDetail);
        modelNumberText = findViewById(R.id.modelNumberRequestDetail);
        requestDateText = findViewById(R.id.requestDateDetail);
        productImage = findViewById(R.id.imageRequestDetails);
        statusText = findViewById(R.id.statusTicInfo);
        statusContainer = findViewById(R.id.statusTicInfoVisivility);
        repliesRecyclerView = findViewById(R.id.repliesRecyclerView);
        billDetailsRecyclerView = findViewById(R.id.rv_BillDetails);
        helpsRecyclerView = findViewById(R.id.helpsRecyclerview);
        brandTicketText = findViewById(R.id.brandTicketNo);
        appointmentDateText = findViewById(R.id.appointmentDateTicInfo);
        checkStatusButton = findViewById(R.id.checkstatus_btn);
        orderSummaryRecyclerView = findViewById(R.id.rvOrderSummary);
        remarkText = findViewById(R.id.ET_remark);
        addressText = findViewById(R.id.TV_Add);
        arrivalModeText = findViewById(R.id.TV_Arrivalmode);
        scheduleText = findViewById(R.id.TV_Schedule);
        paymentModeText = findViewById(R.id.TV_PaymentMode);
        addressLayout = findViewById(R.id.LL_Add);
        arrivalModeLayout = findViewById(R.id.LL_Arrivalmode);
        scheduleLayout = findViewById(R.id.LL_ScheduleMode);
        paymentModeLayout = findViewById(R.id.LL_PaymentMode);
        remarkLayout = findViewById(R.id.LL_remark);

        brandNameText = findViewById(R.id.TV_serviceprovdername);
        brandImage = findViewById(R.id.IM_serviceprovdername);
        billDetailsLayout = findViewById(R.id.LL_Bill_Details);
        problemLayout = findViewById(R.id.LL_probelme);
        rateNowLayout = findViewById(R.id.LL_RateNow);
        rateImage = findViewById(R.id.IM_rateus);
        activityRecyclerView = findViewById(R.id.activityReq_Rv);
        additionalDataRecyclerView = findViewById(R.id.additional_data_RecyclerView);

        activityLayout = findViewById(R.id.activity_view_LL);

        // When offline at start, the internet dialog and a toast are shown and no fetch runs from
        // here. In that case the details container is never hidden or filled by this path.
        try {
            if (isNetworkConnectedCached()) {
                String requestUrl = GraphqlQueryBuilder.buildUserRequestDetailUrl(accessToken, orderNumber, destinationUrl);
                fetchRequestDetails(requestUrl);
            } else {
                connectivityHelper.showInternetDialog();
                BaseActivity.showToast(RequestDetails_Activity.this, getString(R.string.Internetcheck));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            try {
                errorHandler.logError(e1, accessToken, "RequestDetailsFragment.java", "inite");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
        // Theming reads colors stored in session: the button color for checkStatusButton, tints
        // for the body and header backgrounds, and filters for the back arrow and the title text.
        BaseActivity.setOrangeButtonColor(this, checkStatusButton, session.getButtonColor());
        BackgroundTinter.applyTint(session, mainDetailsLayout);
        BackgroundTinter.applyTint(session, headerBackground);
        AppHelpers.applyColorFilter(session, backArrowImage);
        AppUtils.applyTextColor(session, headerTitle);
        // Each click handler is a separate listener class that receives this activity. The header
        // back layout uses RefreshClickListener instead of calling onBackPressed directly.
        rateNowLayout.setOnClickListener(new OpenFeedbackClickListener(this));
        additionalInfoLayout.setOnClickListener(new ComingSoonClickListener(RequestDetails_Activity.this));
        headerBackLayout.setOnClickListener(new RefreshClickListener(this));
        checkStatusButton.setOnClickListener(new RequestDetailsClickListener(this));
    }

    /**
     * Clears the address and hides the details container before sending the request. As a result,
     * a network error, a GraphQL error or a status other than "200" leaves the details hidden, and
     * only a successful parse makes them visible again.
     */
    public void fetchRequestDetails(String requestUrl) {
        showProgressDialog(RequestDetails_Activity.this);
        addressText.setText("");
        mainDetailsContainer.setVisibility(View.GONE);
        BaseActivity.logDebug("requestUrl", requestUrl);
        StringRequest request = new StringRequest(Request.Method.GET, requestUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                BaseActivity.logDebug("servicesRefsponce", response);
                // These two views become visible for every response that arrives, before any error
                // check.
                layoutVisible.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.VISIBLE);
                try {
                    // The progress dialog is closed first, so every later branch, including the
                    // error toasts, runs with it dismissed. Network failures close it in
                    // onErrorResponse instead.
                    RequestDetails_Activity.this.dismiss();
                    JSONObject responseObj = new JSONObject(response);
                    // When the response has a GraphQL errors array, only a generic toast is shown
                    // and no part of the body is read.
                    if (responseObj.optJSONArray("errors") != null) {
                        BaseActivity.showToast(getApplicationContext(), "Internal server error");
                    } else {
                        JSONObject dataObj = responseObj.getJSONObject("data");
                        JSONObject userRequest = dataObj.getJSONObject("userrequestNew");
                        JSONObject responseInfo = userRequest.getJSONObject("responseInfo");
                        JSONObject paginatorInfo = userRequest.optJSONObject("paginatorInfo");
                        String totalCount = paginatorInfo != null ? paginatorInfo.optString("total") : "";
                        String currPage = paginatorInfo != null ? paginatorInfo.optString("currentPage") : "";
                        String responseCode = responseInfo.optString("status");
                        String responseMsg = responseInfo.optString("message");
                        // responseInfo.status is compared as text, so only exactly "200" counts.
                        // Any other value shows the server message and leaves the details hidden.
                        if (!responseCode.equals("200")) {
                            BaseActivity.showToast(RequestDetails_Activity.this, responseMsg);
                        } else {
                            mainDetailsContainer.setVisibility(View.VISIBLE);
                            // Clearing and notifying before the refill keeps a refetch, for
                            // example after onActivityResult, from adding rows on top of those
                            // already on screen.
                            activityList.clear();
                            repliesList.clear();
                            if (activityRecyclerView.getAdapter() != null) activityRecyclerView.getAdapter().notifyDataSetChanged();
                            if (repliesAdapter != null) repliesAdapter.notifyDataSetChanged();
                            // When data holds more than one entry, the single-value views end up
                            // showing the last entry. Activity and reply rows from every entry
                            // collect in the shared lists.
                            JSONArray jsonArray = userRequest.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject idResponse = jsonArray.getJSONObject(i);
                                try {

                                    // Activity parsing has its own try. A missing activities
                                    // array, a missing created_at or a malformed date throws, the
                                    // exception is printed by the catch below, and the rest of the
                                    // entry still renders.
                                    JSONArray activityObj = idResponse.optJSONArray("activities");
                                    Log.d("activitiesArra_y", String.valueOf(activityObj));
                                    if (activityObj.length() != 0) {
                                        activityLayout.setVisibility(View.VISIBLE);
                                        for (int h = 0; h < activityObj.length(); h++) {
                                            ActivityItem model = new ActivityItem();
                                            JSONObject activityItem = null;
                                            activityItem = activityObj.optJSONObject(h);
                                            model.setStatus(activityItem.optString("status"));
                                            model.setDescription(activityItem.optString("description"));
                                            model.setRemarks(activityItem.optString("remarks"));
                                            String url_param = activityItem.optString("url_param").trim();
                                            // An empty or all-space url_param is stored as the
                                            // text "null", not as an empty string.
                                            if (!url_param.matches("")) {
                                                model.setUrlParam(url_param);
                                            } else {
                                                model.setUrlParam("null");
                                            }
                                            // created_at is parsed as a date part and a time part
                                            // separated by a space. If the value is the text
                                            // "null", date formatting is skipped and the row has
                                            // no date.
                                            String date = activityItem.getString("created_at");

                                            if (!date.equals("null")) {
                                                String[] input = date.split(" ");
                                                Date time = null;
                                                DateFormat inFormat1 = null;
                                                // The second whitespace token is the time. If
                                                // created_at has no space, nextToken throws and the
                                                // activities block ends at its catch.
                                                StringTokenizer st = new StringTokenizer(date);
                                                st.nextToken();
                                                String string = st.nextToken();
                                                // Both patterns use the 12-hour "hh" field. For
                                                // example, a time of "09:15:00" parses and is then
                                                // formatted by inFormat2 as "09:15 AM".
                                                DateFormat inFormat = new SimpleDateFormat("hh:mm:ss");
                                                DateFormat inFormat2 = new SimpleDateFormat("hh:mm a");
                                                try {
                                                    time = inFormat.parse(string);
                                                    Log.d("dttt", inFormat2.format(time));
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                                                int year = cal.get(Calendar.YEAR);
                                                int month = cal.get(Calendar.DATE);
                                                String monthName = new SimpleDateFormat("MMM").format(cal.getTime());
                                                inFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                                                Date dateObj = null;
                                                try {
                                                    // input[0] is the date part, parsed as yyyy-MM-dd.
                                                    // If it fails to parse, dateObj stays null and
                                                    // cal.setTime below throws, which ends the
                                                    // activities block.
                                                    dateObj = inFormat1.parse(input[0]);
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                                // cal is reused: from here on, its fields describe
                                                // the parsed created date rather than the current
                                                // time.
                                                cal.setTime(dateObj);
                                                String year1 = String.valueOf(cal.get(Calendar.YEAR));
                                                String month1 = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
                                                String day1 = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
                                                String monthName1 = new SimpleDateFormat("MMM").format(cal.getTime());
                                                String dayName = new SimpleDateFormat("E").format(cal.getTime());
                                                String date_ = new SimpleDateFormat("hh:mm a").format(dateObj);
                                                Log.d("dayyy", year1 + "--" + month1 + "--" + day1 + "--" + monthName1 + "--" + dayName + "--" + date_);
                                                Log.d("dayyy_", monthName1 + " " + month1 + " " + year1);
                                                try {
                                                    // The stored text is the month abbreviation, the day
                                                    // of the month and the year, then a newline, then
                                                    // the 12-hour time. If the time failed to parse,
                                                    // time is null, format throws, and this catch leaves
                                                    // the row without a date.
                                                    model.setDate(monthName1 + " " + month1 + " " + year1 + "\n" + inFormat2.format(time));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            activityList.add(model);
                                        }
                                        // Called once per entry with the same growing list, so the
                                        // newest adapter shows the activities of every entry read
                                        // so far.
                                        setActivityAdapter(activityList);
                                    } else {
                                        activityLayout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // These per-entry fields are overwritten on each pass.
                                // requestNumber and requestId take the server's values, which
                                // replace whatever the intent supplied.
                                ticketNo = idResponse.optString("no");
                                requestNumber = ticketNo;
                                requestId = idResponse.optString("id");
                                Log.d("request_id__", requestId);
                                paymentMode = idResponse.optString("payment_mode");
                                arrivalMode = idResponse.optString("arrival_mode");
                                remarks = idResponse.optString("remarks");
                                String ticketInfo = idResponse.optString("ticket_info");

                                brandTicketId = idResponse.optString("brand_ticket_id");
                                appointmentAt = idResponse.optString("appointment_at");
                                ticketStatus = idResponse.optString("ticket_status");
                                // From here on, the getJSONArray and getJSONObject calls throw
                                // JSONException when a key is absent. That stops parsing at the
                                // outer catch and logs through errorHandler, while any views
                                // already set stay as they are.
                                JSONArray feedbacks = idResponse.getJSONArray("feedbacks");
                                if (feedbacks.length() != 0) {
                                    // Any non-empty feedbacks array switches the rate icon to the
                                    // star drawable. Otherwise the layout's own icon is kept.
                                    rateImage.setImageDrawable(getResources().getDrawable(R.drawable.icons_star));
                                }
                                createdAt = idResponse.optString("created_at");
                                JSONObject brandObject = idResponse.getJSONObject("brand");
                                String brandName = brandObject.optString("name");
                                String brandCover = brandObject.optString("cover");
                                // The brand cover is loaded with the placeholder drawable shown
                                // both while loading and on failure.
                                brandNameText.setText("Service by : " + brandName);
                                Glide.with(RequestDetails_Activity.this)
                                        .load(brandCover)
                                        .placeholder(R.drawable.icons_img_place_holder) // When loading
                                        .error(R.drawable.icons_img_place_holder) // If the load fails
                                        .into(brandImage);
                                productList = new ArrayList<>();
                                // Each bill row stores the price name in state and price_display
                                // in zipCode of a SearchResult, and the filled list is passed to
                                // BillingInfoAdapter2. An empty array hides the bill section.
                                JSONArray productRequest = idResponse.getJSONArray("product_request_prices");
                                if (productRequest.length() != 0) {
                                    billDetailsLayout.setVisibility(View.VISIBLE);
                                    for (int k = 0; k < productRequest.length(); k++) {
                                        SearchResult model1 = new SearchResult();
                                        JSONObject productRequestObj = productRequest.getJSONObject(k);
                                        model1.setState(productRequestObj.getString("name"));
                                        model1.setZipCode(productRequestObj.optString("price_display"));
                                        productList.add(model1);
                                    }
                                    setBillDetailsAdapter(productList);
                                } else {
                                    billDetailsLayout.setVisibility(View.GONE);
                                }

                                // Each additional-data item keeps only title and url_param. The
                                // rows are shown through AdditionalInfoAdapter with a
                                // SecondaryRequestCallback, and an empty array hides the section.
                                JSONArray additionalData = idResponse.getJSONArray("additional_data");
                                if (additionalData.length() != 0) {
                                    additionalInfoLayout.setVisibility(View.VISIBLE);
                                    additionalDataList = new ArrayList<>();
                                    for (int h = 0; h < additionalData.length(); h++) {
                                        InfoItem model = new InfoItem();
                                        JSONObject additionalItem = additionalData.getJSONObject(h);
                                        model.setTitle(additionalItem.optString("title"));
                                        model.setUrlParam(additionalItem.optString("url_param"));
                                        additionalDataList.add(model);
                                    }
                                    setAdditionalDataAdapter(additionalDataList);
                                } else {
                                    additionalInfoLayout.setVisibility(View.GONE);
                                }

                                productList = new ArrayList<>();
                                // Each problem row combines the nested problem fields (type, name,
                                // cover, url_param and the display strings) with the row's own
                                // mrp_display and quantity. problem.type is read with getString,
                                // so a missing type throws and ends the parse.
                                JSONArray productRequestProblems = idResponse.getJSONArray("product_request_problems");
                                if (productRequestProblems.length() != 0) {
                                    problemLayout.setVisibility(View.VISIBLE);
                                    for (int k = 0; k < productRequestProblems.length(); k++) {
                                        SearchResult model1 = new SearchResult();
                                        JSONObject MRPObj = productRequestProblems.getJSONObject(k);
                                        String mrp_display = MRPObj.optString("mrp_display");
                                        String quantity = MRPObj.optString("quantity");
                                        JSONObject problemObject = MRPObj.getJSONObject("problem");
                                        model1.setWeight(problemObject.getString("type"));
                                        model1.setType(problemObject.optString("name"));
                                        model1.setTag(problemObject.optString("cover"));
                                        model1.setTagValue(problemObject.optString("url_param"));
                                        model1.setSummaryValue(problemObject.optString("name_display"));
                                        model1.setSummary(problemObject.optString("problem_mrp_display"));
                                        model1.setHintValue(problemObject.optString("problem_discount_display"));
                                        model1.setEmailValue(mrp_display);
                                        model1.setRating(quantity);
                                        productList.add(model1);
                                    }
                                    setOrderSummaryAdapter(productList);
                                } else {
                                    problemLayout.setVisibility(View.GONE);
                                }


                                // split(" ")[0] keeps only the date part. An empty value splits
                                // into one empty element, so index 0 exists even when the key is
                                // missing.
                                String appointmentDates = appointmentAt;
                                String[] appoDatearr = appointmentDates.split(" ");
                                String appointmentAts = appoDatearr[0];

                                String createDates = createdAt;
                                String[] createArr = createDates.split(" ");
                                String createDate = createArr[0];

                                // detail.sku is read here, but the later choice between product
                                // and category display depends on detail.product.sku.
                                JSONObject detailsObject = idResponse.getJSONObject("detail");
                                String productSku = detailsObject.optString("sku");
                                String productColor = detailsObject.optString("color");
                                // detail.color comes without the hash, for example "FF5722"
                                // becomes "#FF5722". Color.parseColor throws
                                // IllegalArgumentException on text it cannot read, and the
                                // catch here then skips the tint.
                                String colorCode = "#" + productColor;
                                Log.d("colorprddd_", colorCode);
                                try {
                                    layoutVisible.setBackgroundColor(Color.parseColor(colorCode));
                                    // Alpha 40 out of 255 makes the product color about 16% opaque
                                    // behind the content.
                                    layoutVisible.getBackground().setAlpha(40);
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                                // order, brand, brand_category and product are all required here:
                                // getJSONObject throws when any of them is absent.
                                JSONObject orderObject = detailsObject.getJSONObject("order");
                                String orderId = orderObject.optString("id");
                                String orderNo = orderObject.optString("no");
                                JSONObject brandObject1 = detailsObject.getJSONObject("brand");
                                String brandName1 = brandObject1.optString("name");
                                JSONObject brandCategoryObject = detailsObject.getJSONObject("brand_category");
                                String brandCategoryName = brandCategoryObject.optString("name");
                                String brandCategoryCover = brandCategoryObject.optString("cover");
                                BaseActivity.logDebug("ccccccccfcc", brandCategoryCover);
                                JSONObject productObj = detailsObject.getJSONObject("product");
                                String productName = productObj.optString("name");
                                String productSKU = productObj.optString("sku");
                                String productCover = productObj.optString("cover");
                                BaseActivity.logDebug("cccccccccc", productCover);
                                BaseActivity.logDebug("productSKUss", productSKU);
                                // When the product has no sku (empty or the text "null"), the
                                // model line is hidden and the card shows the category cover and
                                // "brand category" as its name. Otherwise it shows the product
                                // cover, the product name and "Model: " followed by the sku.
                                if (productSKU.equals("null") || productSKU.equals("")) {
                                    modelNumberText.setVisibility(View.GONE);
                                    Glide.with(RequestDetails_Activity.this)
                                            .load(brandCategoryCover)
                                            .placeholder(R.drawable.icons_img_place_holder) // When loading
                                            .error(R.drawable.icons_img_place_holder) // If the load fails
                                            .into(productImage);
                                    productNameText.setText(brandName1 + " " + brandCategoryName);

                                } else {
                                    Glide.with(RequestDetails_Activity.this)
                                            .load(productCover)
                                            .placeholder(R.drawable.icons_img_place_holder) // When loading
                                            .error(R.drawable.icons_img_place_holder) // If the load fails
                                            .into(productImage);
                                    productNameText.setText(productName);
                                    modelNumberText.setText("Model: " + productSKU);
                                }

                                // optJSONObject returns null both for a missing key and for a JSON
                                // null, and in either case the address row is hidden.
                                JSONObject transactionAddress = idResponse.optJSONObject("transaction_address");
                                if (transactionAddress != null) {
                                    addressLayout.setVisibility(View.VISIBLE);
                                    fullAddress = transactionAddress.optString("full_address");
                                    addressText.setText("");
                                    addressText.setText(fullAddress);
                                } else {
                                    addressLayout.setVisibility(View.GONE);
                                }
                                requestNumberText.setText(ticketNo);
                                requestDateText.setText(createDate);
                                // Both parts are empty, so this label always reads "Request Type:
                                // - ".
                                String requestType = "";
                                String requestTypeName = "";
                                requestTypeText.setText("Request Type: " + requestType + " - " + requestTypeName);

                                String bold = "Remarks: ";
                                SpannableString content = new SpannableString(bold);
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                                content.setSpan(colorSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                StyleSpan iSpan = new StyleSpan(Typeface.BOLD);
                                content.setSpan(iSpan, 0, content.length(), 0);
                                // Android's optString returns a JSON null as the text "null",
                                // which is why this check and the ones below compare against that
                                // text as well as against "".
                                if (brandTicketId != null && !brandTicketId.equals("null") && !brandTicketId.equals("")) {
                                    brandTicketText.setText("Provider Ticket No: " + brandTicketId);
                                } else {
                                    brandTicketText.setText("Provider Ticket No: ");
                                }
                                // The same appointment date fills both the schedule row and the
                                // ticket info line. When it is empty or "null", both keep only
                                // their labels.
                                if (appointmentAts != null && !appointmentAts.equals("null") && appointmentAts != "") {
                                    scheduleText.setText("Appointment Date: " + appointmentAts);
                                    appointmentDateText.setText("Appointment Date: " + appointmentAts);
                                } else {
                                    appointmentDateText.setText("Appointment Date: ");
                                    scheduleText.setText("Appointment date : ");
                                }
                                // The status container is shown only when ticket_status has a real
                                // value. Otherwise it is hidden and its text is cleared.
                                if (ticketStatus != null && !ticketStatus.equals("null") && ticketStatus != "") {
                                    statusContainer.setVisibility(View.VISIBLE);
                                    statusText.setText(ticketStatus);
                                } else {
                                    statusText.setText("");
                                    statusContainer.setVisibility(View.GONE);
                                }
                                BaseActivity.logDebug("requestRemark", remarks);

                                // The remarks, arrival-mode and payment-mode rows follow the same
                                // rule: an empty value or the text "null" hides the row, and any
                                // other value is shown.
                                if (remarks.equals("") || remarks.equals("null") || remarks == null) {
                                    remarkLayout.setVisibility(View.GONE);
                                } else {
                                    remarkLayout.setVisibility(View.VISIBLE);
                                    remarkText.setText(remarks);
                                }
                                BaseActivity.logDebug("arrival_mode", arrivalMode);
                                if (arrivalMode.equals("") || arrivalMode.equals("null") || arrivalMode == null) {
                                    arrivalModeLayout.setVisibility(View.GONE);
                                } else {
                                    arrivalModeLayout.setVisibility(View.VISIBLE);
                                    arrivalModeText.setText(arrivalMode);
                                }

                                // Both branches make the schedule row visible, so it is shown for
                                // any created date.
                                if (createDate.equals("") || createDate.equals("null")) {
                                    scheduleLayout.setVisibility(View.VISIBLE);
                                } else {
                                    scheduleLayout.setVisibility(View.VISIBLE);
                                }
                                Log.d("date________", createDate);

                                BaseActivity.logDebug("payment_mode", paymentMode);
                                if (paymentMode.equals("") || paymentMode.equals("null") || paymentMode == null) {
                                    paymentModeLayout.setVisibility(View.GONE);
                                } else {
                                    paymentModeLayout.setVisibility(View.VISIBLE);
                                    paymentModeText.setText(paymentMode);
                                }
                                try {
                                    // The whole replies section is inside a try with an empty
                                    // catch. If replies is absent, the exception is swallowed
                                    // here, and neither setRepliesAdapter nor the helps request
                                    // runs for that entry.
                                    JSONArray RepliesObject = idResponse.optJSONArray("replies");
                                    for (int j = 0; j < RepliesObject.length(); j++) {
                                        JSONObject RepliesObj = RepliesObject.optJSONObject(j);
                                        SearchResult model = new SearchResult();
                                        model.setCodeValue(RepliesObj.optString("id"));
                                        model.setType(RepliesObj.optString("message"));
                                        model.setDuration(RepliesObj.optString("message_by"));
                                        // Only the date part of the reply's created_at is kept.
                                        String[] arr = RepliesObj.optString("created_at").split(" ");
                                        model.setTag(arr[0]);
                                        try {
                                            JSONArray attachmentsObject = RepliesObj.optJSONArray("attachments");
                                            // Only the first attachment is read. An empty array
                                            // gives a null object, the optString call throws, and
                                            // the catch sets all four attachment fields to null.
                                            if (attachmentsObject != null) {
                                                JSONObject jsonObject = attachmentsObject.optJSONObject(0);
                                                model.setDistance(jsonObject.optString("id"));
                                                model.setWeight(jsonObject.optString("name"));
                                                model.setSize(jsonObject.optString("cover"));
                                                model.setFormat(jsonObject.optString("type"));
                                            }
                                        } catch (Exception e) {
                                            model.setDistance(null);
                                            model.setWeight(null);
                                            model.setSize(null);
                                            model.setFormat(null);
                                        }
                                        repliesList.add(model);
                                    }
                                    BaseActivity.logDebug("saaiofsadfdf", String.valueOf(repliesList.size()));
                                    setRepliesAdapter(repliesList);
                                    // The helps request is sent after the replies list is set,
                                    // once per entry, and uses the requestId read from that entry.
                                    enqueueTicketRequest(RequestDetails_Activity.this);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorHandler.logError(e, accessToken, "RequestDetailsFragment.java", "requestDetail");
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        unsupportedEncodingException.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error, only the progress dialog is closed, so the details
                // container stays hidden.
                RequestDetails_Activity.this.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "" + authToken + "");
                return headers;
            }
        };
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(RequestDetails_Activity.this);
        // RequestRetryPolicy gives the request a 50000 ms timeout and does not retry.
        request.setRetryPolicy(new RequestRetryPolicy());
        requestQueue.add(request);
    }

    /**
     * A new RequestAdapter is created on every call, with a PrimaryRequestCallback bound to this
     * activity.
     */
    private void setActivityAdapter(ArrayList<ActivityItem> items) {
        RequestAdapter adapter = new RequestAdapter(this, items, new PrimaryRequestCallback(this));
        activityRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds a fresh AdditionalInfoAdapter over the given list, with a SecondaryRequestCallback
     * that receives this activity.
     */
    private void setAdditionalDataAdapter(ArrayList<InfoItem> items) {
        AdditionalInfoAdapter adapter = new AdditionalInfoAdapter(items, new SecondaryRequestCallback(this));
        additionalDataRecyclerView.setAdapter(adapter);
    }

    /**
     * The adapter is kept in repliesAdapter so that the next successful fetch can notify it right
     * after clearing repliesList.
     */
    private void setRepliesAdapter(ArrayList<SearchResult> items) {
        repliesAdapter = new HelpAdapter(items, this, new OpenAttachmentListener(this), "RepliesList");
        repliesRecyclerView.setAdapter(repliesAdapter);
        repliesAdapter.notifyDataSetChanged();
    }

    /**
     * Static, and reads accessToken and requestId from the passed activity. Because it is called
     * from the response listener, requestId is the id that was just parsed. The response goes to
     * HelpsResponseListener, errors go to EmptyErrorListener, and the same retry policy as the
     * detail request applies.
     */
    private static void enqueueTicketRequest(RequestDetails_Activity activity) {
        String url = GraphqlQueryBuilder.buildHelpsUrl(activity.accessToken, activity.requestId, "Request");
        HelpsRequest request = new HelpsRequest(activity, url, new HelpsResponseListener(activity), new EmptyErrorListener());
        RequestQueue queue = RequestQueueFactory.newRequestQueue(activity);
        request.setRetryPolicy(new RequestRetryPolicy());
        queue.add(request);
    }

    /**
     * Creates a BillingInfoAdapter2 over the bill rows and attaches it to billDetailsRecyclerView,
     * replacing any earlier adapter.
     */
    private void setBillDetailsAdapter(ArrayList<SearchResult> items) {
        BillingInfoAdapter2 manageAddressAdapter = new BillingInfoAdapter2(this, items);
        billDetailsRecyclerView.setAdapter(manageAddressAdapter);
    }

    /**
     * The order-summary adapter receives a ThrottleListener bound to this activity, along with the
     * problem rows.
     */
    private void setOrderSummaryAdapter(ArrayList<SearchResult> items) {
        OrderSummaryAdapter2 orderSummaryAdapter = new OrderSummaryAdapter2(this, items, new ThrottleListener(this));
        orderSummaryRecyclerView.setAdapter(orderSummaryAdapter);
    }

    /**
     * Any result other than RESULT_OK is ignored. RESULT_OK refetches the details with the same
     * orderNumber and destinationUrl, which refreshes every section.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("reqeustcodew", String.valueOf(requestCode));
        Log.d("resultCodeq", String.valueOf(resultCode));
        if (resultCode == RESULT_OK) {
            Log.d("resultCodeq", String.valueOf(resultCode));
            // Both isNetworkConnected and isNetworkConnectedCached must pass before the fetch
            // runs. If either fails, only the centered internet toast is shown.
            if (isNetworkConnected()) {
                try {
                    if (isNetworkConnectedCached()) {
                        String requestUrl = GraphqlQueryBuilder.buildUserRequestDetailUrl(accessToken, orderNumber, destinationUrl);
                        fetchRequestDetails(requestUrl);
                    } else {
                        BaseActivity.showCenteredToast(RequestDetails_Activity.this, getString(R.string.Internetcheck));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        errorHandler.logError(e, accessToken, "RequestDetailsFragment.java", "InternetDailog");
                    } catch (UnsupportedEncodingException unsupportedEncodingException) {
                        unsupportedEncodingException.printStackTrace();
                    }
                }
            } else {
                BaseActivity.showCenteredToast(RequestDetails_Activity.this, getString(R.string.Internetcheck));
            }
        }
    }

    /**
     * When AppConfig.refreshValue is "1", the method also sets
     * DigitalProductOrdersFragment.resumeRefreshState to "refresh" and closes the request flow
     * through finishRelatedActivities. For any other value, it only navigates back.
     */
    @Override
    @SuppressLint("LongLogTag")
    public void onBackPressed() {
        if (AppConfig.refreshValue.equals("1")) {
            Log.e("refreshvalueRequestDetails",
                    "" + AppConfig.refreshValue);
            DigitalProductOrdersFragment.resumeRefreshState = "refresh";
            ActivityNavigator.navigateBack(this);
            finishRelatedActivities();
        } else {
            Log.e("refreshvalueRequestDetails",
                    "" + AppConfig.refreshValue);
            ActivityNavigator.navigateBack(this);
        }
    }

    /**
     * Marks RequestFragment and HomeFragment for refresh (refreshState "refresh", pendingLoads 1),
     * then finishes each static instance of the request-creation screens, and finally finishes
     * this activity.
     */
    public void finishRelatedActivities() {
        try {
            RequestFragment.refreshState = "refresh";
            HomeFragment.pendingLoads = 1;
            // Each finish call has its own try. A null instance throws NullPointerException, which
            // is ignored, so a screen that is already gone does not stop the others from being
            // closed.
            try {
                RequestOrderSummary_Activity.instance.finish();
            } catch (Exception e) {
            }
            try {
                PaymentWebViewActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                ConsumerRequestHelpAgreement_Activity.currentInstance.finish();
            } catch (Exception e) {
            }
            try {
                ServiceProblemActivity.currentInstance.finish();
            } catch (Exception e) {
            }
            try {
                SelectBrandsActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                SelectProductActivity.current.finish();
            } catch (Exception e) {
            }
            try {
                RequestResistration.instance.finish();
            } catch (Exception e) {
            }
            try {
                ConsumerAddressActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                FeedbackActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                purchase_info_Ac.instance.finish();
            } catch (Exception e) {
            }
            try {
                SearchDealer_Activity.instance.finish();
            } catch (Exception e) {
            }
            try {
                SelectDateAndTimeActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                SelectModelNo.current.finish();
            } catch (Exception e) {
            }
            try {
                SelectProvider_Activity.instance.finish();
            } catch (Exception e) {
            }
            try {
                SelectRequestType.instance.finish();
            } catch (Exception e) {
            }
            try {
                AdditionalInfoPageActivity.instance.finish();
            } catch (Exception e) {
            }
            try {
                ServiceProblemNewActivity.currentInstance.finish();
            } catch (Exception e) {
            }
            try {
                ZalbeRenProductsRowActivity.instance.finish();
            } catch (Exception e) {
            }
            // This activity is finished last, after the flags are set and the other screens are
            // closed.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
