/*
 * Shows a booking summary for a service request and sends the final order from it. The request
 * parameter string comes from the launching intent's "url" extra. loadOrderSummary fetches the
 * summary with an authorized GET and fills the provider, product, problems, schedule, arrival,
 * payment, address, coupon and bill sections from the JSON. Arrival and payment picks and remarks
 * are kept in fields, and on the checkout tap they are joined in front of destinationUrl to build
 * the next-step URL that requestOrder sends. Picking another address through MyAddresses (request
 * code 101) replaces destinationUrl and addressId, reloads the summary and clears coupon and
 * payment state.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters3.BillingInfoAdapter;
import app.adapters3.CouponAdapter;
import app.adapters3.OrderSummaryAdapter;
import app.adapters3.TimelineAdapter;
import app.base.BaseActivity;
import app.navigation.AppConfig;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.home3.HomeFragment;
import app.listeners.NoControlCharFilter;
import app.listeners.OrderSummaryDialogListener;
import app.listeners.OrderSummarySelectListener;
import app.listeners.OrderSummarySelectionListener;
import app.listeners.RequestOrderSummaryDismissListener;
import app.listeners.RequestOrderSummaryRequest;
import app.model2.SearchResult;
import navigation.ActivityNavigator;
import p2.AppointmentDate;
import couponcode.ui.AppUtils;
import app.theme.BackgroundTinter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.http.RequestQueueFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.MyAddresses;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener classes are built with this activity and read its public fields. Those fields are
 * written while the summary response is parsed and read when checkout is tapped.
 */
public class RequestOrderSummary_Activity extends BaseActivity implements View.OnClickListener {
    /**
     * bearerToken is built once in onCreate from the stored access token with a "Bearer " prefix
     * and sent as the Authorization header by loadOrderSummary. loginKey holds the stored pincode
     * and is passed to buildNextStepUrl.
     */
    public String loginKey, bearerToken, strTypePossession;
    /**
     * A semicolon-separated parameter string. It builds the summary URL and is also appended at
     * the end of the checkout URL. It is replaced by the value MyAddresses returns.
     */
    public String destinationUrl;
    public RadioButton pickupRadio, selfDropRadio, cashRadio, onlineRadio;
    public RadioGroup arrivalRadioGroup, paymentRadioGroup;
    /**
     * Ids of the problems in the latest summary response, in the same order as the problem rows.
     * It is cleared at the start of every response so reloads do not pile up ids.
     */
    public final ArrayList<String> problemIds = new ArrayList<>();
    public final ArrayList<String> stringList = new ArrayList<>();
    /**
     * pendingRequests is the checkout guard: 0 means an order may be sent. It is set to 1 on send
     * and put back to 0 by a delayed task, onStop and onResume.
     */
    public int pendingRequests = 0, counter = 0;
    public RecyclerView orderSummaryRecycler, billDetailsRecycler, couponRecycler, dayDateRecycler;
    /**
     * itemList is assigned twice while one response is parsed, first for coupon rows and then for
     * problem rows, so after parsing it holds the problem rows.
     */
    public ArrayList<SearchResult> billingList, itemList;
    public ArrayList<AppointmentDate> scheduleList;
    public TimelineAdapter scheduleAdapter;

