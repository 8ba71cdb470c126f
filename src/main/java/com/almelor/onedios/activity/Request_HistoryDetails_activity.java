/*
 * Shows the details of one support request. onCreate fills the header fields from the launching
 * Intent's string extras, then fetchSupportHistory sends a GraphQL GET with a bearer token and
 * fills two lists from the first returned record. Activities have their created_at reformatted and
 * go into activitiesList through RequestAdapter. Replies go into repliesList through
 * SupportHistoryAdapter, with attachments kept in a list parallel to the replies. onCreate must
 * read the user id, token and ticket number before the fetch, because the query and the
 * Authorization header are built from them, and the NetworkDialog callback retries the fetch once
 * a connection is found.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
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

import com.almelor.onedios.R;

import app.adapters2.SupportHistoryAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.request.model.ActivityItem;
import app.model2.HistoryItem;
import app.model2.KeyValue;
import com.android.volley.Request;
import navigation.ActivityNavigator;
import app.request.adapter.RequestAdapter;
import app.search.listeners.AppHelpers;
import app.theme.BackgroundTinter;
import app.util.HeaderUtils;
import couponcode.ui.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class Request_HistoryDetails_activity extends BaseActivity implements View.OnClickListener {


    public LinearLayout headerBackLayout;
    /**
     * ticketNo is put into the query's ticket_no filter, and the other strings are only shown in
     * the header area.
     */
    public String ticketNo, remarkText, comments, createdAt, email;
    public int pageNumber = 0;
    /**
     * This is built once in onCreate as "Bearer " plus the stored access token and is sent as the
     * Authorization header of every fetch.
     */
    public String authHeader;

    public TextView headerTitle, mobileNumberText, dateText, emailText, typeText, tellUsText, headingText;
    public ImageView backArrowImage;
    public LinearLayout headerBackground, headerTitleLayout, requestTypeLayout, tellUsLayout, detailsLayout, activityHistoryLayout;
    public RecyclerView repliesList, activitiesList;

    /**
     * replies and attachments are parallel lists: the reply parsing loop adds exactly one
     * attachment entry per reply, so index i of each list describes the same reply.
     */
    public ArrayList<HistoryItem> replies;
    /**
     * currentReply and currentAttachment only hold the item most recently built by the parsing
     * loop.
     */
    public HistoryItem currentReply;
    public ArrayList<KeyValue> attachments;
    public KeyValue currentAttachment;

    public RelativeLayout notFoundLayout;
    public AppPreferences sessionManager;
    public String pincode, userId, addressId;
    public ErrorLogger crashReporter;
    public NetworkDialog networkHelper;

    /**
     * Each successful fetch appends to this list and nothing here clears it, so repeated fetches
     * add to the items already held.
     */
    public final ArrayList<ActivityItem> reqActivityArrayList = new ArrayList<ActivityItem>();
    public TextView activityTitle;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_historydetails_activity);
        applyStatusBarColor();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sessionManager = new AppPreferences(this);
        crashReporter = new ErrorLogger(this, sessionManager);
        userId = sessionManager.getId();
        // The header value is assembled here, before any fetch, so getHeaders in
        // fetchSupportHistory never sees it unset on the normal onCreate path.
        authHeader = "Bearer " + sessionManager.getAccessToken();
        logDebug("accessTokensome", authHeader);
        pincode = sessionManager.getPincode();
        addressId = sessionManager.getAddressId();

        // The retry action passed to NetworkDialog runs the fetch only when connected, and
        // otherwise leaves the dialog open and shows a toast.
        networkHelper = new NetworkDialog(this, null, () -> {

            if (isNetworkConnectedCached()) {
                try {
                    fetchSupportHistory();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed after the fetch has been queued, whether or not building
                // the request raised the encoding exception.
                networkHelper.dialog.dismiss();
            } else
                showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
        });
        final Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);
        repliesList = findViewById(R.id.RV_Request_History);
        ImageView someImage = findViewById(R.id.ND_cover);
        mobileNumberText = findViewById(R.id.Svd_mobilenumber);
        notFoundLayout = findViewById(R.id.notificationdatanotfound);
        dateText = findViewById(R.id.Svd_Date);
        emailText = findViewById(R.id.svd_email);
        typeText = findViewById(R.id.svd_Type);

        tellUsText = findViewById(R.id.svd_Tell_us);
        headingText = findViewById(R.id.heeadingTicketTv);

        requestTypeLayout = findViewById(R.id.LL_Request_type);
        tellUsLayout = findViewById(R.id.LL_Tell_us);
        ImageView NIm_Product = findViewById(R.id.Im_notificationdasad_product);
        activitiesList = findViewById(R.id.rv_activity_reqHistoryDetails);
        activityHistoryLayout = findViewById(R.id.activity_history_LL);
        activityTitle = findViewById(R.id.TV_Activity);


        // The destinationUrl extra is only logged, and the empty catch keeps a failure here from
        // stopping the rest of onCreate.
        try {
            if (getIntent().getStringExtra("destinationUrl") != null)
                logDebug("destinationUrl_conDetail", getIntent().getStringExtra("destinationUrl"));
        } catch (Exception e) {

        }


        try {

            Intent intent = getIntent();
            ticketNo = intent.getStringExtra("Ticket_no");
            String name = intent.getStringExtra("Name");
            comments = intent.getStringExtra("Comments");
            String id = intent.getStringExtra("Id");
            createdAt = intent.getStringExtra("Created_at");
            remarkText = intent.getStringExtra("Remarks");
            email = intent.getStringExtra("email");

            // Extras holding the literal text "null" are shown as empty text, while real values
            // are shown as they are.
            if (!ticketNo.equals("null")) {
                mobileNumberText.setText(ticketNo);
            } else {
                mobileNumberText.setText("");
            }
            if (!email.equals("null")) {
                emailText.setText(email);
            } else {
                emailText.setText("");
            }
            // The request-type row is hidden entirely when the remark is "null", and the comments
            // row below follows the same rule.
            if (!remarkText.equals("null")) {
                typeText.setText(remarkText);
                requestTypeLayout.setVisibility(View.VISIBLE);
            } else {
                requestTypeLayout.setVisibility(View.GONE);
                typeText.setText("");
            }
            if (!comments.equals("null")) {
                tellUsLayout.setVisibility(View.VISIBLE);
                tellUsText.setText(comments);
            } else {
                tellUsLayout.setVisibility(View.GONE);
                tellUsText.setText("");
            }


            if (!createdAt.equals("null")) {

                dateText.setText(createdAt);
            } else {
                dateText.setText("");
            }

        } catch (Exception e) {

            // Any failure in the block above ends up here, including a missing extra, because
            // getStringExtra then returns null and equals throws. Fields after the failing one
            // keep their layout defaults, and ticketNo keeps whatever was read, which the query
            // then uses.
            try {
                crashReporter.logError(e, userId, "RequestHistoryDetailsActivity.java", "inte");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }

        }


        headerBackLayout = findViewById(R.id.headerbackImg);
        backArrowImage = findViewById(R.id.backarrowCom);
        headerTitle = findViewById(R.id.header_tv);
        headerBackground = findViewById(R.id.headerBg_);
        headerTitleLayout = findViewById(R.id.LL_header_tv);
        detailsLayout = findViewById(R.id.linearreqdetail);
        // The header is shared layout, so its title and back button are switched on here, and taps
        // on the back layout are routed to onClick.
        headerTitleLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.Request_HistoryDetails);
        headerBackLayout.setOnClickListener(this);


        // Colors for the header, the details block, the title text and the arrow come from values
        // in AppPreferences, so the views must already be found.
        BackgroundTinter.applyBackgroundTint(sessionManager, headerBackground);
        BackgroundTinter.applyBackgroundTint(sessionManager, detailsLayout);
        AppUtils.applyTextColor(sessionManager, headerTitle);
        AppHelpers.applyColorFilter(sessionManager, backArrowImage);


        try {
            // The first load runs straight away when connected; otherwise the retry dialog is
            // shown and fetchSupportHistory runs later from its callback.
            if (isNetworkConnectedCached()) {
                fetchSupportHistory();
            } else {
                networkHelper.showInternetDialog();
                showToast(this, getString(R.string.no_internet_connection));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();

            try {
                crashReporter.logError(e, userId, "RequestHistoryDetailsActivity.java", "inte");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }

    }


    @Override
    public final void onBackPressed() {
        ActivityNavigator.navigateBack(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.headerbackImg) {
            ActivityNavigator.navigateBack(this);
        }
    }

    /**
     * Builds the supports query, queues it, and parses the reply on the response callback. The
     * progress dialog opened first is paired with the dismiss() calls at the start of both the
     * success and error callbacks.
     */
    public final void fetchSupportHistory() throws UnsupportedEncodingException {
        showProgressDialog(Request_HistoryDetails_activity.this);

        try {
            // The query always asks for the first 25 records of page 1, filtered by the unquoted
            // user_id and the quoted ticket_no, and it requests activities and replies with their
            // attachments in one round trip.
            String query = "query {supports(first: 25, page: " + 1 + ", user_id: " + userId + " ticket_no:\"" + ticketNo + "\" " + GraphqlQueryBuilder.channelParams + "){responseInfo {status message error}paginatorInfo {count total}data {activities{status,description,remarks,created_at,url_param} id name email comments ticket_no heading replies {id comment initiated_by created_at attachments {id cover name type}}}}}";
            logDebug("suppertsappii", query);
            // URLEncoder encodes the whole query into one query-string value. UTF-8 is a charset
            // every Java platform must support, so the encoding name itself does not fail.
            String url = "https://www.store.example/integration-api-center/graphql?query=" + URLEncoder.encode(query, "UTF-8");
            // The URL is passed through the shared static reservedUrlP and read back below, so if
            // building it throws, the value stored by an earlier call is the one requested.
            GraphqlQueryBuilder.reservedUrlP = url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String Url = GraphqlQueryBuilder.reservedUrlP;
        // method 0 is a GET request
        CacheStringRequest cacheStringRequest = new CacheStringRequest(Request.Method.GET, Url, Db_Objects -> {
            String orderdataresponce = Db_Objects;
            logDebug("orderdataresponce", orderdataresponce);
            dismiss();

            try {
                JSONObject responseObject = new JSONObject(orderdataresponce);

                // A top-level GraphQL errors array stops processing with a generic toast before
                // any of the data keys are read.
                if (responseObject.optJSONArray("errors") != null) {
                    showToast(getApplicationContext(), "Internal server error");
                    return;
                }

                // getJSONObject throws if a key is missing, which sends the whole response to the
                // outer catch at the end.
                JSONObject dataObject = responseObject.getJSONObject("data");
                JSONObject supportsObject = dataObject.getJSONObject("supports");
                JSONObject responseInfo = supportsObject.getJSONObject("responseInfo");
                JSONObject paginatorInfo = supportsObject.getJSONObject("paginatorInfo");

                String apiCode = responseInfo.optString("status");
                String error = responseInfo.optString("error");
                String message = responseInfo.optString("message");

                // The status is compared as text, so only the exact string "200" continues. Any
                // other value hides both the not-found view and the replies list.
                if (!apiCode.equals("200")) {
                    notFoundLayout.setVisibility(View.GONE);
                    repliesList.setVisibility(View.GONE);
                    return;
                }

                // Only the first record is used, and an empty data array makes getJSONObject(0)
                // throw into the outer catch.
                JSONObject firstData = supportsObject.getJSONArray("data").getJSONObject(0);

                JSONArray tokenVerificationArray = firstData.getJSONArray("activities");
                // With no activities the section and its title are hidden, but the replies below
                // are still parsed.
                if (tokenVerificationArray.length() == 0) {
                    activityHistoryLayout.setVisibility(View.GONE);
                    activityTitle.setVisibility(View.GONE);
                } else {
                    activityHistoryLayout.setVisibility(View.VISIBLE);
                    activityTitle.setVisibility(View.VISIBLE);
                    for (int i = 0; i < tokenVerificationArray.length(); i++) {
                        ActivityItem reqActivity = new ActivityItem();
                        JSONObject jsonObject = tokenVerificationArray.getJSONObject(i);
                        reqActivity.status = jsonObject.getString("status");
                        reqActivity.description = jsonObject.getString("description");
                        reqActivity.remarks = jsonObject.optString("remarks");
                        String urlParam = jsonObject.optString("url_param").trim();
                        // matches("") is true only for an empty string, so after the trim a
                        // missing or whitespace-only url_param is stored as the text "null".
                        if (urlParam.matches("")) {
                            reqActivity.urlParam = "null";

                        } else
                            reqActivity.urlParam = urlParam;

                        String dateString = jsonObject.getString("created_at");
                        // The literal text "null" skips all formatting, leaving createdAt at the
                        // ActivityItem default, and the item is still added below.
                        if (!dateString.equals("null")) {

                            // created_at is expected as "date time" separated by a space. If there
                            // is only one token, the second nextToken throws
                            // NoSuchElementException into the outer catch.
                            String[] separated = dateString.split(" ");
                            StringTokenizer createdtokens = new StringTokenizer(dateString);

                            String dayRequiredDate = createdtokens.nextToken();
                            String timeRequiredDate = createdtokens.nextToken();

                            // The time part is reparsed for display, for example "09:30:00"
                            // becomes "09:30 AM". There is no AM/PM marker in the input pattern,
                            // so the parsed hour is taken as morning.
                            DateFormat inputFormatTime = new SimpleDateFormat("hh:mm:ss");
                            DateFormat outputFormatTime = new SimpleDateFormat("hh:mm a");

                            Date dateTime = null;
                            try {
                                // If parsing fails, dateTime stays null, the format call at the
                                // end of the date block then throws inside its own try, and
                                // createdAt stays unset.
                                dateTime = inputFormatTime.parse(timeRequiredDate);

                                String dtt = outputFormatTime.format(dateTime);

                                logDebug("dttt", dtt);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                            String currentYear = String.valueOf(cal.get(Calendar.YEAR));
                            String currentDate = String.valueOf(cal.get(Calendar.DATE));
                            DateFormat currentMonth = new SimpleDateFormat("MMM");
                            String month_name = currentMonth.format(cal.getTime());

                            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = null;
                            try {
                                // If the day part fails to parse, date stays null and
                                // cal.setTime(null) throws, which the outer catch logs, ending the
                                // processing of the whole response.
                                date = inputFormat.parse(separated[0]);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // cal is reused here, and setting it to the record's date replaces the
                            // current-time values read just above.
                            cal.setTime(date);
                            String year = String.valueOf(cal.get(Calendar.YEAR));
                            String day = String.valueOf(cal.get(Calendar.DATE));
                            String week_day = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
                            DateFormat month = new SimpleDateFormat("MMM");
                            String month_name2 = month.format(cal.getTime());
                            DateFormat day_name = new SimpleDateFormat("E");
                            String dayName = day_name.format(cal.getTime());
                            DateFormat timee = new SimpleDateFormat("hh:mm a");
                            String timeName = timee.format(date);
                            String daNbb = year + "--" + day + "--" + week_day + "--" + month_name2 + "--" + dayName + "--" + timeName;
                            logDebug("dayyy", daNbb);
                            String currentdayDatta = month_name2 + " " + day + " " + year;
                            logDebug("dayyy_", currentdayDatta);
                            try {
                                // The displayed value is the month abbreviation, the unpadded day
                                // and the year, then a newline and the time from the separate time
                                // parse.
                                reqActivity.createdAt = month_name2 + " " + day + " " + year + "\n" + outputFormatTime.format(dateTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        reqActivityArrayList.add(reqActivity);
                    }
                    // A new RequestAdapter is made on each fetch over the whole accumulated list.
                    final RequestAdapter requestAdapter = new RequestAdapter(Request_HistoryDetails_activity.this, reqActivityArrayList, new DetailsResponseListener(Request_HistoryDetails_activity.this));
                    activitiesList.setAdapter(requestAdapter);
                    logDebug("reqActivityArrayList__", String.valueOf(reqActivityArrayList.size()));
                }

                String heading = firstData.optString("heading");
                headingText.setText(heading);
                String id = firstData.optString("id");
                String name = firstData.optString("name");
                String email = firstData.optString("email");
                String comments = firstData.optString("comments");
                JSONArray repliesArray = firstData.getJSONArray("replies");
                replies = new ArrayList<>();
                attachments = new ArrayList<>();
                // With no replies, the replies list and the heading are hidden and the method
                // returns, after the activity section has already been filled.
                if (repliesArray.length() == 0) {
                    notFoundLayout.setVisibility(View.GONE);
                    repliesList.setVisibility(View.GONE);
                    headingText.setVisibility(View.GONE);
                    return;
                }
                for (int i = 0; i < repliesArray.length(); i++) {
                    currentReply = new HistoryItem();
                    JSONObject replyObject = repliesArray.getJSONObject(i);
                    replyObject.optString("id");
                    currentReply.initiatedBy = replyObject.optString("initiated_by");
                    currentReply.comment = replyObject.optString("comment");

                    // Only the part before the first space is kept, so a "date time" value shows
                    // just the date, and a missing value gives an empty string.
                    String timeNeeded = replyObject.optString("created_at");
                    String[] separatedTIme = timeNeeded.split(" ");
                    logDebug("sdhcdffd", separatedTIme[0]);
                    currentReply.createdAt = separatedTIme[0];
                    replies.add(currentReply);
                    JSONArray attachmentArray = replyObject.getJSONArray("attachments");
                    // One KeyValue is added per reply: key holds cover and value holds type when
                    // there is exactly one attachment. With zero or several, both are empty
                    // strings, which keeps the lists aligned.
                    currentAttachment = new KeyValue();
                    logDebug("replies12", "" + attachmentArray.length());
                    try {
                        if (attachmentArray.length() == 1) {
                            JSONObject attachmentObject = attachmentArray.getJSONObject(0);
                            attachmentObject.optString("id");
                            currentAttachment.key = attachmentObject.optString("cover");
                            attachmentObject.optString("name");
                            currentAttachment.value = attachmentObject.optString("type");
                            attachments.add(currentAttachment);
                        } else {
                            currentAttachment.key = "";
                            currentAttachment.value = "";
                            attachments.add(currentAttachment);
                        }
                    } catch (Exception e) {
                        // The toast shows the raw exception text, and the error is also reported
                        // under the "supportsApi" tag, after which the loop moves on to the next
                        // reply.
                        showToast(getApplicationContext(), e.toString());
                        e.printStackTrace();

                        try {
                            crashReporter.logError(e, userId, "RequestHistoryDetailsActivity.java", "supportsApi");
                        } catch (UnsupportedEncodingException unsupportedEncodingException) {
                            unsupportedEncodingException.printStackTrace();
                        }
                    }
                }
                // Reaching this point means at least one reply was parsed, so the list and the
                // heading are shown.
                notFoundLayout.setVisibility(View.GONE);
                repliesList.setVisibility(View.VISIBLE);
                headingText.setVisibility(View.VISIBLE);
                // The adapter receives the parallel lists built above and pairs them by index.
                SupportHistoryAdapter adapter = new SupportHistoryAdapter(Request_HistoryDetails_activity.this, replies, attachments);
                repliesList.setAdapter(adapter);


            } catch (Exception e) {
                // Any JSON, tokenizing or null-date failure in the response handling ends here:
                // the stack is logged and reported, and the views keep whatever state they had
                // reached.
                logDebug("Exception", Arrays.toString(e.getStackTrace()));
                try {
                    crashReporter.logError(e, userId, "RequestHistoryDetailsActivity.java", "supportsApi");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }
            }

        }, volleyError -> dismiss()) {

            @Override
            public final Map<String, String> getHeaders() {

                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", authHeader);
                return headers;
            }
        };
        // The request is queued through RequestQueueFactory, and its result arrives in one of the
        // two callbacks above.
        RequestQueueFactory.newRequestQueue(Request_HistoryDetails_activity.this).add(cacheStringRequest);

    }

}
