/*
 * Shows the details of one service request. onCreateView hides the host activity's toolbar, marks
 * the requests tab icon active, binds the views and reads the fragment arguments; if the device is
 * online it then calls fetchRequestDetail with a URL built from userId, orderNumber and
 * destinationUrl. The success handler of that GET parses data.userrequestNew.data, fills the text
 * views and shows or hides each section. It also builds SearchResult lists for bill lines,
 * problems and replies, hands them to the static show helpers, and finally calls
 * loadTicketRequest. The static helpers take the fragment as an argument and work through its
 * public fields. onActivityResult repeats the same fetch when a child screen returns RESULT_OK.
 */
package app.listeners3;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters3.BillingInfoAdapter2;
import app.adapters3.HelpAdapter;
import app.adapters3.OrderSummaryAdapter2;
import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.model2.SearchResult;
import app.search.listeners.AppHelpers;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import app.http.RequestQueueFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import couponcode.ui.AppUtils;
import app.util.HeaderUtils;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.theme.BackgroundTinter;

public final class RequestDetailsFragment extends BaseFragment {
    /**
     * Starts as the "request_id" argument and is overwritten by the id of each parsed item, so
     * loadTicketRequest queries with the id of the last item in the response.
     */
    public String requestId;
    /**
     * Built by passing a builder that already holds "Bearer " to AuthHeaders.withAccessToken;
     * getHeaders later sends it under "Authorization".
     */
    public String authToken;
    public TextView headerText;
    public ImageView backArrowImage, productImage, rateImage, providerImage;
    public LinearLayout headerBackButton, headerLayout, mainLayout, headerBackgroundLayout, detailsLayout,
            billDetailsLayout, problemsLayout, addressLayout, arrivalModeLayout, scheduleLayout,
            paymentModeLayout, remarkLayout, rateNowLayout;
    public AppPreferences sessionManager;
    public BottomNavigationView bottomNavigationView;
    public NetworkDialog internetDialogHelper;
    /**
     * Reassigned to a fresh list before the bill lines and again before the problems, so each
     * adapter gets its own list.
     */
    public ArrayList<SearchResult> itemsSearchResult;

    public RecyclerView rvOrderSummary, repliesRecyclerView, rvBillDetails, helpsRecyclerview;
    public TextView tvRequestNumber,
            tvRequestDate,
            tvRequestType,
            tvModelNumber,
            tvProductName,
            TV_remark,
            TV_Add,
            TV_Arrivalmode,
            TV_Schedule,
            TV_PaymentMode,
            TV_serviceprovdername;

    public boolean isFirstLoad = true;
    /**
     * Stays "" when the argument is absent or the arguments Bundle is missing, and is passed as is
     * to the detail URL builder.
     */
    public String destinationUrl = "";

    /**
     * logError may throw UnsupportedEncodingException, so every call to it sits in its own try
     * block.
     */
    public ErrorLogger helperClassAuthGraphql;
    public String userId;
    /**
     * orderNumber keys the detail fetch, while requestNumber is only used by
     * lookupRequestByNumber.
     */
    public String orderNumber;
    public String requestNumber;
    public String fullAddress = "";
    public TextView brandTicketNo, appointmentDateTicInfo, statusTicInfo, statusTicInfoVisivility, checkstatus_btn;
    public String paymentMode;
    public String arrivalMode;
    public String remarks;
    public String appointmentAt;
    public String ticketStatus;
    public String brandTicketId;
    public String createdAt;
    public String requestNo;
    public HelpAdapter repliesAdapter;
    /**
     * Cleared once per successful response, before the item loop, so replies from every item in
     * the response collect here; showReplies receives this same list instance.
     */
    public final ArrayList<SearchResult> replies = new ArrayList<>();