    public LinearLayout paymentModeLayout, arrivalModeLayout, scheduleModeLayout, couponLayout;
    public RelativeLayout addressSecondLayout;
    /**
     * Set to the live activity in onCreate. The back handling finishes the screen through it.
     */
    public static RequestOrderSummary_Activity instance;
    public ImageView serviceProviderImage, productImage;
    public NetworkDialog retryHelper;
    public AppPreferences cPrefes;
    public String sessionId;
    public ProgressDialog progressDialog18;
    public ErrorLogger errorLogger;
    /**
     * Empty until an address is picked in MyAddresses; it is passed to buildNextStepUrl.
     */
    public String addressId = "";
    /**
     * These are url_param strings from the summary response, joined into the checkout URL with no
     * separator added. An empty value therefore simply drops out of the URL.
     */
    public String arrivalValue = "", couponCode = "", paymentValue = "";
    public TextView updateAddressText, scheduleText, arrivalModeText, paymentModeText, categoryName, brandName, serviceProviderName, addressText;
    public TextView headerText;
    public RelativeLayout mainLayout;
    public EditText remarksEdit;
    public LinearLayout headerBackLayout, headerTitleLayout, checkoutLayout;
    public String billingTitleName = "", billingTitleBold = "";
    /**
     * The four *Value fields hold url_param strings from arrival_mode_values and
     * payment_mode_values. selectedPaymentText is the label of the checked payment radio, written
     * by the paymentRadioGroup listener.
     */
    public String extraValue = "", onlinePaymentValue, cashPaymentValue, selfDropValue, pickupValue, selectedPaymentText = "";
    /**
     * selectedPaymentMode is the "value" of the first payment_mode entry and is compared with the
     * payment radio labels to mark one as selected. It keeps its previous value when a response
     * has no payment_mode.
     */
    public String addressLine, cleanedUrl, contactLabel, selectedPaymentMode, pendingDetail;
    public LinearLayout scheduleLayout, problemLayout, arrivalLayout, paymentLayout, billDetailsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_summary_activity);
        applyStatusBarColor();
        // Publishes this activity through the static field before any request is made, so
        // callbacks that use the field find this screen.
        instance = this;
        new MainActivity();
        cPrefes = new AppPreferences(getApplicationContext());
        errorLogger = new ErrorLogger(getApplicationContext(), cPrefes);
        // The token is read once here, so a token stored later is not picked up by requests from
        // this screen.
        bearerToken = "Bearer " + cPrefes.getAccessToken();
        cPrefes.setOrderNo("Order");
        sessionId = cPrefes.getId();
        loginKey = cPrefes.getPincode();
        cPrefes.getAddressId();
        // Must run before the lines below that call cashRadio and onlineRadio, because initViews
        // is what assigns the radio fields.
        initViews();

        // The intent must carry extras with a "url" entry; getExtras returns null when there are
        // none, and the calls below would then throw.
        Bundle bundle = getIntent().getExtras();
        destinationUrl = bundle.getString("url");
        logDebug("url--", destinationUrl);


        // Removes the "problem_keys=...;" segment for logging. Example: "a=1;problem_keys=5,7;b=2"
        // becomes "a=1;b=2", because characters are deleted at the match index until a ';' shifts
        // into it, and that ';' is deleted too.
        try {
            StringBuffer stringBuffer = new StringBuffer(destinationUrl);
            // indexOf returns -1 when the key is absent. charAt(-1) then throws, the inner catch
            // takes it, and the string is left unchanged.
            int index1 = stringBuffer.indexOf("problem_keys=");
            // deleting problem_key value
            try {
                char value = stringBuffer.charAt(index1);
                // When the segment is the last one and has no ';', deleting runs past the end and
                // charAt throws. The inner catch keeps what is left, so "a=1;problem_keys=5" logs
                // as "a=1;".
                while (value != ';') {

                    stringBuffer.deleteCharAt(index1);
                    value = stringBuffer.charAt(index1);
                    //to delete ;
                    if (value == ';') {
                        stringBuffer.deleteCharAt(index1);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only logged here; the requests below are built from destinationUrl, not from
            // cleanedUrl.
            cleanedUrl = stringBuffer.toString();
            logDebug("ur__", cleanedUrl);
            paymentValue = "";

        } catch (Exception e) {
            e.printStackTrace();
        }

        bundle.getString("ProductRegistration");
        final String title = bundle.getString("title");
        FrameLayout rl1 = findViewById(R.id.rvcartview1);
        arrivalModeLayout = findViewById(R.id.LL_Arrivalmode);

        scheduleModeLayout = findViewById(R.id.LL_ScheduleMode);
        paymentModeLayout = findViewById(R.id.LL_PaymentMode);
        LinearLayout selectDateTimeMode = findViewById(R.id.SelectDateTimemode);
        couponLayout = findViewById(R.id.LL_coupon_code);
        categoryName = findViewById(R.id.TV_Categoriesname);
        TextView productNameText = findViewById(R.id.TV_Productname);
        brandName = findViewById(R.id.TV_brandname);
        updateAddressText = findViewById(R.id.TV_UpdateAddress);
        productImage = findViewById(R.id.IM_brandnameImage);
        billDetailsLayout = findViewById(R.id.LL_Bill_Details);
        problemLayout = findViewById(R.id.LL_probelme);
        scheduleLayout = findViewById(R.id.LL_selectDate);
        arrivalLayout = findViewById(R.id.LL_Arrival_mode);
        paymentLayout = findViewById(R.id.LL_payment);
        View billDetailsView = findViewById(R.id.View_BillDetails);
        serviceProviderImage = findViewById(R.id.IM_serviceprovdername);
        serviceProviderName = findViewById(R.id.TV_serviceprovdername);
        LinearLayout addressLayout = findViewById(R.id.LL_myAddresses);
        addressSecondLayout = findViewById(R.id.LL_myAddressesSecod);
        arrivalModeText = findViewById(R.id.TV_Arrivalmode);
        scheduleText = findViewById(R.id.TV_Schedule);
        paymentModeText = findViewById(R.id.TV_PaymentMode);
        addressText = findViewById(R.id.TV_Add);
        remarksEdit = findViewById(R.id.ET_remark);

        couponRecycler = findViewById(R.id.rv_coupon_code);

        addressText.setOnClickListener(this);
        arrivalModeLayout.setOnClickListener(this);
        scheduleModeLayout.setOnClickListener(this);
        paymentModeLayout.setOnClickListener(this);
        updateAddressText.setOnClickListener(this);
        couponLayout.setOnClickListener(this);

        cashRadio.setSelected(false);
        onlineRadio.setSelected(false);

        // Remarks text is joined into the order URL at checkout, so input passes through this
        // filter first.
        InputFilter noSpecialCharFilter = new NoControlCharFilter();

        remarksEdit.setFilters(new InputFilter[]{noSpecialCharFilter});

        // This listener replaces the setOnClickListener(this) call above on the same view. Both
        // address entries open MyAddresses with request code 101 and pass destinationUrl so that
        // it comes back in onActivityResult.
        updateAddressText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(RequestOrderSummary_Activity.this, MyAddresses.class);
                        i.putExtra("destinationUrl", destinationUrl);
                        i.putExtra("OrderSummary", "OrderSummary");
                        startActivityForResult(i, 101);
                    }
                });
        addressSecondLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(RequestOrderSummary_Activity.this, MyAddresses.class);
                        i.putExtra("destinationUrl", destinationUrl);
                        i.putExtra("OrderSummary", "OrderSummary");
                        startActivityForResult(i, 101);
                    }
                });
        double num = Math.random();
        // The random value is only logged and is not stored.
        logDebug("foduwjlbs", "M" + (long) (num * (Math.pow(10, 10))));
        // The dialog's retry action calls onRetry, which fetches the summary again once the device
        // is connected.
        retryHelper = new NetworkDialog(this, null, this::onRetry);

        // Without a connection no summary is fetched; the retry dialog and a toast are shown
        // instead.
        if (isNetworkConnectedCached()) {
            try {
                String couponListApiUrl = GraphqlQueryBuilder.buildServiceOrderSummaryUrl(
                        destinationUrl, sessionId);
                loadOrderSummary(couponListApiUrl);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    errorLogger.logError(e, sessionId, "OrderSummaryActivity.java", "onCreate");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            retryHelper.showInternetDialog();
            showToast(this, getString(R.string.Internetcheck));
        }
    }

    /**
     * Finds the shared views and wires the back and checkout handlers. It must run after
     * setContentView and after cPrefes is assigned, because the colors below are read from
     * preferences.
     */
    public final void initViews() {
        orderSummaryRecycler = findViewById(R.id.rvOrderSummary);
        billDetailsRecycler = findViewById(R.id.rv_BillDetails);
        dayDateRecycler = findViewById(R.id.dayDate);

        ImageView selectAddViewCart = findViewById(R.id.selectAddViewCart);
        checkoutLayout = findViewById(R.id.proceedToCheckOutPayNow);
        CardView deliveryAdd = findViewById(R.id.deliveryAdd);
        pickupRadio = findViewById(R.id.RB_PickupDrop);
        selfDropRadio = findViewById(R.id.RB_selfDrop);
        cashRadio = findViewById(R.id.RB_Pay_via_cash);
        onlineRadio = findViewById(R.id.RB_Pay_online);
        arrivalRadioGroup = findViewById(R.id.radioGroup1);
        paymentRadioGroup = findViewById(R.id.radioGroup2);
        mainLayout = findViewById(R.id.mainRegOrdSum_LL);
        headerBackLayout = findViewById(R.id.headerbackWhiteImg);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerText = findViewById(R.id.header_tv);
        headerTitleLayout = findViewById(R.id.LL_header_tv);
        headerTitleLayout.setVisibility(View.VISIBLE);
        headerText.setText("Booking Summary");
        headerText.setVisibility(View.VISIBLE);
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));

        BaseActivity.setTopRoundColor(this, checkoutLayout, cPrefes.getButtonColor());

        AppUtils.applyBackgroundColor(cPrefes, mainLayout);
        BackgroundTinter.applyTint(cPrefes, headerTitleLayout);
        AppUtils.applyTextColor(cPrefes, headerText);
        // Mirrors onBackPressed, so the header arrow and the system back key end the screen the
        // same way.
        headerBackLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When AppConfig.returnFlag is "1", the home screen is flagged to reload
                        // and the coupon screen and this screen are finished. Exceptions, such as
                        // one from a missing coupon screen instance, are swallowed. goBack below
                        // runs in every case.
                        if (AppConfig.returnFlag.equals("1")) {
                            RequestOrderSummary_Activity completeActivity = RequestOrderSummary_Activity.this;
                            HomeFragment.pendingLoads = 1;
                            try {
                                SelectCouponCode_Activity.activeInstance.finish();
                            } catch (Exception e) {
                            }
                            try {
                                RequestOrderSummary_Activity.instance.finish();
                            } catch (Exception e) {
                            }

                            completeActivity.finish();
                        }
                        BaseActivity.hideKeyboardForFocus(RequestOrderSummary_Activity.this);
                        ActivityNavigator.goBack(RequestOrderSummary_Activity.this);
                    }
                });

        // Stores the label of the checked payment radio. The labels are the "value" strings set
        // from payment_mode_values in loadOrderSummary, and checkout maps them back to url_params.
        paymentRadioGroup.setOnCheckedChangeListener(
                (radioGroup, checkedId) -> {
                    RadioButton rb = radioGroup.findViewById(checkedId);
                    // clearCheck calls this with id -1, which finds no view, so
                    // selectedPaymentText is not changed by it; onActivityResult resets it
                    // explicitly.
                    if (rb != null && rb.isChecked()) {
                        selectedPaymentText = rb.getText().toString();
                    }
                }
        );
        checkoutLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String arrivalItem = "", paymentModeItem = "", remarksItem = "";
                        // Both fields are reassigned to whichever radio is checked in each group.
                        // When a group has nothing checked, the lookup is null, the getText call
                        // below throws and is swallowed, and the earlier arrivalValue stays.
                        pickupRadio = findViewById(arrivalRadioGroup.getCheckedRadioButtonId());
                        cashRadio = findViewById(paymentRadioGroup.getCheckedRadioButtonId());

                        try {
                            if (pickupRadio.getText().toString() != null) {
                                arrivalItem = pickupRadio.getText().toString();
                                // Maps by label. Because the RB_PickupDrop button shows
                                // arrival_mode_values[0].value, it maps to selfDropValue from
                                // entry 0 when that label is "Self Drop". Any other label maps to
                                // pickupValue from entry 1.
                                arrivalValue = arrivalItem.equals("Self Drop") ? selfDropValue : pickupValue;
                            }
                        } catch (Exception e) {
                        }
                        try {
                            remarksItem = pendingDetail;
                        } catch (Exception e) {
                        }

                        // "Pay Via Cash" maps to the cash url_param and "Pay Online" to the online
                        // one. Any other label, or no selection, leaves paymentValue empty.
                        try {
                            if (!selectedPaymentText.equals("")) {
                                paymentModeItem = selectedPaymentText;
                                if (paymentModeItem.equals("Pay Via Cash")) {
                                    paymentValue = paymentModeItem.equals("Pay Via Cash") ? cashPaymentValue : "";
                                } else {
                                    paymentValue = paymentModeItem.equals("Pay Online") ? onlinePaymentValue : "";
                                }
                            } else {
                                paymentValue = "";
                            }
                        } catch (Exception e) {
                        }

                        // Text typed in the remarks box replaces any pendingDetail value; an empty
                        // box sends an empty remark.
                        if (!(remarksEdit.getText().toString().equals(""))) {
                            remarksItem = remarksEdit.getText().toString();
                        } else {
                            remarksItem = "";
                        }

                        // only one order request at a time; the guard is reset after 1.5 s
                        if (pendingRequests == 0) {
                            pendingRequests++;
                            String apiUrl = "";
                            // Example: remarks "fast" with empty arrival, coupon and payment
                            // values gives "remarks=fast;" followed directly by destinationUrl.
                            String remarksItem1 = "remarks=" + remarksItem + ";";
                            String apiUrl1 = remarksItem1 + arrivalValue + couponCode + paymentValue + destinationUrl;
                            logDebug("url_url_", apiUrl1);
                            // The flag is raised before the request is built, so it is "1" even
                            // when building the URL throws.
                            AppConfig.submitFlag = "1";
                            try {
                                apiUrl = GraphqlQueryBuilder.buildNextStepUrl(
                                        apiUrl1, sessionId, loginKey, addressId);
                                requestOrder(apiUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    errorLogger.logError(e, sessionId, "RequestOrderSummary_Activity.java", "inite");
                                } catch (UnsupportedEncodingException ex) {
                                    ex.printStackTrace();
                                }

                            }

                        }
                        // A reset is posted on every tap, even when the guard blocked the send.
                        // Example: send at 0 s, a blocked tap at 1 s; the first reset at 1.5 s
                        // lets a tap at 1.6 s send again.
                        new Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        pendingRequests = 0;
                                    }
                                },
                                1500);
                    }
                });
    }

    /**
     * Retry action of the NetworkDialog. When still offline it only shows a toast and leaves the
     * dialog open; otherwise it reloads with the same URL and dismisses the dialog.
     */
    public void onRetry() {
        if (isNetworkConnectedCached()) {
            try {
                loadOrderSummary(GraphqlQueryBuilder.buildServiceOrderSummaryUrl(destinationUrl, sessionId));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    errorLogger.logError(e, sessionId, "OrderSummaryActivity.java", "onCreate");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

            }
            retryHelper.dialog.dismiss();
        } else {
            showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
        }
    }

    /**
     * Keeps the progress dialog in a field so the listener objects, which are handed this
     * activity, can reach it. A new request queue is created on every call, and the response and
     * error handling are left to the two listener classes.
     */
    public void requestOrder(String destinationUrl1) {
        progressDialog18 = new ProgressDialog(RequestOrderSummary_Activity.this);
        progressDialog18.setMessage("loading");
        progressDialog18.setCanceledOnTouchOutside(false);
        progressDialog18.show();
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(getApplicationContext());
        RequestOrderSummaryRequest XRrequest = new RequestOrderSummaryRequest(
                RequestOrderSummary_Activity.this, destinationUrl1,
                new app.listeners.OrderSummaryResponseListener(this),
                new RequestOrderSummaryDismissListener(this));
        requestQueue.add(XRrequest);
    }

    /**
     * Fetches the summary with the bearer token and fills every section from the response. The
     * progress dialog shown here is dismissed first in both the success and error callbacks.
     */
    public final void loadOrderSummary(String reviewFormUrl) {

        showProgressDialog(RequestOrderSummary_Activity.this);
        logDebug("ServiceOrderSummary", reviewFormUrl);
        StringRequest XRrequest = new StringRequest(Request.Method.GET,
                reviewFormUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        logDebug("ordersummaryOutput", s);
                        dismiss();
                        problemIds.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Any "errors" array in the response gives a generic toast, and no
                            // section is updated.
                            JSONArray error = jsonObject.optJSONArray("errors");
                            if (error != null) {
                                showToast(getApplicationContext(), "Internal server error");
                            } else {
                                JSONObject dataObj = jsonObject.getJSONObject("data");
                                JSONObject orderSummary = dataObj.getJSONObject("service_order_summary");
                                JSONObject responseInfo = orderSummary.getJSONObject("responseInfo");
                                String status = responseInfo.optString("message");
                                String status1 = responseInfo.optString("status");
                                // The status is compared as the string "200". Any other value
                                // shows the server message and stops, leaving the sections as they
                                // were.
                                if (!status1.equals("200")) {
                                    Toast.makeText(RequestOrderSummary_Activity.this, status, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                JSONObject data = orderSummary.getJSONObject("data");
                                String title = data.optString("title");

                                JSONArray service_cart_ids = data.optJSONArray("service_provider");
                                if (service_cart_ids != null) {
                                    // Only the first provider entry is shown; an empty array
                                    // throws JSONException, which is handled by the outer catch.
                                    JSONObject provider = service_cart_ids.getJSONObject(0);
                                    String title1 = provider.optString("name");
                                    String cover = provider.optString("cover");
                                    RequestBuilder<Drawable> global = Glide.with(getApplicationContext()).load(cover).placeholder(R.drawable.requestpackage);
                                    global.error(R.drawable.requestpackage).into(serviceProviderImage);
                                    serviceProviderImage = findViewById(R.id.IM_serviceprovdername);
                                    serviceProviderName.setText(title1);
                                }

                                JSONArray service_cart_info = data.optJSONArray("product_info");
                                if (service_cart_info != null) {
                                JSONObject productInfo = service_cart_info.getJSONObject(0);
                                String name = productInfo.optString("name");
                                String cover = productInfo.optString("cover");
                                String modelSku = productInfo.optString("model_sku");
                                RequestBuilder<Drawable> global = Glide.with(getApplicationContext()).load(cover).placeholder(R.drawable.requestpackage);
                                global.error(R.drawable.requestpackage).into(productImage);
                                // optString gives "null" for a JSON null, and that hides the view.
                                // A missing key gives "", which still shows the view with empty
                                // text.
                                if (!name.equals("null")) {
                                    brandName.setVisibility(View.VISIBLE);
                                    brandName.setText(name);
                                } else {
                                    brandName.setVisibility(View.GONE);
                                }
                                if (!modelSku.equals("null")) {
                                    categoryName.setVisibility(View.VISIBLE);
                                    categoryName.setText(modelSku);
                                } else {
                                    categoryName.setVisibility(View.GONE);
                                }
                                }

                                // Problems are read here but turned into rows further down, after
                                // the other sections.
                                JSONArray serviceProblems = data.optJSONArray("problems");
                                try {
                                    JSONArray arrivalList = data.optJSONArray("arrival_mode");
                                    if (arrivalList != null) {
                                        arrivalLayout.setVisibility(View.VISIBLE);

                                        JSONObject jsonObjectArrival = arrivalList.getJSONObject(0);
                                        String arrivalName = jsonObjectArrival.optString("name");
                                        // This local variable shadows the arrivalValue field, so
                                        // the arrival_mode section never changes what checkout
                                        // sends.
                                        String arrivalValue = jsonObjectArrival.optString("value");
                                        String arrivalEnabled = jsonObjectArrival.optString("enabled");
                                        if (!arrivalValue.equals("null")) {
                                            arrivalModeText.setText(arrivalName);
                                        }
                                    } else {
                                        arrivalLayout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Each additional_data entry becomes a coupon row, with icon,
                                // title, title_right, url_param and next_step_call copied into the
                                // model fields shown. The coupon section is made visible here but
                                // is never hidden when the array is absent.
                                if (data.optJSONArray("additional_data") != null) {
                                    JSONArray additional_data = data.optJSONArray("additional_data");
                                    itemList = new ArrayList<>();
                                    int additionaData_length = additional_data.length();
                                    couponLayout.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < additional_data.length(); i++) {
                                        SearchResult model = new SearchResult();
                                        JSONObject additionalItem = additional_data.optJSONObject(i);
                                        model.deliveryNote = additionalItem.optString("icon");
                                        model.returnPolicy = additionalItem.optString("title");
                                        model.warranty = additionalItem.optString("title_right");
                                        model.ageLimit = additionalItem.optString("url_param");
                                        model.model = additionalItem.optString("next_step_call");
                                        itemList.add(model);
                                    }

                                    logDebug("listOrderSummary", String.valueOf(itemList.size()));
                                    setCouponAdapter(itemList);
                                }
                                try {
                                    // Shows the name of the first schedule entry. Any exception in
                                    // this block hides the schedule section.
                                    if (data.optJSONArray("schedule") != null) {
                                        JSONArray schedule_list = data.optJSONArray("schedule");
                                        schedule_list.equals("null");
                                        scheduleLayout.setVisibility(View.VISIBLE);

                                        JSONObject jsonObjectSchedule = schedule_list.getJSONObject(0);
                                        String appointment_day_dates = jsonObjectSchedule.optString("name");
                                        jsonObjectSchedule.optString("value");

                                        if (!appointment_day_dates.equals("")) {
                                            scheduleText.setText(appointment_day_dates);
                                        }
                                    } else {
                                        scheduleLayout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                    scheduleLayout.setVisibility(View.GONE);
                                }
                                // When payment_mode is absent the section is hidden here, but
                                // payment_mode_values below shows it again, so the later block
                                // decides visibility.
                                JSONArray paymentlist = data.optJSONArray("payment_mode");
                                if (paymentlist != null) {
                                    paymentLayout.setVisibility(View.VISIBLE);

                                    JSONObject jsonObjectPayment = paymentlist.getJSONObject(0);
                                    String paymentName = jsonObjectPayment.optString("name");
                                    selectedPaymentMode = jsonObjectPayment.optString("value");
                                    if (!selectedPaymentMode.equals("null")) {
                                        paymentModeText.setText(paymentName);
                                    }
                                } else {
                                    paymentLayout.setVisibility(View.GONE);
                                }
                                // When the response has an address, this text replaces the
                                // contact-and-address label set in onActivityResult, because this
                                // response arrives after that label is set.
                                if (data.optJSONArray("address") != null) {
                                    JSONArray address = data.optJSONArray("address");
                                    JSONObject addressObj = address.getJSONObject(0);
                                    String fullAddress = addressObj.optString("full_address");
                                    if (!fullAddress.equals("null")) {
                                        logDebug("AddressfullAddress", fullAddress);
                                        addressText.setText(fullAddress);
                                    }
                                }

                                scheduleList = new ArrayList<AppointmentDate>();
                                try {
                                    // Every entry becomes a selectable day, and the schedule
                                    // section is shown even if the "schedule" block above hid it.
                                    if (data.optJSONArray("schedule_all_values") != null) {
                                        JSONArray scheduleArrayValue = data.optJSONArray("schedule_all_values");

                                        int scheduleListLength = scheduleArrayValue.length();
                                        scheduleLayout.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < scheduleArrayValue.length(); i++) {

                                            JSONObject jsonObjectSchedule = scheduleArrayValue.optJSONObject(i);
                                            AppointmentDate appointmentDate = new AppointmentDate();
                                            appointmentDate.appointmentDay = jsonObjectSchedule.optString("appointment_day");
                                            appointmentDate.urlParam = jsonObjectSchedule.optString("url_param");
                                            scheduleList.add(appointmentDate);
                                        }

                                        setDayDateAdapter(scheduleList);

                                        logDebug("apppointmentArrayValue", String.valueOf(scheduleList.size()));
                                    } else {
                                        scheduleLayout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                    scheduleLayout.setVisibility(View.GONE);
                                }

                                try {
                                    // Entry 0 fills the cash radio and entry 1 fills the online
                                    // radio. optJSONObject returns null for a missing index, so a
                                    // one-entry list hides the online radio.
                                    JSONArray paymentValueslist = data.optJSONArray("payment_mode_values");
                                    if (paymentValueslist != null) {
                                        paymentLayout.setVisibility(View.VISIBLE);

                                        JSONObject jsonObjectPayment = paymentValueslist.optJSONObject(0);
                                        JSONObject jsonObjectPayment1 = paymentValueslist.optJSONObject(1);
                                        if (jsonObjectPayment != null) {
                                            String paymentName = jsonObjectPayment.optString("value");
                                            cashPaymentValue = jsonObjectPayment.optString("url_param");

                                            if (!paymentName.equals("")) {
                                                // setSelected only changes the selected state; it
                                                // does not check the radio or fire the group
                                                // listener. selectedPaymentText therefore stays
                                                // empty until the user taps a payment option.
                                                cashRadio.setSelected(selectedPaymentMode.equals(paymentName));
                                                cashRadio.setVisibility(View.VISIBLE);
                                                cashRadio.setText(paymentName);
                                            } else {

                                                cashRadio.setVisibility(View.GONE);
                                            }
                                        } else {
                                            cashRadio.setVisibility(View.GONE);
                                        }
                                        if (jsonObjectPayment1 != null) {
                                            String paymentName1 = jsonObjectPayment1.optString("value");
                                            onlinePaymentValue = jsonObjectPayment1.optString("url_param");
                                            if (!paymentName1.equals("")) {
                                                onlineRadio.setSelected(paymentName1.equals(selectedPaymentMode));
                                                onlineRadio.setVisibility(View.VISIBLE);
                                                onlineRadio.setText(paymentName1);
                                            } else {
                                                onlineRadio.setVisibility(View.GONE);
                                            }
                                        } else {
                                            onlineRadio.setVisibility(View.GONE);
                                        }

                                    } else {
                                        paymentLayout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    logDebug("hello", "test");
                                }


                                try {
                                    // Two entries are required; getJSONObject(1) throws for a
                                    // shorter list before either url_param is stored. The catch
                                    // then leaves the radios and the earlier values as they were.
                                    if (data.optJSONArray("arrival_mode_values") != null) {
                                        JSONArray arrivalModeValues = data.optJSONArray("arrival_mode_values");

                                        JSONObject jsonObjectarrivalMode = arrivalModeValues.getJSONObject(0);
                                        JSONObject jsonObjectarrivalMode1 = arrivalModeValues.getJSONObject(1);
                                        String selfDropPay = jsonObjectarrivalMode.optString("value");
                                        selfDropValue = jsonObjectarrivalMode.optString("url_param");
                                        String pickPay = jsonObjectarrivalMode1.optString("value");
                                        pickupValue = jsonObjectarrivalMode1.optString("url_param");

                                        if (!selfDropPay.equals("")) {
                                            pickupRadio.setVisibility(View.VISIBLE);
                                            pickupRadio.setText(selfDropPay);
                                            // Entry 0 is checked by default, so checkout sends its
                                            // url_param unless the user picks the other radio.
                                            pickupRadio.setChecked(true);
                                        } else {

                                            pickupRadio.setVisibility(View.GONE);
                                        }
                                        if (!pickPay.equals("")) {
                                            selfDropRadio.setVisibility(View.VISIBLE);
                                            selfDropRadio.setText(pickPay);
                                        } else {
                                            selfDropRadio.setVisibility(View.GONE);
                                        }


                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Problem rows; both type and note carry problem_price_display.
                                itemList = new ArrayList<>();
                                if (serviceProblems != null) {
                                int length = serviceProblems.length();
                                problemLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < serviceProblems.length(); i++) {
                                    SearchResult model = new SearchResult();
                                    JSONObject problem = serviceProblems.optJSONObject(i);
                                    model.state = problem.optString("id");
                                    model.title = problem.optString("name");
                                    model.type = problem.optString("problem_price_display");
                                    model.tag = problem.optString("cover");
                                    model.summary = problem.optString("name_display");
                                    model.note = problem.optString("problem_price_display");
                                    model.hint = problem.optString("problem_discount_display");
                                    model.extraInfo = problem.optString("discounted_price_display");
                                    model.extraDetails = problem.optString("service_cart_count_display");
                                    itemList.add(model);

                                    // Keeps problemIds in the same order as the problem rows.
                                    problemIds.add(problem.optString("id"));
                                }
                                setOrderItemAdapter(itemList);
                                }
                                // Title name and is_bold from the first entry are copied into
                                // every billing row. When the array is absent, the values from the
                                // previous load are kept.
                                JSONArray billinginfotitle = data.optJSONArray("billing_info_title");
                                if (billinginfotitle != null) {
                                    JSONArray billingInfoTitle = data.optJSONArray("billing_info_title");
                                    if (billingInfoTitle != null && billingInfoTitle.length() != 0) {
                                        JSONObject billingTitle = billingInfoTitle.getJSONObject(0);
                                        billingTitleName = billingTitle.optString("name");
                                        billingTitleBold = billingTitle.optString("is_bold");
                                    }
                                }

                                JSONArray billingInfoArray = data.optJSONArray("billing_info");

                                try {
                                    if (billingInfoArray != null) {
                                        billDetailsLayout.setVisibility(View.VISIBLE);
                                        billingList = new ArrayList<>();
                                        for (int i = 0; i < billingInfoArray.length(); i++) {
                                            SearchResult model = new SearchResult();
                                            JSONObject billingItem = billingInfoArray.getJSONObject(i);
                                            // name, value and is_bold become the row's address,
                                            // city and isBold fields; the title values go into
                                            // snapchatUrl and whatsappUrl.
                                            model.address = billingItem.optString("name");
                                            model.city = billingItem.optString("value");
                                            model.isBold = billingItem.optString("is_bold");
                                            model.snapchatUrl = billingTitleName;
                                            model.whatsappUrl = billingTitleBold;
                                            billingList.add(model);
                                        }
                                        setBillDetailsAdapter(billingList);
                                    } else {
                                        billDetailsLayout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                errorLogger.logError(e, sessionId, "OrderSummaryActivity.java", "viewCartApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only closes the progress dialog; no message is shown and the
                // sections keep their earlier content.
                dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Every summary request carries the bearer token built in onCreate.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "" + bearerToken + "");
                Map<String, String> map = headers;
                return map;
            }
        };
        // A new request queue is created for every load.
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(getApplicationContext());
        requestQueue.add(XRrequest);
    }

    public void setCouponAdapter(ArrayList<SearchResult> itemList) {
        // Both listeners receive this activity, so coupon taps act on its fields.
        CouponAdapter couponAdapter = new CouponAdapter(getApplicationContext(), itemList, new OrderSummaryResponseListener(this), new OrderSummarySelectListener(this));
        couponRecycler.setAdapter(couponAdapter);
    }

    public void setOrderItemAdapter(ArrayList<SearchResult> itemList) {
        OrderSummaryAdapter orderSummaryAdapter = new OrderSummaryAdapter(getApplicationContext(), itemList, new OrderSummaryDialogListener(this));
        orderSummaryRecycler.setAdapter(orderSummaryAdapter);
    }

    public void setBillDetailsAdapter(ArrayList<SearchResult> billingList) {
        BillingInfoAdapter billingInfoAdapter = new BillingInfoAdapter(getApplicationContext(), billingList);
        billDetailsRecycler.setAdapter(billingInfoAdapter);
    }

    public void setDayDateAdapter(ArrayList<AppointmentDate> appointmentDate) {
        // The adapter gets the activity, not the application context, together with a selection
        // listener bound to this activity.
        scheduleAdapter = new TimelineAdapter(this, appointmentDate, new OrderSummarySelectionListener(this));
        dayDateRecycler.setAdapter(scheduleAdapter);
        scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        logDebug("resultCoderesultCode---", resultCode + "");
        if (requestCode == 101) {
            try {

                String status = intent.getStringExtra("consumer_add");
                addressLine = intent.getStringExtra("consumer_add1");
                String name = intent.getStringExtra("contact_name");
                String contactSuffix = intent.getStringExtra("alias");
                // Example: contact name "Sam" with alias "Home" gives "Sam (Home)". A missing
                // alias prints as "null".
                contactLabel = name + " (" + contactSuffix + ")";
                String pincode = intent.getStringExtra("pincode_id");
                addressId = intent.getStringExtra("addressId");
                // The returned URL replaces the current one, so later reloads and the checkout URL
                // use the parameters sent back by MyAddresses.
                destinationUrl = intent.getStringExtra("destinationUrl");
                logDebug("address_id---", addressId + "");
                try {
                    String couponListApiUrl = GraphqlQueryBuilder.buildServiceOrderSummaryUrl(
                            destinationUrl, sessionId);
                    // The load is asynchronous, so the resets and the address label below take
                    // effect before the new summary arrives.
                    loadOrderSummary(couponListApiUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        errorLogger.logError(e, sessionId, "OrderSummaryActivity.java", "onCreate");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }

                }
                // Coupon and payment choices made for the previous address are cleared, so
                // checkout sends none of them until the user picks again.
                couponCode = "";
                paymentValue = "";
                selectedPaymentText = "";
                paymentRadioGroup.clearCheck();

                onlineRadio.clearFocus();
                cashRadio.clearFocus();
                // Shown at once as contact label and address, then replaced by full_address if the
                // reloaded summary contains an address.
                addressText.setText(contactLabel + "\n" + addressLine);
                cashRadio.setSelected(false);
                onlineRadio.setSelected(false);


            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onBackPressed() {
        if (AppConfig.returnFlag.equals("1")) {
            RequestOrderSummary_Activity completeActivity = RequestOrderSummary_Activity.this;
            HomeFragment.pendingLoads = 1;
            try {
                SelectCouponCode_Activity.activeInstance.finish();
            } catch (Exception e) {
            }
            try {
                RequestOrderSummary_Activity.instance.finish();
            } catch (Exception e) {
            }

            completeActivity.finish();
        }
        BaseActivity.hideKeyboardForFocus(RequestOrderSummary_Activity.this);
        ActivityNavigator.goBack(RequestOrderSummary_Activity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the checkout guard when the screen stops, so a pending delayed reset is not
        // needed to send again later.
        pendingRequests = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the guard when the screen comes back, for example after an address is picked, so
        // checkout can be tapped at once.
        pendingRequests = 0;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }

    }
}
