/*
 * Shows the request types available for a product and lets the user skip ahead to the next step.
 * onCreate reads the user id, pincode (kept as region) and address id from preferences, plus the
 * "url" and "title" extras, and calls loadRequestTypes when the network is up. loadRequestTypes
 * queues a GraphQL request whose listeners receive this activity, then binds requestTypes to a
 * RequestTypeAdapter. The skip button builds a next-step query from pendingValue and the saved
 * location and passes it to requestNextStep. requestNextStep fetches that query with a bearer
 * header and navigates using the dp_name and url_param in the response.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters3.RequestTypeAdapter;

import app.base.BaseActivity;

import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import app.listeners.RequestTypeCancelListener;
import app.listeners.RequestTypeResponseListener;
import app.listeners.SelectRequestTypeRequest;

import app.model2.SearchResult;

import app.navigation.PageNavigator;

import com.android.volley.Request;
import com.android.volley.Response;

import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public class SelectRequestType extends BaseActivity implements View.OnClickListener {

    public TextView skipButton ;
    public RecyclerView requestTypeList;
    @SuppressLint("StaticFieldLeak")
    public static SelectRequestType instance;


    public TextView brandName, categoriesName, productName ;
    public TextView headerTitle ;
    public ImageView brandImage ;
    /**
     * Starts empty and is the list bound to the adapter in loadRequestTypes.
     */
    public final ArrayList<SearchResult> requestTypes = new ArrayList<>();
    public RequestTypeAdapter requestTypeAdapter;
    public String userId,url,bearerToken, region ;
    public AppPreferences sessionManager;
    public ErrorLogger errorLogger;
    public String addressId;
    public SearchResult selectedType;
    /**
     * The first argument of the next-step query. It starts as null.
     */
    public String  pendingValue;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_request_type);
        applyStatusBarColor();
        instance = this;
        hideKeyboardForFocus(this);
        sessionManager = new AppPreferences(getApplicationContext());

        errorLogger = new ErrorLogger(getApplicationContext(),sessionManager);
        userId = sessionManager.getId();
        // The saved pincode is kept as region for the next-step query.
        region = sessionManager.getPincode();
        addressId = sessionManager.getAddressId();
        bearerToken = AuthHeaders.withAccessToken(sessionManager, new StringBuilder("Bearer "));

        skipButton = findViewById(R.id.skip_ReqType);
        requestTypeList = findViewById(R.id.rv_select_ReqType);
        LinearLayout backLayout = findViewById(R.id.back_selectReqType);
        backLayout.setOnClickListener(this);
        skipButton.setOnClickListener(this);


        getIntent();
        // Extras must be present because the bundle is dereferenced directly. "url" feeds the
        // request-type query and "title" sets the header.
        Bundle dd=getIntent().getExtras();
        dd.getString("ProductRegistration");
        url=dd.getString("url");
        String title = dd.getString("title");

        brandName = findViewById(R.id.TV_brandname) ;
        categoriesName = findViewById(R.id.TV_Categoriesname) ;
        productName = findViewById(R.id.TV_Productname) ;
        brandImage = findViewById(R.id.IM_brandnameImage) ;
        headerTitle = findViewById(R.id.Header_tittel) ;
        headerTitle.setText(title);
        instance = this;
        if (isNetworkConnectedCached()) {
            loadRequestTypes();
        } else {
            showCenteredToast(getApplicationContext(), getResources().getString(R.string.Internetcheck));
        }

    }

    public final void loadRequestTypes() {
        try {
            // Only userId and url carry values; the three middle arguments are passed as null.
            String requestTypeQuery = GraphqlQueryBuilder.buildRequestTypeQuery(userId,null,null,null,url);
            showProgressDialog(this);
            SelectRequestTypeRequest selectRequestType = new SelectRequestTypeRequest(this, requestTypeQuery, new RequestTypeResponseListener(this),new RequestTypeCancelListener(this));
            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(selectRequestType);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorLogger.logError(e,userId,"SelectRequestType.java","onCreate");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }



        // The queued request completes later on the queue, so the adapter is bound to requestTypes
        // while the list is still empty. The adapter also gets a null listener and an empty
        // string.
        requestTypeAdapter = new RequestTypeAdapter(requestTypes, getApplicationContext(), null,"");
        requestTypeList.setAdapter(requestTypeAdapter);
        requestTypeAdapter.notifyDataSetChanged();


    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);

    }


    /**
     * A GET of the prebuilt query URL with the Authorization header. The progress dialog shown
     * here is dismissed on both the success path and the error path.
     */
    public final void requestNextStep(String url) {
        showProgressDialog(this);

        CacheStringRequest request = new CacheStringRequest(Request.Method.GET, url,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object result) {
                        String response = (String) result;
                        Log.d("respoffnfce",response);
                        // Dismissed before parsing, so the dialog closes even if parsing fails.
                        dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Any top-level "errors" array shows a generic toast, whatever the
                            // data holds.
                            if (jsonObject.optJSONArray("errors") != null) {
                                showToast(getApplicationContext(), "Internal server error");

                            } else {
                                // getJSONObject throws JSONException when "data", "next_step" or
                                // "responseInfo" is missing, and the catch below logs it.
                                JSONObject nextStep = jsonObject.getJSONObject("data").getJSONObject("next_step");
                                JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
                                JSONObject data = nextStep.optJSONObject("data");
                                String status = responseInfo.optString("status");
                                String message = responseInfo.optString("message");

                                // Status is compared as a string. "200" with a data object
                                // navigates, "300" or "400" shows the server message, and any
                                // other status, or "200" without data, does nothing visible.
                                if (status.equals("200") && data != null) {
                                    String dpName = data.optString("dp_name");
                                    String urlParam = data.optString("url_param");
                                    String title = data.optString("title");

                                    // The destination is chosen from dp_name, with url_param and
                                    // title passed along and an empty string as the last argument.
                                    PageNavigator.navigate(dpName, urlParam,SelectRequestType.this, title,"");
                                } else if (status.equals("300") || status.equals("400")) {
                                    showToast(SelectRequestType.this, message);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                errorLogger.logError(e,userId,"SelectBrandsActivity.java","rightmoreBrandsApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {

                // Network failures only close the dialog and show no message.
                dismiss();
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public final Map<String, String> getHeaders() {
                // The only header sent is Authorization, carrying the bearer string built in
                // onCreate.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", bearerToken);

                return headers;
            }
        };

        /* Add your Requests to the RequestQueue to execute */
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(request);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.skip_ReqType:

                try {
                    // skips clicks during the first 1.5 s after boot
                    if (SystemClock.elapsedRealtime() - 0L < 1500L) {
                        return;
                    }

                        // Combines pendingValue with the saved userId, region and addressId. If
                        // building it throws UnsupportedEncodingException, only the stack trace is
                        // printed and no request is sent.
                        String url = GraphqlQueryBuilder.buildNextStepQuery(pendingValue, userId,region,addressId);

                    requestNextStep(url);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.back_selectReqType:
                ActivityNavigator.goBack(this);
                break;
            default:
                break;
        }

    }
}
