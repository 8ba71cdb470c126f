/*
 * Builds the appointment-date screen of a consumer service request, then sends the request to the
 * server. onCreate reads the product, brand, model, address, problem and service-type values from
 * the launching intent and shows the product image and names. It then fills a list with the next
 * twelve calendar dates. Tapping a date stores its hyphenated text in appointmentDate through the
 * TimelineAdapter callback. submitProductRequest later reads all these fields and builds a GraphQL
 * createProductRequest mutation. It sends that mutation as an encoded query string, so onCreate
 * must have run, and a date should be chosen first; otherwise appointmentDate is still null when
 * the mutation is built.
 */
package com.almelor.onedios.ConsumerRequest;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters3.TimelineAdapter;
import app.base.BaseActivity;
import app.consumer.request.ConsumerRequestDateTimeListener;
import app.consumer.request.CreateProductErrorListener;
import app.consumer.request.CreateProductRequest;
import app.consumer.request.CreateProductResponseListener;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.model4.StringHolder;
import app.timeline.ActionListAdapter;

import com.almelor.onedios.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;


import p2.AppointmentDate;

import navigation.ActivityNavigator;

import util.CacheUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ConsumerRequestDateandTime_Activity extends BaseActivity
{

    /**
     * Shared state between onCreate, the date callback and submitProductRequest; the id fields are
     * inserted unquoted into the mutation, while serviceType and appointmentDate are wrapped in
     * quotes.
     */
    public String bearerToken,addressId,productId,modelId,problemId,brandId,appointmentDate,serviceType,productImageUrl,productName,categoryName,userId;
    public TimelineAdapter dayAdapter;

    public ErrorLogger errorLogger;
    public LinearLayout saveLayout;
    public RecyclerView dayRecycler;
    public ProgressDialog progressDialog4;
    /**
     * Static, so every instance shares one list; each onCreate replaces it with a fresh six-entry
     * list.
     */
    public static ArrayList<StringHolder> dateSlots;
    public NetworkDialog connectionDialog;

    public int selectedPosition = 0;
    /**
     * Final and created in the constructor, so it exists before onCreate runs; onCreate appends
     * twelve dates to it once.
     */
    public final ArrayList<AppointmentDate> dayList;
    public AppPreferences sessionManager;
    public ImageView productImage;
    public TextView productNameText,categoryText ;


    public ConsumerRequestDateandTime_Activity() {
        super();
        dayList = new ArrayList<>();
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_date_and_time);

        // On retry the dialog is dismissed only if the cached connectivity check reports a
        // connection; otherwise a toast is shown and the dialog stays open.
        connectionDialog = new NetworkDialog(this, null, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                if (isNetworkConnectedCached())
                {
                    connectionDialog.dialog.dismiss();
                }else
                {
                    BaseActivity.showCenteredToast(getApplicationContext(),  getString(R.string.Internetcheck));
                }
            }
        });

        productImage = (ImageView) findViewById(R.id.showImgOnSelectDate);
        productNameText = (TextView) findViewById(R.id.prdNameTv);
        categoryText = (TextView) findViewById(R.id.CatNameTv);
        saveLayout = (LinearLayout) findViewById(R.id.saveAndContinue_issue);
        dateSlots = new ArrayList<>();

        // Takes exactly the first six entries of CacheUtils.dayNames, so that array must hold at
        // least six names.
        for (int i = 0; i < 6; i++)
        {
            dateSlots.add(new StringHolder(CacheUtils.dayNames[i]));
        }
        new ActionListAdapter(this,dateSlots,
                new ConsumerRequestDateTimeListener(this));

        // The save button's click is handled by DateTimeClickListener, which receives this
        // activity so it can reach the fields set here.
        saveLayout.setOnClickListener(new DateTimeClickListener(this));
        hideKeyboardForFocus(this);
        sessionManager = new AppPreferences(getApplicationContext());
        errorLogger = new ErrorLogger(getApplicationContext(), sessionManager);

        userId = sessionManager.getId();
        Log.d("userIdidd", userId);
        // The token is built by appending the stored access token to the "Bearer " prefix passed
        // in.
        bearerToken = AuthHeaders.withAccessToken(sessionManager, new StringBuilder("Bearer "));


        Intent intent = getIntent();
        addressId = intent.getStringExtra("address_id");
        String pregistration = intent.getStringExtra("ProductRegistration");
        categoryName = intent.getStringExtra("Categories_name");       // categoryname
        productName = intent.getStringExtra("productName");
        productImageUrl = intent.getStringExtra("prodcutImageStr");

        // The same placeholder image is shown while loading and when the URL is null or fails to
        // load.
        RequestBuilder<Drawable> builder = Glide.with(getApplicationContext()).load(productImageUrl).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder);
        builder.into((productImage));

        productNameText.setText(productName);  // productName
        categoryText.setText(categoryName);      //categoryname

        productId = intent.getStringExtra("productId");
        brandId = intent.getStringExtra("brandId");
        modelId = intent.getStringExtra("model_id");
        String modelnamess = intent.getStringExtra("model_Name");
        String modelsku = intent.getStringExtra("model_sku");
        String model_type = intent.getStringExtra("model_type");
        String modelscover = intent.getStringExtra("model_cover");
        serviceType = intent.getStringExtra("SelectRequestName");
        String selectcover = intent.getStringExtra("SelectRequestcover");
        String selectId = intent.getStringExtra("SelectRequestId");
        String isdescription = intent.getStringExtra("is_description");
        String ishelp = intent.getStringExtra("is_help");
        problemId = intent.getStringExtra("YourIssuetId");
        String yourissuename = intent.getStringExtra("YourIssueName");
        String yourissuetype = intent.getStringExtra("YourIssuetype");

        dayRecycler = (RecyclerView) findViewById(R.id.dayDate);

        // The single space in the pattern separates the weekday name from the dotted date, and the
        // loop splits on that space; Locale.US keeps the weekday names in English, with no spaces
        // inside them.
        String datePattern = "EEEE yyyy.MM.dd";
         SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.US);
         Calendar calendar = Calendar.getInstance();
         // Steps back one day first, because the loop adds a day before formatting; the twelve
         // iterations therefore yield today through today plus eleven days.
         calendar.add(Calendar.DATE, -1);
         System.out.println(calendar.getTime());
         String currentDate = sdf.format(calendar.getTime());
         System.out.println(currentDate);
         String completeDateString,dateString,dateUsedtoServer;


              // Logs the next 12 days, starting today
              for (int i = 1; i <= 12; i++)
              {
                  calendar.add(Calendar.DATE, 1);
                  completeDateString = sdf.format(calendar.getTime());
                  // parts[0] is the weekday name and parts[1] is the dotted year.month.day text.
                  String[] parts = completeDateString.split(" ");
                  String dayName = parts[0];

                  dateString = parts[1];
                  String[] parts1 = dateString.split("\\.");
                  // The third dotted field is the two-digit day of the month; it is only logged.
                  dateUsedtoServer = parts1[2];
                  AppointmentDate day = new AppointmentDate();
                  // Turns the dotted form into the year-month-day form with hyphens, which is the
                  // text later sent as appointment_at.
                  day.appointmentDay = dateString.replaceAll("\\.", "-");
                  dayList.add(day);

                  logDebug("datess",dateString.replaceAll("\\.","-"));
                  Log.d("fdcv ", dateUsedtoServer);

              }
        Log.d("fddateArraycv ", String.valueOf(dayList.size()));


        // Each tap overwrites appointmentDate with the chosen day's text, so the last tap wins;
        // with no tap the field keeps its null default.
        dayAdapter = new TimelineAdapter(this, dayList, new TimelineAdapter.TimelineDateListener() {
            @Override
            public void onDateSelected(AppointmentDate date)
            {

                String datesluts = date.appointmentDay;
                appointmentDate = datesluts;
                Log.d("TAG",datesluts);

            }
        });
        dayRecycler.setAdapter(dayAdapter);

        dayAdapter.notifyDataSetChanged();


    }


    /**
     * The declared exception comes from URLEncoder.encode; UTF-8 is a charset every Java platform
     * must support.
     */
    public final void submitProductRequest() throws UnsupportedEncodingException {
        // The dialog cannot be cancelled by the user, and this method never dismisses it; it stays
        // up until other code dismisses it.
        progressDialog4 = new ProgressDialog(ConsumerRequestDateandTime_Activity.this);
        progressDialog4.setCancelable(false);
        progressDialog4.setCanceledOnTouchOutside(false);
        progressDialog4.setMessage("Loading..");
        progressDialog4.show();

        // GraphQL mutation that creates the product request
        String
                previewEscapedPnDevice = "mutation { createProductRequest( user_id: " + userId + " brand_id: " + brandId
                + " product_id: " + productId + " model_id: " + modelId + " address_id: " + addressId
                + " problem_id: " + problemId + " service_type: \"" + serviceType
                + "\" remarks: \"no remark\" appointment_at: \"" + appointmentDate + "\" "
                + GraphqlQueryBuilder.extraParams + " ){ status error message } }";

        // The whole mutation, with its quotes, braces and spaces, is form-encoded and passed as
        // the query parameter; spaces become plus signs.
        String url = "https://api.example/integration-api-center/graphql?query=" + URLEncoder.encode(previewEscapedPnDevice, "UTF-8");
        logDebug("createProductRequest",previewEscapedPnDevice);
        // Both listeners receive this activity, so the success and failure handling can act on its
        // views and dialog.
        CreateProductRequest createProductRequest = new CreateProductRequest(ConsumerRequestDateandTime_Activity.this,url, new CreateProductResponseListener(ConsumerRequestDateandTime_Activity.this), new CreateProductErrorListener(ConsumerRequestDateandTime_Activity.this));
        // A new request queue is created for every submission rather than reusing one.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(createProductRequest);
    }
}
