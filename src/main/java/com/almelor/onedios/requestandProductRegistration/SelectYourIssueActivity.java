/*
 * Shows the issue-selection step of the request flow. onCreate binds views, reads the url and
 * title extras and the stored session, then calls loadIssues, which queues a
 * SelectYourIssueRequest whose response and dismiss listeners receive the activity. Without a
 * connection it shows a network dialog whose retry calls loadIssues again. Tapping skip builds a
 * next-step URL, and submitIssueSelection fetches it and passes the returned page name, URL
 * parameter and title to PageNavigator. The back button and the back key both close the screen
 * through ActivityNavigator.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters3.IssueTypeAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.CacheStringRequest;
import com.android.volley.Request;
import p2.AppointmentDate;
import p2.ProblemItem;
import app.listeners.SelectYourIssueDismissListener;
import app.listeners.SelectYourIssueRequest;
import app.listeners.SelectYourIssueResponseListener;
import app.navigation.PageNavigator;
import com.android.volley.Response;
import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public class SelectYourIssueActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Minimum gap in milliseconds between two accepted taps on skip, measured with
     * SystemClock.elapsedRealtime.
     */
    private static final long MIN_CLICK_INTERVAL = 1500L;
    public final ArrayList<ProblemItem> issueItems = new ArrayList<>();
    public final ArrayList<String> stringList = new ArrayList<>();
    public RecyclerView rv_select_issue;
    public TextView skipModel;
    public LinearLayout back_ModelNo;

    public ImageView IM_brandnameImage;
    public ImageView selectReqType_img;
    public TextView TV_brandname, modelheadertv;
    public TextView TV_Categoriesname;
    public TextView TV_Servicetype1, TV_Categoriesname1, selectReqName;

    public LinearLayout selectmodelLL;
    /**
     * authHeader is set once in onCreate as "Bearer " plus the stored access token and is sent as
     * the Authorization header by submitIssueSelection. url comes from the launching intent and
     * feeds both loadIssues and the skip URL.
     */
    public String authHeader, dpName, url, urlParam, session_id, login_key, device_id, extra;
    public ArrayList<AppointmentDate> modelList = new ArrayList();

    public IssueTypeAdapter adapter;
    public AppPreferences session;
    public ErrorLogger errorlog;
    public NetworkDialog checkNetwork;
    public ArrayList<AppointmentDate> issueList = new ArrayList<>();
    /**
     * elapsedRealtime of the last accepted skip tap. Because it starts at 0, the first tap is
     * measured from boot and so goes through.
     */
    private long num = 0L;

    /**
     * Builds the problems URL from session_id and url, so both must be set before this runs, as
     * onCreate does. It shows the progress dialog before queuing, and no code in this method
     * closes it.
     */
    public final void loadIssues() {
        try {
            final String API_URL = GraphqlQueryBuilder.buildProblemsUrl(session_id, url);
            showProgressDialog(this);

            SelectYourIssueRequest jsonObjReq = new SelectYourIssueRequest(
                    this,
                    API_URL,
                    new SelectYourIssueResponseListener(this),
                    new SelectYourIssueDismissListener(this)
            );

            getRequestQueue().add(jsonObjReq);

        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorlog.logError(e, session_id, "SelectYourIssuesActivity.java", "onCreateview");
            } catch (UnsupportedEncodingException ex) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_your_issue);
        applyStatusBarColor();
        hideKeyboardForFocus(this);

        skipModel = findViewById(R.id.skipModel);
        rv_select_issue = findViewById(R.id.rv_select_issue);
        back_ModelNo = findViewById(R.id.back_ModelNo);
        selectmodelLL = findViewById(R.id.selectmodelLL);
        TV_brandname = findViewById(R.id.TV_brandname);
        modelheadertv = findViewById(R.id.modelheadertv);
        TV_Categoriesname = findViewById(R.id.TV_Categoriesname);
        IM_brandnameImage = findViewById(R.id.IM_brandnameImage);
        selectReqType_img = findViewById(R.id.selectReqType_img);
        TV_Servicetype1 = findViewById(R.id.TV_Servicetype1);

        selectReqName = findViewById(R.id.selectReqName);
        TV_Categoriesname1 = findViewById(R.id.TV_Categoriesname1);

        selectmodelLL.setVisibility(View.VISIBLE);
        back_ModelNo.setOnClickListener(this);
        skipModel.setOnClickListener(this);

        Intent intent = getIntent();
        String dpNameIntent = intent.getStringExtra("ProductRegistration");
        url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        modelheadertv.setText(title);

        // Session values are read before any request is made, because loadIssues and the skip
        // handler depend on session_id, login_key and device_id.
        session = new AppPreferences(getApplicationContext());
        session_id = session.getId();
        login_key = session.getPincode();
        device_id = session.getAddressId();

        authHeader = "Bearer " + session.getAccessToken();

        errorlog = new ErrorLogger(getApplicationContext(), session);
        dismiss();


        // The retry callback checks the cached connection state again. If connected it loads the
        // issues; otherwise it only shows a toast.
        checkNetwork = new NetworkDialog(this, null, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                if (isNetworkConnectedCached()) {
                    loadIssues();
                } else {
                    BaseActivity.showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
            }
        });

        // On first open, the issue list is requested only when the cached check reports a
        // connection. Otherwise the dialog and a toast are shown, and nothing loads until a retry.
        if (isNetworkConnectedCached()) {
            loadIssues();
        } else {
            checkNetwork.showInternetDialog();
            BaseActivity.showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
        }

    }


    @Override
    public final void onBackPressed() {
        ActivityNavigator.closeActivity(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_ModelNo) {
            ActivityNavigator.closeActivity(this);
        } else if (id == R.id.skipModel) {
            // A tap within 1500 ms of the last accepted one returns early. For example, if a tap
            // is accepted at 10000, a tap at 11200 gives 1200 < 1500 and is dropped. A tap at
            // 11600 gives 1600, so it passes and becomes the new reference.
            long now = SystemClock.elapsedRealtime();
            if (now - num < MIN_CLICK_INTERVAL) {
                return;
            }
            num = now;
            try {
                // The skip URL is built from the intent url with a null second argument, the login
                // key and the device id. An encoding failure is only printed, and nothing is sent.
                String url = GraphqlQueryBuilder.buildNextStepUrl(this.url, null, login_key, device_id);
                submitIssueSelection(url);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Issues a GET for url with the Authorization header after showing the progress dialog. The
     * success path and the error path both dismiss the dialog first.
     */
    public final void submitIssueSelection(String url) {
        showProgressDialog(SelectYourIssueActivity.this);

        CacheStringRequest request = new CacheStringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String Response) {

                        Log.d("respoffnfce", Response);
                        dismiss();
                        try {
                            // A top-level "errors" array, even an empty one, produces a generic
                            // toast. Otherwise data.next_step must hold a responseInfo object; a
                            // missing data, next_step or responseInfo throws JSONException into
                            // the logger below. Status "200" with a data object navigates using
                            // dp_name, url_param and title. "300" or "400" shows the server
                            // message. Any other status, or "200" without data, has no visible
                            // effect.
                            JSONObject jobject1 = new JSONObject(Response);
                            JSONArray jsonArray = jobject1.optJSONArray("errors");
                            if (jsonArray != null) {
                                BaseActivity.showToast(getApplicationContext(), "Internal server error");
                            } else {
                                JSONObject jdata = jobject1.getJSONObject("data");
                                JSONObject jObject = jdata.getJSONObject("next_step");

                                JSONObject jResponseInfo = jObject.getJSONObject("responseInfo");
                                JSONObject jresponseData = jObject.optJSONObject("data");

                                String status = jResponseInfo.optString("status");
                                String message = jResponseInfo.optString("message");

                                if (status.equals("200") && jresponseData != null) {

                                    String dpName = jresponseData.optString("dp_name");
                                    String urlParam = jresponseData.optString("url_param");
                                    String title = jresponseData.optString("title");

                                    PageNavigator.navigate(dpName, urlParam, SelectYourIssueActivity.this, title, "");

                                } else if (status.equals("300") || status.equals("400")) {
                                    BaseActivity.showToast(SelectYourIssueActivity.this, message);
                                }

                            }
                        } catch (JSONException e) {
                            // Parse failures are logged with a null session id, and the user sees
                            // no message.
                            e.printStackTrace();
                            try {
                                errorlog.logError(e, null, "SelectBrandsActivity.java",
                                        "rightmoreBrandsApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            // On a network or HTTP error only the dialog is dismissed, and the user gets no
            // message.
            @Override
            public void onErrorResponse(VolleyError error) {

                dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                String token = authHeader;
                params.put("Authorization", "" + token + "");
                return params;
            }
        };

        getRequestQueue().add(request);
    }


}
