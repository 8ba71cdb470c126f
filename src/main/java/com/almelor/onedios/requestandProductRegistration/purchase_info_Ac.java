/*
 * Collects a purchase date and a dealer for a product registration and submits them. onCreate
 * reads url, title and ProductRegistration from the launching intent, styles and wires the views,
 * defaults purchaseDate to today and requests an order summary for url. The dealer row and the
 * dealer text start LocateDealerActivityAdd with request code 1, and onActivityResult stores the
 * returned dealer name and location_id. The save button appends location_id and purchase_date to
 * url, wraps the result in a createProductWizard GraphQL mutation and sends it. clickGuard and
 * dateClickGuard throttle repeated taps through delayed resets.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.LocateDealerActivityAdd;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.listeners.DismissListener;
import app.listeners.OrderSummaryListener;
import app.listeners.PurchaseInfoCalendarListener;
import app.listeners.PurchaseInfoClearClickListener;
import app.listeners.PurchaseInfoDismissListener;
import app.listeners.PurchaseInfoNextMonthListener;
import app.listeners.PurchaseInfoPreviousMonthListener;
import app.listeners.PurchaseInfoRequest;
import app.listeners.PurchaseInfoRequest2;
import app.listeners.PurchaseInfoResponseListener;
import navigation.ActivityNavigator;
import app.navigation.PreferenceHolder;
import couponcode.ui.AppUtils;
import app.theme.BackgroundTinter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class purchase_info_Ac extends BaseActivity implements View.OnClickListener {

    public LinearLayout backLayout,saveLayout;
    public RelativeLayout mainLayout;
    public LinearLayout headerLayout;
    public TextView headerText;
    public String url;
    public String userId;
    public CompactCalendarView calendarView;
    public TextView monthText;
    public ImageView nextMonthIcon;
    public ImageView prevMonthIcon;
    public String addressId;
    public int year;
    public int month;
    public int day;
    public ErrorLogger errorReporter;
    public AppPreferences session;
    public String bearerToken;
    /**
     * Static reference to the most recently created instance; onCreate sets it and passes it as
     * the context to setTopRoundColor.
     */
    public static purchase_info_Ac instance;
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;
    /**
     * Sent as purchase_date on save. onCreate sets it to today as yyyy-MM-dd, and the date picker
     * replaces it with an unpadded year-month-day string.
     */
    public String purchaseDate = null;

    public final Calendar calendar = Calendar.getInstance();
    /**
     * Formats the month label as the device-locale short month name, a dash and a four-digit year.
     */
    public final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM - yyyy", Locale.getDefault());
    public NetworkDialog loader;
    public String title;
    public TextView productText;
    public TextView consumerNameText;
    public TextView consumerAddText;
    public TextView categoryText;
    public ImageView productImage;
    public String productRegistration;
    /**
     * Dealer location picked in LocateDealerActivityAdd; onActivityResult fills it, and the save
     * action sends it as location_id.
     */
    public String locationId="";

    public TextView dealerNameText;
    public TextView purchaseDateText;
    public LinearLayout dealerLayout;
    public final String[] dealerNames={ "Dealer Name", "Dealer Name", "Dealer Name","Dealer Name", "Dealer Name", "Dealer Name","Dealer Name"};
    public ImageView closeDealerIcon;
    public ImageView clearDealerIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_info_ac);
        applyStatusBarColor();
        instance = this;
        // The NetworkDialog callback dismisses the dialog once the cached connectivity check
        // passes. Otherwise it shows a centered no-internet toast and leaves the dialog up.
        loader = new NetworkDialog(this, null, () -> {
            if (isNetworkConnectedCached()) {
                loader.dialog.dismiss();
            } else {
                showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
            }

        });
        // session supplies the user id, access token and theme colors used below, and
        // errorReporter logs failures together with it.
        session = new AppPreferences(getApplicationContext());
        errorReporter = new ErrorLogger(getApplicationContext(), session);
        userId = session.getId();
        instance = this;
        Log.d("userIdidd", userId);
        // Holds the access token prefixed with the Bearer scheme word.
        bearerToken = "Bearer " + session.getAccessToken();
        Intent mIntent = getIntent();
        mIntent.getStringExtra("address_id");
        url = mIntent.getStringExtra("url");
        title = mIntent.getStringExtra("title");
        productRegistration = mIntent.getStringExtra("ProductRegistration");
        // Without a connection the internet dialog is shown, but the rest of the setup still runs.
        if (!isNetworkConnectedCached()) {
            loader.showInternetDialog();
        }
        hideKeyboardForFocus(this);
        ProgressDialog dialog = new ProgressDialog(this);

        closeDealerIcon = findViewById(R.id.closeDealerLocation);
        clearDealerIcon = findViewById(R.id.closeDealerLocation1);
        consumerAddText = findViewById(R.id.consumerAddTv);
        LinearLayout consumerAddressLayout = findViewById(R.id.LL_consumerAddNAmeAndType);
        consumerNameText = findViewById(R.id.consumerAddNAmeAndType);

        categoryText = findViewById(R.id.showCat_Tv);
        productText = findViewById(R.id.showProTv);
        TextView modelText = findViewById(R.id.moduleNumber_Tv);
        productImage = findViewById(R.id.showImg_purchase);
        dealerNameText = findViewById(R.id.TV_SelectDealerName);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dealerNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        LinearLayout layoutProductDealer = findViewById(R.id.myOrderProductDea);
        dealerLayout = findViewById(R.id.LL_SelectDealerName);
        LinearLayout purchaseDateLayout=findViewById(R.id.purchasedatePicker);
        purchaseDateLayout.setOnClickListener(this);
        purchaseDateText=findViewById(R.id.purchasedate);

        dealerLayout.setOnClickListener(this);
        saveLayout = findViewById(R.id.saveAndContinue_ReqType);
        mainLayout=findViewById(R.id.mainPurchase_LL);
        backLayout = findViewById(R.id.headerbackWhiteImg);

        headerText = findViewById(R.id.header_tv);
        headerLayout = findViewById(R.id.LL_header_tv);
        backLayout.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
        headerText.setVisibility(View.VISIBLE);
        headerText.setText(title);
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));

        setTopRoundColor(instance,saveLayout,session.getButtonColor());
        AppUtils.applyBackgroundColor(session,mainLayout);
        BackgroundTinter.applyHeaderTint(session,headerLayout);
        AppUtils.applyTextColor(session,headerText);

        // The back button, the save button, the dealer row and text, and the date row all route to
        // onClick below and are told apart by view id.
        backLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        dealerNameText.setOnClickListener(this);

        PreferenceHolder preferenceHolder = new PreferenceHolder(this);

        calendarView = (CompactCalendarView) findViewById(R.id.CV_calender);

        calendarView.setFirstDayOfWeek(Calendar.MONDAY);

        // The calendar view and the shared calendar both start on the first day of the current
        // month, and monthText shows that month.
        Date today = calendarView.getFirstDayOfCurrentMonth();
        calendar.setTime(today);
        calendarView.setCurrentDate(calendar.getTime());

        prevMonthIcon = (ImageView)findViewById(R.id.IV_back);
        nextMonthIcon = (ImageView)findViewById(R.id.IV_forward);
        monthText = (TextView) findViewById(R.id.Tv_month);
        monthText.setText(monthFormat.format(calendarView.getFirstDayOfCurrentMonth()));
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // After this block, year, month and day hold today's date; onResume writes them back into
        // calendar.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        Date currentTime = Calendar.getInstance().getTime();
        // The default purchase date is today, zero-padded as yyyy-MM-dd with Locale.US so the
        // digits stay ASCII on any device locale; a third month is written as 03.
        purchaseDate=new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentTime);

        calendarView.setListener(new PurchaseInfoCalendarListener(this));
        nextMonthIcon.setOnClickListener(new PurchaseInfoPreviousMonthListener(this));
        prevMonthIcon.setOnClickListener(new PurchaseInfoNextMonthListener(this));

        // The two dealer icons are mutually exclusive: clearDealerIcon shows while the dealer text
        // is empty, and closeDealerIcon shows once a name is set. onActivityResult repeats this
        // check after a pick.
        if (dealerNameText.getText().equals("")) {
            clearDealerIcon.setVisibility(View.VISIBLE);
            closeDealerIcon.setVisibility(View.GONE);
        } else {
            clearDealerIcon.setVisibility(View.GONE);
            closeDealerIcon.setVisibility(View.VISIBLE);
        }

        // Clear button for dealer selection
        closeDealerIcon.setOnClickListener(new PurchaseInfoClearClickListener(this));
        try {
            if (SystemClock.elapsedRealtime() - 0 < 1000) {
                return;
            }

            // The order summary for the incoming url and user is requested as soon as setup ends,
            // with the progress dialog shown first. The reply goes to OrderSummaryListener and
            // DismissListener, each built with this activity.
            String orderUrl = GraphqlQueryBuilder.buildServiceOrderSummaryUrl(url, userId);
            showProgressDialog(this);
            logDebug("ServiceOrderSummary", orderUrl);
            PurchaseInfoRequest2 request2 = new PurchaseInfoRequest2(this, orderUrl, new OrderSummaryListener(this), new DismissListener(this));
            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(request2);

        } catch (Exception e2) {
            e2.printStackTrace();
            // Any failure while building or queueing the request is printed and reported through
            // errorReporter with the user id.
            try {
                errorReporter.logError(e2, userId, "SelectYourIssuesActivity.java", "onCreateview");
            } catch (UnsupportedEncodingException e) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the shared calendar to the stored year, month and day each time the screen
        // resumes.
        calendar.set(year,month,day);
        int maxDaysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onClick(View v) {
        // Every case that breaks out of the switch assigns handler and runnable, and the cases
        // that return skip the final postDelayed. So only guarded actions schedule a reset.
        Handler handler;
        Runnable runnable;
        long delay = 1500;
        switch (v.getId()) {
            case R.id.headerbackWhiteImg:
                ActivityNavigator.goBack(this);
                return;
            case R.id.myOrderProductDea: {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getApplicationContext(), LocateDealerActivityAdd.class);
                bundle.putString("ProductRegistration", "ProductRegistration");
                bundle.putString("url", url);
                startActivity(intent);
                return;
            }
            // The dealer row and the dealer text open the same picker. Request code 1 is what
            // onActivityResult checks for.
            case R.id.LL_SelectDealerName:
                if (clickGuard == 0) {
                    clickGuard++;
                    Intent intent = new Intent(this, LocateDealerActivityAdd.class);
                    intent.putExtra("order_no", "order_no");
                    intent.putExtra("ProductRegistration", productRegistration);
                    startActivityForResult(intent, 1);
                }
                handler = new Handler();
                runnable = new Runnable() {
                    public void run() {
                        clickGuard = 0;
                    }
                };
                break;

            case R.id.TV_SelectDealerName:
                if (clickGuard == 0) {
                    clickGuard++;
                    Intent intent = new Intent(this, LocateDealerActivityAdd.class);
                    intent.putExtra("order_no", "order_no");
                    intent.putExtra("ProductRegistration", productRegistration);
                    startActivityForResult(intent, 1);
                }
                handler = new Handler();
                runnable = new Runnable() {
                    public void run() {
                        clickGuard = 0;
                    }
                };
                break;
            // clickGuard is shared with the dealer cases, so a save tap also blocks dealer
            // selection until the reset 1.5 seconds later, and the other way round.
            case R.id.saveAndContinue_ReqType:

                if (clickGuard == 0) {
                    clickGuard++;

                    if (isNetworkConnectedCached()) {
                        // Example: with url ending in "k=v;" and locationId "12", purchaseUrl
                        // becomes "k=v;location_id=12;purchase_date=" followed by the current
                        // purchaseDate.
                        String purchaseUrl = url + "location_id=" + locationId + ";purchase_date=" + purchaseDate;
                        Log.d("MainUrl___", purchaseUrl);
                        String user = userId;
                        // Both values are escaped because they are placed inside double-quoted
                        // string literals in the mutation text.
                        String date = escapeGraphqlString(purchaseDate);
                        purchaseUrl = escapeGraphqlString(purchaseUrl);
                        String authParams = GraphqlQueryBuilder.authParams;
                        try {
                            logDebug("createAddd",
                                    "mutation { createProductWizard( url: \"" + purchaseUrl + "\" user_id: " + user
                                    + " brand_id: null product_id: null model_id: null purchase_date: \"" + date
                                    + "\" customer_address_id: null dealer_location_id: null " + authParams
                                    + ") { product { id name } message status order_no err_message url_param} }");
                            // The whole mutation is URL-encoded as UTF-8 into the query parameter,
                            // so spaces become + and quotes %22. The result is stored in the
                            // static GraphqlQueryBuilder.requestUrl, which is copied into
                            // reservedUrl just below before the request is built.
                            GraphqlQueryBuilder.requestUrl = "https://www.service.example/integration-api-center/graphql?query="
                                    + URLEncoder.encode("mutation { createProductWizard(url: \"" + purchaseUrl
                                    + "\"  user_id: " + user
                                    + " brand_id: null product_id: null model_id: null purchase_date: \"" + date
                                    + "\" customer_address_id: null dealer_location_id: null " + authParams
                                    + ") { product { id name } message status order_no err_message url_param} }",
                                    "UTF-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final String reservedUrl = GraphqlQueryBuilder.requestUrl;

                        showProgressDialog(this);

                        // The reply is handled by PurchaseInfoResponseListener and
                        // PurchaseInfoDismissListener, both constructed with this activity.
                        PurchaseInfoRequest jsonObjReq = new PurchaseInfoRequest(this, reservedUrl,
                                new PurchaseInfoResponseListener(this), new PurchaseInfoDismissListener(this));

                        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(jsonObjReq);
                    } else {
                        // When offline, no request is built. The internet dialog and a toast are
                        // shown, and the guard still resets after 1.5 seconds.
                        loader.showInternetDialog();
                        showToast(getApplicationContext(), getString(R.string.Internetcheck));
                    }
                }

                handler = new Handler();
                runnable = new Runnable() {
                    public void run() {
                        clickGuard = 0;
                    }
                };
                break;

            case R.id.purchasedatePicker:
                if (dateClickGuard == 0) {
                    dateClickGuard++;

                    // Get current date
                    final Calendar cldr = Calendar.getInstance();
                    // The picker always opens on today's date, not on a purchaseDate picked
                    // earlier.
                    pickerYear = cldr.get(Calendar.YEAR);
                    pickerMonth = cldr.get(Calendar.MONTH);
                    pickerDay = cldr.get(Calendar.DAY_OF_MONTH);

                    logDebug("Purchase_date", purchaseDate);

                    // Create DatePickerDialog
                    DatePickerDialog datePickerDialog = new DatePickerDialog(
                            this,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                                    // Show the picked purchase date
                                    purchaseDateText.setText("Purchase date" + " - " + selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay);
                                    // The callback's month is zero-based, hence the +1. Nothing is
                                    // zero-padded, so month index 2 and day 5 end in "-3-5",
                                    // unlike the padded default set in onCreate.
                                    purchaseDate= selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;
                                }
                            },
                            pickerYear,
                            pickerMonth,
                            pickerDay
                    );

                    // Disallow future dates
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                    datePickerDialog.show();
                }

                handler = new Handler();
                runnable = new Runnable() {
                    public void run() {
                        dateClickGuard = 0;
                    }
                };
                // The date guard resets after 1 second instead of the 1.5-second default.
                delay = 1000;
                break;

            default:
                return;
        }

        // Only the guarded cases reach this point, each carrying its own reset task.
        handler.postDelayed(runnable, delay);
    }

    /**
     * 0 means a tap is accepted. clickGuard covers the dealer and save actions together, while
     * dateClickGuard covers only the date picker.
     */
    public int clickGuard = 0;
    public int dateClickGuard = 0;

    private static String escapeGraphqlString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format(Locale.US, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the dealer picker, request code 1 with RESULT_OK and a non-null Dealer
        // extra, are applied.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {

                String dealer = data.getStringExtra("Dealer");

                if (dealer != null) {
                    String order_no = data.getStringExtra("order_no");
                    // If the result has no location_id extra, locationId becomes null, and string
                    // concatenation then writes the text null into the save URL.
                    locationId = data.getStringExtra("location_id");

                    dealerNameText.setText(dealer);

                    if (dealerNameText.getText().equals("")) {
                        clearDealerIcon.setVisibility(View.VISIBLE);
                        closeDealerIcon.setVisibility(View.GONE);
                    } else {
                        clearDealerIcon.setVisibility(View.GONE);
                        closeDealerIcon.setVisibility(View.VISIBLE);
                    }
                    logDebug("dskmkodcxl", order_no);
                    logDebug("DealerDealer",dealer);



                }


            }
        }
    }
    @Override
    public void onBackPressed() {
        // A back press takes the same ActivityNavigator.goBack path as the header back button.
        ActivityNavigator.goBack(this);
    }


    /**
     * Closes the activity directly with finish, without going through ActivityNavigator.
     */
    public void onClickBack(View view) {
        finish();
    }


}
