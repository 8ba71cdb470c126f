/*
 * Shows the signed-in user's saved addresses and passes a chosen location on to the next wizard
 * request. onCreate reads the url and title extras and wires the back header, the pincode field
 * and the list. It then calls fetchAddresses with a URL built from the user id and base URL. The
 * GET reply goes to showAddresses, which turns each address into a SearchResult row and attaches
 * an adapter whose AddressSelectionListener shares the same list. fetchLocationDetails starts the
 * second request: it shows a progress dialog and leaves the reply to
 * CurrentLocationResponseListener.
 */
package com.almelor.onedios.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.adapters2.ProductAddressAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.listeners2.AddressSelectionListener;
import app.listeners2.CurrentLocationClickListener;
import app.listeners2.CurrentLocationErrorListener;
import app.listeners2.CurrentLocationPincodeWatcher;
import app.listeners2.CurrentLocationRequest;
import app.listeners2.CurrentLocationResponseListener;
import app.model2.SearchResult;
import app.search.listeners.AppDelegate;
import app.util.HeaderUtils;

/**
 * Pincode step of the request wizard (dp "select_pincode_page"): the user picks one of their
 * addresses (or types a pincode) and the wizard's next_step is asked for that location.
 */
public class CurrentLocationWithPincode_Activity extends BaseActivity {
    public AppPreferences sessionManager;
    public ErrorLogger errorReporter;
    public String bearerToken, token, userId, baseUrl, title;
    public String subtitle = "", pincode = "", prefixText = "", stateName, statusText, city;
    public ArrayList<SearchResult> addressList = new ArrayList<>();
    public RecyclerView addressRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_location_with_pincode);
        applyStatusBarColor();
        sessionManager = new AppPreferences(this);
        errorReporter = new ErrorLogger(this, sessionManager);
        // Captured once here; the getHeaders in fetchAddresses reads this field when Volley asks
        // for headers.
        bearerToken = "Bearer " + sessionManager.getAccessToken();
        userId = sessionManager.getId();
        // token holds the same value as userId.
        token = userId;
        Bundle extras = getIntent().getExtras();
        // Missing extras fall back to empty strings, so baseUrl and title are never null; an empty
        // baseUrl still goes to the URL builder.
        baseUrl = extras != null ? extras.getString("url", "") : "";
        title = extras != null ? extras.getString("title", "") : "";
        ((TextView) findViewById(R.id.header_tv)).setText(title);
        LinearLayout backLayout = findViewById(R.id.headerbackWhiteImg);
        backLayout.setOnClickListener(new CurrentLocationClickListener(this));
        EditText pincodeEdit = findViewById(R.id.et_pincode);
        pincodeEdit.addTextChangedListener(new CurrentLocationPincodeWatcher(this));
        addressRecycler = findViewById(R.id.rv_address_list);
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Any exception while building the URL or queuing the request is only printed, and the
        // list then has no adapter.
        try {
            fetchAddresses(GraphqlQueryBuilder.buildAddressListUrl(userId, baseUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Loads the user's addresses into the list; a tap on one asks next_step for its pincode. */
    public final void fetchAddresses(String url) {
        // Volley delivers this on the main thread, so showAddresses can update the RecyclerView
        // directly.
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                showAddresses(response);
            }
        }, new CurrentLocationErrorListener()) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // HeaderUtils.addHeader builds the Authorization entry from bearerToken, which
                // already carries the Bearer prefix.
                HeaderUtils.addHeader(new StringBuilder(""), bearerToken, "", headers, "Authorization");
                return headers;
            }
        };
        // Each call creates a new queue from RequestQueueFactory rather than reusing one.
        RequestQueueFactory.newRequestQueue(this).add(request);
    }

    public final void showAddresses(String response) {
        // The list is replaced rather than cleared, so an adapter from an earlier call keeps its
        // old list until the new adapter is set below.
        addressList = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            // A GraphQL errors array ends the method here with a toast; no adapter is set, so the
            // RecyclerView keeps whatever it showed before.
            if (json.optJSONArray("errors") != null) {
                showToast(this, "Internal server error");
                return;
            }
            // getJSONObject and getJSONArray throw when data or address is missing, and the catch
            // below then leaves the list empty.
            JSONArray addresses = json.getJSONObject("data").getJSONArray("address");
            for (int i = 0; i < addresses.length(); i++) {
                JSONObject address = addresses.getJSONObject(i);
                // An address without a pincode object, or a pincode without a city, throws and
                // ends the loop, but rows parsed before it are still shown. Fields are mapped as
                // written: pincode into thumbnail, city name into duration, contact_name into
                // zipCode and alias into state.
                JSONObject pincodeObject = address.getJSONObject("pincode");
                SearchResult item = new SearchResult();
                item.code = address.optString("id");
                item.type = address.optString("url_param");
                item.address = address.optString("full_address");
                item.state = address.optString("alias");
                item.zipCode = address.optString("contact_name");
                item.thumbnail = pincodeObject.optString("pincode");
                item.duration = pincodeObject.getJSONObject("city").optString("name");
                addressList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This line also runs after a JSONException, so a partly parsed or empty list still gets
        // an adapter; the adapter and AddressSelectionListener receive the same list instance.
        addressRecycler.setAdapter(new ProductAddressAdapter(this, addressList, "CurrentLocationWithPincode_Activity",
                new AppDelegate(), new AddressSelectionListener(this, addressList)));
    }

    /** Asks next_step for the chosen location; the answer opens the next wizard page. */
    public final void fetchLocationDetails(String url) {
        // The dialog is shown before the request is queued, and this method does not close it.
        showProgressDialog(this);
        RequestQueueFactory.newRequestQueue(this).add(new CurrentLocationRequest(this, url,
                new CurrentLocationResponseListener(this), new CurrentLocationErrorListener()));
    }
}
