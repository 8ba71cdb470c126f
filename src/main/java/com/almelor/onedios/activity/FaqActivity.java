/*
 * Presents the FAQ screen in two ways at once: a WebView that loads the storefront's faqs page,
 * and a RecyclerView filled from a JSON banners request made by loadFaqs. onCreate configures the
 * WebView, builds a NetworkDialog whose retry callback calls loadFaqs again, and styles the header
 * from AppPreferences. When the cached connectivity check passes, it then starts both
 * faqService.loadFaqs(userId) and loadFaqs with GraphqlQueryBuilder.faqsApiUrl. loadFaqs appends
 * each parsed entry to the shared faqItems list and installs a new FaqAdapter over it, using
 * FaqRetryPolicy so a failed request is not retried.
 */
package com.almelor.onedios.activity;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters2.FaqAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.FaqBannerActivity;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.listeners2.FaqBackClickListener;
import app.listeners2.FaqWebViewClient;
import app.model2.SearchResult;
import navigation.ActivityNavigator;
import app.search.listeners.AppHelpers;
import app.theme.BackgroundTinter;

import couponcode.ui.AppUtils;

import com.android.volley.Request;
import com.android.volley.Response;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.VolleyError;

public class FaqActivity extends BaseActivity {

    public AppPreferences session;
    public ErrorLogger errorReporter;
    public WebView webView;
    public FaqBannerActivity faqService;
    public TextView headerTextView;
    public LinearLayout headerBackLayout, headerBgLayout, faqLayout;
    public ImageView backArrow;
    public RecyclerView faqRecycler;


