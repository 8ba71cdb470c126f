/*
 * Shows the signed-in user's saved addresses. onCreate reads the intent extras and the stored
 * session, builds the bearer token and styles the header and body. It then calls loadAddresses if
 * the device is online, or opens a retry dialog if it is not. loadAddresses sends one authorized
 * GET request; its listener closes the progress dialog, parses the JSON into SearchResult items in
 * the shared addresses list, and either binds them to the RecyclerView or shows the empty-state
 * layout. onActivityResult runs the same load again when request 101 returns RESULT_OK with data.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ProductAddressAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.util.HeaderUtils;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.search.listeners.AppHelpers;
import app.listeners2.GraphqlQueryHelper;
import app.listeners2.MyAddressesBackListener;
import app.model2.SearchResult;
import com.android.volley.Request;
import navigation.ActivityNavigator;
import com.android.volley.Response;
import app.theme.BackgroundTinter;
import com.almelor.onedios.R;
import couponcode.ui.AppUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public class MyAddresses extends BaseActivity {
    /**
     * Holds the parsed addresses. The same list instance is passed to the adapter and to both item
     * listeners, and it is cleared before each rebuild: once in onCreate and again at the start of
     * every response.
     */
    public final ArrayList<SearchResult> addresses = new ArrayList<>();


    public LinearLayout addAddressLayout, backLayout,
            addressesLayout,
            emptyLayout, headerLayout, bodyLayout, contentLayout, addressContainer;
    public ImageView backArrow,
            addAddressIcon, pendulumImage;

    public ProductAddressAdapter adapter;
    /**
     * Taken from the destinationUrl extra and passed as the url argument when building the address
     * request; it is null when the extra is absent.
     */
    public String destinationUrl;
    /**
     * Copied from the OrderSummary intent extra, or later from the result intent in
     * onActivityResult; only whether it is null matters here, because that picks each item's
     * duration marker.
     */
    public String orderSummary;
    public String unusedText;
    public String userId;
    /**
     * Built once in onCreate and read by getHeaders on every request, so a later token change is
     * not used until onCreate runs again.
     */
    public String authToken;
    public AppPreferences session;
    public ErrorLogger errorReporter;
    public TextView countText;
    public RecyclerView addressRecycler;
    /**
     * This class only resets requestCount, in onResume, and never reads either counter.
     */
    public int requestCount = 0, addClickCount = 0;
    public Animation pendulumAnimation;
    public NetworkDialog networkChecker;

    public MyAddresses() {
        new SearchResult();
    }

    /**
     * The views are looked up before loadAddresses runs because its response callback writes to
     * contentLayout, countText and the list layouts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_addresses);
        addresses.clear();


        orderSummary = getIntent().getStringExtra("OrderSummary");
        destinationUrl = getIntent().getStringExtra("destinationUrl");
        session = new AppPreferences(getApplicationContext());
        session.prefs.getString("name", "");
        userId = session.getId();
        authToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        // The retry callback reloads and closes the dialog only once the cached check reports a
        // connection; otherwise it shows a centered toast and leaves the dialog open for another
        // try.
        networkChecker = new NetworkDialog(this, null, () -> {
            if (isNetworkConnectedCached()) {
                try {
                    loadAddresses();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "MyAddresses.java", "inite");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
                networkChecker.dialog.dismiss();
            } else {
                showCenteredToast(getApplicationContext(),
                        getString(R.string.Internetcheck));
            }
        });
        countText = findViewById(R.id.myAddressesCount);
        backLayout = findViewById(R.id.addressback);
        bodyLayout = findViewById(R.id.bdMyaddressLL);
        contentLayout = findViewById(R.id.myaddLiner);
        addressContainer = findViewById(R.id.myaddressLL);
        // The inner content stays hidden until a response arrives; the response listener makes it
        // visible whether or not parsing succeeds.
        contentLayout.setVisibility(View.GONE);
        addressContainer.setVisibility(View.VISIBLE);

        addAddressLayout = findViewById(R.id.addAdrees);
        countText = findViewById(R.id.myAddressesCount);
        addAddressIcon = findViewById(R.id.addAdreesImg);
        pendulumImage = findViewById(R.id.imgpendulamReq);
        pendulumAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);
        headerLayout = findViewById(R.id.headerBg_);
        addressRecycler = findViewById(R.id.recyclerMyaddresses);
        backArrow = findViewById(R.id.backarrowmyadd);
        addressesLayout = findViewById(R.id.LLMyaddresses);
        emptyLayout = findViewById(R.id.LL_sad_Request);
        // Colors come from the session theme; session.getHeaderTv() must return a string that
        // Color.parseColor accepts, or that call throws IllegalArgumentException.
        BackgroundTinter.applyBackground(session, headerLayout);
        BackgroundTinter.applyBackground(session, bodyLayout);
        AppUtils.applyTextColor(session, countText);
        AppHelpers.applyColorFilter(session, backArrow);
        addAddressIcon.setColorFilter(Color.parseColor(session.getHeaderTv()));
        applyStatusBarColor();
        // When offline at start, no request is sent; the retry dialog opens and a toast explains
        // why.
        if (isNetworkConnectedCached()) {
            try {
                loadAddresses();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userId, "MyAddresses.java", "inite");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            networkChecker.showInternetDialog();
            showToast(this, getString(R.string.Internetcheck));
        }


        addAddressLayout.setOnClickListener(new MyAddressesAddClickListener(this));
        backLayout.setOnClickListener(new MyAddressesBackListener(this));
        errorReporter = new ErrorLogger(getApplicationContext(), session);
    }

    /**
     * Shows the progress dialog before queuing the request; the success and error listeners both
     * dismiss it. Every caller wraps this call in try/catch for the declared
     * UnsupportedEncodingException and reports it.
     */
    public void loadAddresses() throws UnsupportedEncodingException {
        showProgressDialog(this);
        GraphqlQueryHelper.appendQuery(new StringBuilder("{ address(user: ").append(userId).append(" url:\"").append(destinationUrl).append("\"  "), GraphqlQueryBuilder.channelParams,
                ") { id pincode_id address_1 contact_name address_2 alias gstno full_address house_no landmark url_param user{ name username } area{ name id } pincode{ pincode city{ name id state{ name country{ name }}}}}}",
                "addressQuery");
        String urlMyAddress = GraphqlQueryBuilder.buildAddressByIdUrl(userId, null, destinationUrl);
        CacheStringRequest addressRequest = new CacheStringRequest(
                Request.Method.GET,
                urlMyAddress,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object responce) {
                        String masterCategry = (String) responce;
                        logDebug("responceMyAddress", masterCategry);
                        // Made visible on any response, before parsing, so the screen shows its
                        // frame even when the body is an error reply or malformed.
                        contentLayout.setVisibility(View.VISIBLE);

                        // Clearing here, when the reply arrives, means a reload replaces the list
                        // instead of adding to it.
                        addresses.clear();

                        // Dismissed before parsing so the dialog also closes when the JSON below
                        // throws.
                        dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(masterCategry);
                            // A top-level errors array, even an empty one, counts as failure: only
                            // a toast is shown and no items are parsed.
                            JSONArray errrorjArray = jsonObject.optJSONArray("errors");
                            if (errrorjArray != null) {
                                showToast(getApplicationContext(), "Internal server error");
                            } else {
                                JSONObject json = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = json.getJSONArray("address");
                                // Each getJSONObject or getString here throws JSONException on a
                                // missing key or a null nested object, which ends the loop. Items
                                // already added stay in the list, but the view update below is
                                // skipped and the error is logged.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    SearchResult addressesData = new SearchResult();
                                    JSONObject temp_ = jsonArray.getJSONObject(i);
                                    JSONObject area = temp_.getJSONObject("area");
                                    JSONObject pincode = temp_.getJSONObject("pincode");
                                    JSONObject city = pincode.getJSONObject("city");
                                    JSONObject state = city.getJSONObject("state");
                                    JSONObject country = state.getJSONObject("country");
                                    JSONObject user = temp_.getJSONObject("user");
                                    // Response fields are stored in SearchResult fields with
                                    // unrelated names, for example id into code, contact_name into
                                    // address, gstno into zipCode and the city name into logo; any
                                    // code reading these items must follow this mapping.
                                    addressesData.code = temp_.getString("id");
                                    addressesData.title = temp_.getString("pincode_id");
                                    addressesData.type = temp_.getString("address_1");
                                    addressesData.address = temp_.getString("contact_name");
                                    addressesData.city = temp_.getString("address_2");
                                    addressesData.state = temp_.getString("alias");
                                    addressesData.zipCode = temp_.getString("gstno");// gst no
                                    addressesData.distance = temp_.getString("full_address");
                                    addressesData.weight = temp_.getString("house_no");
                                    addressesData.size = temp_.getString("landmark");
                                    addressesData.brandName = temp_.getString("url_param");
                                    addressesData.country = user.getString("username");
                                    addressesData.tag = user.getString("name");
                                    addressesData.email = area.getString("name");
                                    addressesData.image = area.getString("id");
                                    addressesData.thumbnail = pincode.getString("pincode");
                                    addressesData.logo = city.getString("name");
                                    addressesData.badge = city.getString("id");
                                    addressesData.tagText = state.getString("name");
                                    addressesData.color = country.getString("name");
                                    // Tags each item with the screen mode: a non-null orderSummary
                                    // gives "OrderSummary", otherwise "Remove". An intent that
                                    // carried OrderSummary="x" therefore tags every item
                                    // "OrderSummary".
                                    addressesData.duration = orderSummary != null ? "OrderSummary" : "Remove";
                                    addresses.add(addressesData);
                                }

                                // With three parsed addresses the header reads "My Addresses ( 3
                                // )" and the list is bound. With none, the pendulum animation
                                // plays and the empty layout replaces the list layout.
                                if (addresses.size() > 0) {
                                    addressesLayout.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                    countText.setText("My Addresses ( " + addresses.size() + " )");
                                    // A new adapter is created on every non-empty load, with
                                    // "myAddresses" as its mode string and two listeners that
                                    // share this activity and the same list.
                                    adapter = new ProductAddressAdapter(getApplicationContext(), addresses, "myAddresses",
                                            new MyAddressesItemListener(MyAddresses.this, addresses),
                                            new MyAddressesSelectListener(MyAddresses.this, addresses));
                                    addressRecycler.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    logDebug("listlistpo", String.valueOf(addresses.size()));
                                } else {
                                    pendulumImage.startAnimation(pendulumAnimation);
                                    addressesLayout.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }


                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                            try {
                                errorReporter.logError(e, userId, "MyAddresses.java", "myAddressesApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request only closes the progress dialog; no message is shown
                        // and the views stay as they were.
                        dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), authToken, "", params, "Authorization");
                return params;
            }
        };

        // Each call adds the request to a queue from RequestQueueFactory; the listeners above run
        // later, after loadAddresses has returned.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(addressRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for request code 101 with RESULT_OK and a non-null data intent.
        // orderSummary is re-read from that result, so a result without the extra sets it to null
        // and the items switch to "Remove".
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data != null) {
                // When offline, the result only produces a toast and the current list stays.
                if (isNetworkConnectedCached()) {
                    orderSummary = data.getStringExtra("OrderSummary");
                    try {
                        loadAddresses();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, userId, "MyAddresses.java", "onActivityResult");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    showToast(this, getString(R.string.Internetcheck));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through ActivityNavigator instead of calling the default handler.
        ActivityNavigator.goBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // requestCount returns to 0 on every resume; addClickCount is not changed here.
        requestCount = 0;
    }
}