    public final ArrayList<String> repliesString = new ArrayList<>();
    public final ArrayList<SearchResult> requestList = new ArrayList<>();
    public HelpAdapter helpsRatingsAdapter;
    public int counter = 0;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_request_details_activty, container, false);

        applyStatusBarColor();

        MainActivity.currentTab = -1;

        detailsLayout = rootView.findViewById(R.id.layoutvisible);

        new ProgressDialog(getContext());
        sessionManager = new AppPreferences(getContext());
        helperClassAuthGraphql = new ErrorLogger(getContext(), sessionManager);
        userId = sessionManager.getId();
        StringBuilder builder = new StringBuilder("Bearer ");
        // The "Bearer " prefix must already be in the builder, because the header code further
        // down adds no prefix of its own.
        authToken = AuthHeaders.withAccessToken(sessionManager, builder);

        new ProgressDialog(getContext());

        // Any exception here, including a null arguments Bundle, is swallowed, and destinationUrl
        // keeps its "" default.
        try {
            if (getArguments().getString("destinationUrl") != null) {
                destinationUrl = getArguments().getString("destinationUrl");
            }
        } catch (Exception ignored) {
        }

        // These views belong to the host activity, so this code assumes the activity layout has
        // R.id.main with a toolbar and a bottom navigation view.
        View vg = getActivity().findViewById(R.id.main);

        CardView toolbar = vg.findViewById(R.id.toolbar);

        toolbar.setVisibility(View.GONE);
        bottomNavigationView = vg.findViewById(R.id.bottom_nav_view);

        // Icons are set by index 0 to 4 and only index 3 gets an active drawable, so the menu
        // needs at least five items or getItem throws.
        bottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.home_tab_inactive);
        bottomNavigationView.getMenu().getItem(1).setIcon(R.drawable.addnonactive);
        bottomNavigationView.getMenu().getItem(2).setIcon(R.drawable.product_tab_inactive);
        bottomNavigationView.getMenu().getItem(3).setIcon(R.drawable.request_tab_active);
        bottomNavigationView.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);
        CardView toolbar1 = getActivity().findViewById(R.id.main).findViewById(R.id.toolbar);

        toolbar1.setVisibility(View.GONE);

        headerBackButton = rootView.findViewById(R.id.headerbackImg);
        headerText = rootView.findViewById(R.id.header_tv);
        headerLayout = rootView.findViewById(R.id.LL_header_tv);
        headerBackgroundLayout = rootView.findViewById(R.id.headerBg_);
        backArrowImage = rootView.findViewById(R.id.backarrowCom);
        mainLayout = rootView.findViewById(R.id.mainReqDetailsLL);
        // The fragment shows its own header in place of the hidden activity toolbar.
        headerLayout.setVisibility(View.VISIBLE);
        headerBackButton.setVisibility(View.VISIBLE);
        headerText.setText(R.string.requestDetail);
        LinearLayout ticketLayout = rootView.findViewById(R.id.ticketLinearLay);

        tvProductName = rootView.findViewById(R.id.productNameRequestDetails);
        tvRequestNumber = rootView.findViewById(R.id.requestNumberDetails);
        tvRequestType = rootView.findViewById(R.id.requestTypeDetail);
        tvModelNumber = rootView.findViewById(R.id.modelNumberRequestDetail);
        tvRequestDate = rootView.findViewById(R.id.requestDateDetail);
        productImage = rootView.findViewById(R.id.imageRequestDetails);
        statusTicInfo = rootView.findViewById(R.id.statusTicInfo);
        statusTicInfoVisivility = rootView.findViewById(R.id.statusTicInfoVisivility);
        repliesRecyclerView = rootView.findViewById(R.id.repliesRecyclerView);
        rvBillDetails = rootView.findViewById(R.id.rv_BillDetails);
        helpsRecyclerview = rootView.findViewById(R.id.helpsRecyclerview);
        brandTicketNo = rootView.findViewById(R.id.brandTicketNo);
        appointmentDateTicInfo = rootView.findViewById(R.id.appointmentDateTicInfo);
        checkstatus_btn = rootView.findViewById(R.id.checkstatus_btn);
        rvOrderSummary = rootView.findViewById(R.id.rvOrderSummary);
        TV_remark = rootView.findViewById(R.id.ET_remark);
        TV_Add = rootView.findViewById(R.id.TV_Add);
        TV_Arrivalmode = rootView.findViewById(R.id.TV_Arrivalmode);
        TV_Schedule = rootView.findViewById(R.id.TV_Schedule);
        TV_PaymentMode = rootView.findViewById(R.id.TV_PaymentMode);
        addressLayout = rootView.findViewById(R.id.LL_Add);
        arrivalModeLayout = rootView.findViewById(R.id.LL_Arrivalmode);
        scheduleLayout = rootView.findViewById(R.id.LL_ScheduleMode);
        paymentModeLayout = rootView.findViewById(R.id.LL_PaymentMode);
        remarkLayout = rootView.findViewById(R.id.LL_remark);
        TV_serviceprovdername = rootView.findViewById(R.id.TV_serviceprovdername);
        providerImage = rootView.findViewById(R.id.IM_serviceprovdername);

        billDetailsLayout = rootView.findViewById(R.id.LL_Bill_Details);
        problemsLayout = rootView.findViewById(R.id.LL_probelme);
        rateNowLayout = rootView.findViewById(R.id.LL_RateNow);

        rateImage = rootView.findViewById(R.id.IM_rateus);


        // Unlike the guarded read above, these reads assume a non-null arguments Bundle; a missing
        // one throws here.
        orderNumber = getArguments().getString("ordernumberRequest");
        requestNumber = getArguments().getString("requestNumber");
        requestId = getArguments().getString("request_id");


        // The dialog's callback gets this fragment, so the retry logic can reach the fragment's
        // fields.
        internetDialogHelper = new NetworkDialog(getContext(), null, new InternetDialogCallback(RequestDetailsFragment.this));

        // Offline, nothing is fetched and the user gets both the dialog and a toast. Any exception
        // raised while the URL is built or the request is queued is logged under the tag "inite".
        try {
            if (isNetworkConnected()) {
                fetchRequestDetail(GraphqlQueryBuilder.buildUserRequestDetailUrl(userId, orderNumber, destinationUrl));
            } else {
                internetDialogHelper.showInternetDialog();
                showFragmentToast(getActivity(), getString(R.string.Internetcheck));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                helperClassAuthGraphql.logError(e, userId, "RequestDetailsFragment.java", "inite");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

        // The theme is applied after the request is queued; the response arrives on a later
        // main-thread pass, so the order here does not race with the response.
        BackgroundTinter.applyTheme(sessionManager, mainLayout);
        BackgroundTinter.applyTheme(sessionManager, headerBackgroundLayout);

        AppHelpers.applyColorFilter(sessionManager, backArrowImage);
        AppUtils.applyTextColor(sessionManager, headerText);

        // Each listener receives the fragment rather than a view reference.
        rateNowLayout.setOnClickListener(new FeedbackOpenClickListener(RequestDetailsFragment.this));
        headerBackButton.setOnClickListener(new BackPressClickListener(RequestDetailsFragment.this));
        checkstatus_btn.setOnClickListener(new EditToggleClickListener(RequestDetailsFragment.this));


        return rootView;
    }// END OF ONCREATE

    /**
     * Sends one authorized GET for the request detail and renders the response into the views. A
     * progress dialog covers the call; it is dismissed first thing in both the success and the
     * error callback.
     */
    public void fetchRequestDetail(String requestUrl) {
        showFragmentProgressDialog(getContext());
        // Clears the address shown by an earlier load, because the address row only gets new text
        // when the response has a transaction_address.
        TV_Add.setText("");
        logDebug("requestUrl", requestUrl);

        // Volley delivers both callbacks on the main thread, so the lambdas may update views
        // directly.
        Request servicesRefsponce = new StringRequest(Request.Method.GET, requestUrl,

                s -> {
                    logDebug("servicesRefsponce", s);
                    // The details container is made visible before any error check, so it stays
                    // shown even when the body reports errors.
                    detailsLayout.setVisibility(View.VISIBLE);
                    JSONObject jsonObjectRequestDetails;
                    try {
                        // Dismissing before the context check closes the dialog even when the
                        // fragment has been detached; after detach, getContext() is null and Glide
                        // and getResources below would fail, so the handler stops.
                        dismiss();
                        if (getContext() == null) {
                            return;
                        }
                        jsonObjectRequestDetails = new JSONObject(s);

                        // Any "errors" array, even an empty one, aborts with a generic toast and
                        // no views are updated.
                        JSONArray jsonArrayErrors = jsonObjectRequestDetails.optJSONArray("errors");
                        if (jsonArrayErrors != null) {
                            showFragmentToast(getActivity(), "Internal server error");
                            return;
                        }


                        // getJSONObject throws JSONException when a key is missing, which lands in
                        // the catch at the end of the handler and is logged. paginatorInfo is only
                        // read, but it must still be present.
                        JSONObject jsonObjectData = jsonObjectRequestDetails.getJSONObject("data");

                        JSONObject jsonObjectLoginNew = jsonObjectData.getJSONObject("userrequestNew");

                        JSONObject jsonObjectResponseInfo = jsonObjectLoginNew.getJSONObject("responseInfo");
                        JSONObject jsonObejctpaginator = jsonObjectLoginNew.getJSONObject("paginatorInfo");
                        // optString returns "" for a missing status, and "" is not "200", so a
                        // missing status falls to the else branch and shows the message as a
                        // toast.
                        String status = jsonObjectResponseInfo.optString("status");
                        String message = jsonObjectResponseInfo.optString("message");

                        if (status.equals("200")) {


                            JSONArray jsonArrayData = jsonObjectLoginNew.getJSONArray("data");
                            replies.clear();

                            // Every item writes the same fields and views, so with several items
                            // the screen shows the last one. Replies are the exception: they build
                            // up across all items.
                            for (int i = 0; i < jsonArrayData.length(); i++) {
                                JSONObject jsonObjectDetail = jsonArrayData.getJSONObject(i);

                                requestNo = jsonObjectDetail.optString("no");
                                requestId = jsonObjectDetail.optString("id");
                                Log.d("request_id__", requestId);
                                paymentMode = jsonObjectDetail.optString("payment_mode");
                                arrivalMode = jsonObjectDetail.optString("arrival_mode");
                                remarks = jsonObjectDetail.optString("remarks");
                                jsonObjectDetail.optString("ticket_info");
                                brandTicketId = jsonObjectDetail.optString("brand_ticket_id");
                                appointmentAt = jsonObjectDetail.optString("appointment_at");
                                ticketStatus = jsonObjectDetail.optString("ticket_status");

                                // A missing feedbacks array throws. A non-empty array switches the
                                // rate icon to a star; an empty one leaves whatever drawable the
                                // view already had.
                                JSONArray jsonArrayFeedback = jsonObjectDetail.getJSONArray("feedbacks");


                                if (jsonArrayFeedback.length() != 0) {
                                    rateImage.setImageDrawable(getResources().getDrawable(R.drawable.icons_star));
                                }


                                createdAt = jsonObjectDetail.optString("created_at");

                                JSONObject jsonObjectBrand = jsonObjectDetail.getJSONObject("brand");
                                String BrandName = jsonObjectBrand.optString("name");
                                String logoImage = jsonObjectBrand.optString("cover");
                                // A missing brand name shows as "Service by : " followed by
                                // nothing.
                                TV_serviceprovdername.setText("Service by : " + BrandName);

                                ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(logoImage).placeholder(R.drawable.default_image_placeholder)).error(R.drawable.default_image_placeholder)).into(providerImage);
                                providerImage = rootView.findViewById(R.id.IM_serviceprovdername);
                                itemsSearchResult = new ArrayList<>();

                                // Each price entry becomes a SearchResult with name in image and
                                // price_display in thumbnail; getString makes "name" required. For
                                // example, two entries give two rows and show the section, while
                                // an empty array hides it and leaves the old adapter in place.
                                JSONArray jepa = jsonObjectDetail.getJSONArray("product_request_prices");

                                if (jepa.length() != 0) {
                                    billDetailsLayout.setVisibility(View.VISIBLE);
                                    for (int j = 0; j < jepa.length(); j++) {
                                        SearchResult search = new SearchResult();
                                        JSONObject jsonObjectRequestPrices = jepa.getJSONObject(j);


                                        search.image = jsonObjectRequestPrices.getString("name");
                                        search.thumbnail = jsonObjectRequestPrices.optString("price_display");


                                        itemsSearchResult.add(search);
                                    }
                                    showBillDetails(this, itemsSearchResult);
                                } else {
                                    billDetailsLayout.setVisibility(View.GONE);
                                }

                                // A fresh list keeps the problem rows apart from the bill rows
                                // that were just handed to the adapter.
                                itemsSearchResult = new ArrayList<>();

                                JSONArray jepa2 = jsonObjectDetail.getJSONArray("product_request_problems");
                                if (jepa2.length() != 0) {
                                    problemsLayout.setVisibility(View.VISIBLE);
                                    for (int k = 0; k < jepa2.length(); k++) {
                                        SearchResult searchProblems = new SearchResult();
                                        JSONObject jsonObjectRequestProblems = jepa2.getJSONObject(k);
                                        // Field mapping for the problems adapter: mrp goes to
                                        // email, problem.type to state (required through
                                        // getString), name to title, cover to type and url_param
                                        // to tag.
                                        String mrp = jsonObjectRequestProblems.optString("mrp");

                                        JSONObject problem = jsonObjectRequestProblems.getJSONObject("problem");
                                        searchProblems.state = problem.getString("type");


                                        searchProblems.title = problem.optString("name");
                                        searchProblems.type = problem.optString("cover");
                                        searchProblems.tag = problem.optString("url_param");
                                        searchProblems.email = mrp;
                                        // The quantity is kept where the problems adapter reads it, as RequestDetails_Activity does.
                                        searchProblems.setRating(jsonObjectRequestProblems.optString("quantity"));

                                        itemsSearchResult.add(searchProblems);
                                    }
                                    showProblems(this, itemsSearchResult);
                                } else {
                                    problemsLayout.setVisibility(View.GONE);
                                }

                                // Only the part before the first space is kept, so a value in the
                                // form date, space, time gives its date. A value with no space is
                                // kept whole, and a missing key gives "" because "".split(" ")
                                // yields a single empty element.
                                String string = appointmentAt;

                                String[] parts = string.split(" ");
                                String appointmentDate = parts[0];
                                String date = createdAt;

                                String createDate = date.split(" ")[0];
                                JSONObject jsonObjDetail = jsonObjectDetail.getJSONObject("detail");

                                jsonObjDetail.optString("sku");
                                // The color is taken as hex without a leading '#'; for example
                                // "FF0000" becomes "#FF0000".
                                String color = jsonObjDetail.optString("color");
                                String colorPrd = "#" + color;
                                Log.d("colorprddd_", colorPrd);

                                // An empty or malformed color makes parseColor throw
                                // IllegalArgumentException, which is ignored and leaves the
                                // background as it was. Alpha 40 out of 255 turns a valid color
                                // into a faint tint.
                                try {
                                    detailsLayout.setBackgroundColor(Color.parseColor(colorPrd));

                                    detailsLayout.getBackground().setAlpha(40);
                                } catch (IllegalArgumentException ignored) {
                                }
                                // The order, brand, brand_category and product objects under
                                // detail are all required; a missing one throws JSONException and
                                // ends the rendering for the whole response.
                                JSONObject jsonObjectOrder = jsonObjDetail.getJSONObject("order");

                                String OrderId = jsonObjectOrder.optString("id");
                                String OrderNO = jsonObjectOrder.optString("no");

                                JSONObject jsonObjectBrands = jsonObjDetail.getJSONObject("brand");
                                String brandName = jsonObjectBrands.optString("name");

                                JSONObject jsonObjectBrandCategory = jsonObjDetail.getJSONObject("brand_category");
                                String categoryName = jsonObjectBrandCategory.optString("name");

                                String coverImg = jsonObjectBrandCategory.optString("cover");

                                logDebug("ccccccccfcc", coverImg);
                                JSONObject JSONproduct = jsonObjDetail.getJSONObject("product");

                                String name = JSONproduct.optString("name");
                                String productSKU = JSONproduct.optString("sku");
                                String coverProduct = JSONproduct.optString("cover");
                                logDebug("cccccccccc", coverProduct);
                                logDebug("productSKUss", productSKU);

                                // optString turns a JSON null into the text "null", hence the
                                // string check. Without a SKU the model line is hidden and the
                                // category cover with "brand category" stands in for the product;
                                // with a SKU the product cover, name and model line are used.
                                if (productSKU.equals("null") || productSKU.equals("")) {
                                    tvModelNumber.setVisibility(View.GONE);
                                    ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(coverImg).placeholder(R.drawable.default_image_placeholder)).error(R.drawable.default_image_placeholder)).into(productImage);

                                    tvProductName.setText(brandName + " " + categoryName);
                                } else {
                                    ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(coverProduct).placeholder(R.drawable.default_image_placeholder)).error(R.drawable.default_image_placeholder)).into(productImage);

                                    tvProductName.setText(name);
                                    tvModelNumber.setText("Model: " + productSKU);
                                }

                                // optJSONObject returns null for a missing or non-object value,
                                // and that hides the address row.
                                JSONObject jsontransaction_address = jsonObjectDetail.optJSONObject("transaction_address");
                                if (jsontransaction_address != null) {
                                    addressLayout.setVisibility(View.VISIBLE);
                                    fullAddress = jsontransaction_address.optString("full_address");
                                    TV_Add.setText("");
                                    TV_Add.setText(fullAddress);
                                } else {
                                    addressLayout.setVisibility(View.GONE);
                                }

                                tvRequestNumber.setText(requestNo);

                                tvRequestDate.setText(createDate);
                                tvRequestType.setText("Request Type: " + "" + " - " + "");


                                String remark = "Remarks: ";

                                SpannableString spannableString = new SpannableString(remark);

                                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                                // A missing, empty or "null" ticket id still shows the label with
                                // no value after it.
                                if (brandTicketId != null && !brandTicketId.equals("null") && !brandTicketId.equals("")) {
                                    brandTicketNo.setText("Provider Ticket No: " + brandTicketId);
                                } else {
                                    brandTicketNo.setText("Provider Ticket No: ");
                                }

                                // A blank or "null" appointment date leaves just the label.
                                if (appointmentDate == null || appointmentDate.equals("null") || appointmentDate == "") {
                                    appointmentDateTicInfo.setText("Appointment Date: ");
                                } else {
                                    appointmentDateTicInfo.setText("Appointment Date: " + appointmentDate);
                                }

                                // The status row is hidden entirely when there is no ticket
                                // status, and its text is cleared first.
                                if (ticketStatus != null && !ticketStatus.equals("null") && ticketStatus != "") {
                                    statusTicInfoVisivility.setVisibility(View.VISIBLE);
                                    statusTicInfo.setText(ticketStatus);
                                } else {
                                    statusTicInfo.setText("");
                                    statusTicInfoVisivility.setVisibility(View.GONE);
                                }


                                logDebug("requestRemark", remarks);
                                // These fields come from optString, which never returns null, so
                                // the equals calls cannot throw. An empty or "null" value hides
                                // its row.
                                if (remarks.equals("") || remarks.equals("null") || remarks == null) {
                                    remarkLayout.setVisibility(View.GONE);
                                } else {
                                    remarkLayout.setVisibility(View.VISIBLE);
                                    TV_remark.setText(remarks);
                                }

                                logDebug("arrival_mode", arrivalMode);
                                if (arrivalMode.equals("") || arrivalMode.equals("null") || arrivalMode == null) {
                                    arrivalModeLayout.setVisibility(View.GONE);
                                } else {
                                    arrivalModeLayout.setVisibility(View.VISIBLE);

                                    TV_Arrivalmode.setText(arrivalMode);
                                }
                                String createdatArray = createDate;

                                if (createdatArray.equals("")) {
                                    createdatArray.equals("null");
                                }
                                // The schedule row is always shown and carries the date part of
                                // created_at.
                                scheduleLayout.setVisibility(View.VISIBLE);
                                TV_Schedule.setText("Appointment date : " + createDate);

                                logDebug("payment_mode", paymentMode);

                                // Same rule as remarks and arrival mode: an empty or "null"
                                // payment mode hides its row.
                                if (paymentMode.equals("") || paymentMode.equals("null") || paymentMode == null) {
                                    paymentModeLayout.setVisibility(View.GONE);
                                } else {
                                    paymentModeLayout.setVisibility(View.VISIBLE);
                                    TV_PaymentMode.setText(paymentMode);
                                }

                                // When "replies" is absent, optJSONArray returns null and length()
                                // throws. The catch below then skips showReplies and
                                // loadTicketRequest as well, so the helps list only loads when the
                                // replies parse.
                                try {
                                    JSONArray jsonArrayReplies = jsonObjectDetail.optJSONArray("replies");


                                    // Mapping per reply: id goes to code, message to title,
                                    // message_by to address, and the date part of created_at to
                                    // type.
                                    for (int j = 0; j < jsonArrayReplies.length(); j++) {
                                        SearchResult repliesRequest = new SearchResult();

                                        JSONObject jsonObjectReplies = jsonArrayReplies.optJSONObject(j);

                                        String repliesId = jsonObjectReplies.optString("id");
                                        repliesRequest.code = repliesId;
                                        String message_With_by = jsonObjectReplies.optString("message");
                                        repliesRequest.title = message_With_by;
                                        String created_by = jsonObjectReplies.optString("message_by");
                                        repliesRequest.address = created_by;
                                        String created_at = jsonObjectReplies.optString("created_at");
                                        repliesRequest.type = created_at.split(" ")[0];

                                        try {
                                            JSONArray jsonArrayAttachments = jsonObjectReplies.optJSONArray("attachments");

                                            // Only the first attachment is read. An empty array
                                            // makes optJSONObject(0) return null and the next call
                                            // throw, so the catch below sets all four attachment
                                            // fields to null.
                                            if (jsonArrayAttachments != null) {

                                                JSONObject jsonObjectRepliesAttachments = jsonArrayAttachments.optJSONObject(0);
                                                String attachmentsId = jsonObjectRepliesAttachments.optString("id");
                                                repliesRequest.city = attachmentsId;

                                                String attachmentsName = jsonObjectRepliesAttachments.optString("name");
                                                repliesRequest.state = attachmentsName;

                                                String attachmentscover = jsonObjectRepliesAttachments.optString("cover");
                                                repliesRequest.zipCode = attachmentscover;

                                                String attachmentsType = jsonObjectRepliesAttachments.optString("type");
                                                repliesRequest.country = attachmentsType;

                                            }
                                        } catch (Exception e) {
                                            repliesRequest.city = null;

                                            repliesRequest.state = null;

                                            repliesRequest.zipCode = null;

                                            repliesRequest.country = null;
                                        }


                                        replies.add(repliesRequest);

                                    }
                                    String repliesADdaptersize = String.valueOf(replies.size());
                                    logDebug("saaiofsadfdf", repliesADdaptersize);
                                    // Runs once per item, so with several items a new replies
                                    // adapter and a new helps request are created for each one.
                                    showReplies(this, replies);
                                    loadTicketRequest(this);
                                } catch (Exception e) {
                                    // a missing or malformed reply list is skipped
                                }


                            }

                        } else {
                            showFragmentToast(getContext(), message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            helperClassAuthGraphql.logError(e, userId, "RequestDetailsFragment.java", "requestDetail");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }


                },
                error -> {
                    // A network or HTTP failure only closes the progress dialog; the user sees no
                    // message.
                    dismiss();

                }

        ) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), authToken, "", params, "Authorization");
                return params;
            }
        };

        // A new RequestQueue is created for every call and not kept afterwards.
        RequestQueue q = RequestQueueFactory.newRequestQueue(getContext());
        servicesRefsponce.setRetryPolicy(new RequestRetryPolicy());
        q.add(servicesRefsponce);
    }

    /**
     * Looks up a request by the requestNumber argument rather than by order number. The response
     * goes to TicketStatusResponseListener and errors go to EmptyErrorListener.
     */
    public static void lookupRequestByNumber(RequestDetailsFragment fragment) {
        // The URL uses the userId and requestNumber fields as they stand, so onCreateView must
        // have run first.
        String url = GraphqlQueryBuilder.buildRequestByNumberUrl(fragment.userId, fragment.requestNumber);
        Request request = new AuthorizedRequest(fragment, url, new TicketStatusResponseListener(fragment),

                new EmptyErrorListener());
        RequestQueue queue = RequestQueueFactory.newRequestQueue(fragment.getContext());
        request.setRetryPolicy(new RequestRetryPolicy());
        queue.add(request);

    }

    /**
     * Asks for the "Request" helps of the current requestId, which is the id of the last parsed
     * item when called from fetchRequestDetail; HelpsResponseHandler receives the result.
     */
    public static void loadTicketRequest(RequestDetailsFragment fragment) {
        String url = GraphqlQueryBuilder.buildHelpsUrl(fragment.userId, fragment.requestId, "Request");
        Request request = new HelpsRequest(fragment, url, new HelpsResponseHandler(fragment),

                new EmptyErrorListener());
        RequestQueue queue = RequestQueueFactory.newRequestQueue(fragment.getContext());
        request.setRetryPolicy(new RequestRetryPolicy());
        queue.add(request);

    }

    /**
     * Creates a new adapter in "RepliesList" mode on every call. The adapter is given the list
     * itself, so later changes to replies only appear after another notify.
     */
    public static void showReplies(RequestDetailsFragment fragment, ArrayList<SearchResult> repliesArraylist) {
        fragment.repliesAdapter = new HelpAdapter(repliesArraylist, fragment.getContext(), new PdfItemOpenListener(fragment), "RepliesList");
        fragment.repliesRecyclerView.setAdapter(fragment.repliesAdapter);
        fragment.repliesAdapter.notifyDataSetChanged();
    }

    /**
     * The problem rows go into rvOrderSummary, and the adapter gets a RequestThrottleListener tied
     * to this fragment.
     */
    public static void showProblems(RequestDetailsFragment fragment, ArrayList<SearchResult> orderSummaryArraylist) {
        OrderSummaryAdapter2 orderSummaryAdapter = new OrderSummaryAdapter2(fragment.getContext(), orderSummaryArraylist, new RequestThrottleListener(fragment));
        fragment.rvOrderSummary.setAdapter(orderSummaryAdapter);

    }

    /**
     * The bill lines go into their own recycler, separate from the problems list.
     */
    public static void showBillDetails(RequestDetailsFragment fragment, ArrayList<SearchResult> billingdetailslist) {
        BillingInfoAdapter2 billingInfoAdapter = new BillingInfoAdapter2(fragment.getContext(), billingdetailslist);
        fragment.rvBillDetails.setAdapter(billingInfoAdapter);

    }


    @Override
    public void onActivityResult(int reeqestCodew, int resultCodeq, Intent datae) {
        Log.d("reqeustcodew", String.valueOf(reeqestCodew));
        Log.d("resultCodeq", String.valueOf(resultCodeq));
        if (resultCodeq == Activity.RESULT_OK) {
            Log.d("resultCodeq", String.valueOf(resultCodeq));

            if (isNetworkConnected()) {
                try {
                    if (isNetworkConnected()) {
                        fetchRequestDetail(GraphqlQueryBuilder.buildUserRequestDetailUrl(userId, orderNumber, destinationUrl));
                    } else {
                        showActivityToast(getActivity(), getString(R.string.Internetcheck));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // Failures during the reload are logged under the tag "InternetDailog".
                        helperClassAuthGraphql.logError(e, userId, "RequestDetailsFragment.java", "InternetDailog");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                showActivityToast(getActivity(), getString(R.string.Internetcheck));
            }


        }


    }//onActivityResult


}