    /**
     * faqItems is final and never cleared, so every successful loadFaqs response adds its entries
     * after those of earlier calls.
     */
    public final ArrayList<SearchResult> faqItems = new ArrayList<>();
    public String userId;
    public NetworkDialog loadingHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.faq_fragment_layout);
        applyStatusBarColor();
        webView = findViewById(R.id.web_view);
        session = new AppPreferences(getApplicationContext());
        errorReporter = new ErrorLogger(getApplicationContext(), session);
        // FaqBannerActivity is built here as a helper over the application context, not started as
        // a screen; its loadFaqs(userId) runs separately from this class's own loadFaqs.
        faqService = new FaqBannerActivity(getApplicationContext());
        userId = session.getId();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.getSettings().setJavaScriptEnabled(true);



        // setAppCacheEnabled was removed from WebSettings at API 33, so on older devices it is
        // looked up by reflection, which also lets this compile against newer SDKs; any reflection
        // failure is only logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {
                // Access deprecated method using reflection if needed
                Method setAppCacheEnabled = WebSettings.class.getMethod("setAppCacheEnabled", boolean.class);
                setAppCacheEnabled.invoke(webView.getSettings(), true);
            } catch (Exception e) {
                Log.e("FaqActivity", "Error setting deprecated WebView cache option", e);
            }
        } else {
            // Use the default cache mode
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setJavaScriptEnabled(true);


        webView.clearView();
        webView.measure(100, 100);

        // Wide viewport with overview mode makes the page lay out at its own declared width and
        // start zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.setWebViewClient(new FaqWebViewClient(this));
        // The page loads right away, whatever the connectivity check below decides for the banner
        // request.
        webView.loadUrl("https://www.storefront.example/faqs");
        session.getAccessToken();
        // When the connection is back the retry reruns loadFaqs and dismisses the dialog even if
        // loadFaqs threw, logging that exception against the user id; offline it only shows a
        // centered toast.
        this.loadingHelper =        new NetworkDialog(this, null, new NetworkDialog.RetryCallback() {
            @Override
            public  void onRetry() {

                FaqActivity activity = FaqActivity.this;

                if (activity.isNetworkConnectedCached()) {
                    try {
                        activity.loadFaqs(GraphqlQueryBuilder.faqsApiUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            activity.errorReporter.logError(e, activity.userId, "FaqActivity.java", "onCreate");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }

                    activity.loadingHelper.dialog.dismiss();

                } else {
                    showCenteredToast(activity.getApplicationContext(), activity.getString(R.string.Internetcheck));
                }
            }
        });
        TextView termConditionsButton = findViewById(R.id.termNConditionTv);

        headerTextView = findViewById(R.id.header_tv);
        LinearLayout headerLayout = findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        backArrow = findViewById(R.id.backarrowCom);
        headerBgLayout = findViewById(R.id.headerBg_);
        headerBackLayout = findViewById(R.id.headerbackImg);
        faqLayout = findViewById(R.id.faqLL);

        headerBackLayout.setVisibility(View.VISIBLE);
        headerTextView.setVisibility(View.VISIBLE);


        headerTextView.setText(R.string.fAq);
        faqRecycler = findViewById(R.id.recyclerViewFaq);
        BackgroundTinter.applyBackground(session, headerBgLayout);
        BackgroundTinter.applyBackground(session, faqLayout);
        AppUtils.applyTextColor(session, headerTextView);
        AppHelpers.applyColorFilter(session, backArrow);
        headerBackLayout.setOnClickListener(new FaqBackClickListener(this));
        if (isNetworkConnectedCached()) {
            try {
                // faqService.loadFaqs can throw UnsupportedEncodingException, which is logged
                // through errorReporter with fixed file and method names.
                faqService.loadFaqs(userId);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userId, "FaqActivity.java", "onCreate");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            loadingHelper.showInternetDialog();

        }
        if (isNetworkConnectedCached()) {
            try {
                // The banner list is fetched independently of the faqService call above, so one
                // can succeed while the other fails.
                loadFaqs(GraphqlQueryBuilder.faqsApiUrl);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userId, "FaqActivity.java", "onCreate");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            loadingHelper.showInternetDialog();
        }

    }  @Override
    public final void onBackPressed() {
        ActivityNavigator.navigateBack(this);
    }
    private void loadFaqs(String url) {


        // The progress dialog opened here is closed by dismiss() in both the success and error
        // listeners; on success it closes before parsing, so a parse failure does not leave it
        // open.
        showProgressDialog(this);
        CacheStringRequest postRequest = new CacheStringRequest(Request.Method.GET, url, new Response.Listener() {

            @Override
            public void onResponse(Object response) {

                logDebug("responceFaqs", (String) response);

                JSONObject jsonObject;
                JSONObject datString;
                JSONArray jsonArray;
                try {
                    dismiss();
                    jsonObject = new JSONObject((String) response);
                    // A top-level "errors" array means the server rejected the query; only a
                    // response without it is read as data.banners, otherwise a toast reports an
                    // internal server error.
                    if (!(jsonObject.optJSONArray("errors") != null)) {
                        datString = jsonObject.getJSONObject("data");
                        jsonArray = datString.getJSONArray("banners");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Each banner's name becomes the item's title and its content becomes
                            // type; optString does not throw for a missing key.
                            JSONObject obj = jsonArray.optJSONObject(i);
                            SearchResult faqs = new SearchResult();
                            faqs.title = String.valueOf(obj.optString("name"));
                            faqs.type = String.valueOf(obj.optString("content"));
                            faqItems.add(faqs);

                        }
                        logDebug("faqs", String.valueOf(faqItems.size()));
                        // A new adapter is set after every response over the whole accumulated
                        // list; two successful calls with three banners each show six rows.
                        FaqAdapter adapter = new FaqAdapter(getApplicationContext(), faqItems);
                        faqRecycler.setAdapter(adapter);
                    } else {
                        showToast(getApplicationContext(), "Internal server error");
                    }
                } catch (JSONException e) {
                    // A missing "data" object or "banners" array makes the get calls throw
                    // JSONException, which is logged here; entries added before the throw stay in
                    // faqItems.
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "FaqActivity.java", "faqApi");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }


                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only closes the progress dialog; no message is shown and the
                // list is left unchanged.
                dismiss();
            }
        });
        // The request goes into a fresh queue built from the application context.
        RequestQueueFactory.newRequestQueue(this.getApplicationContext()).add(postRequest);
        // 25 second timeout for the FAQ request
        postRequest.setRetryPolicy(new FaqRetryPolicy());
    }



}
