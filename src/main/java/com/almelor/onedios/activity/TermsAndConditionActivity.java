/*
 * Fetches terms entries from GraphqlQueryBuilder.termsUrl with a Volley GET. Each element of
 * data.banners becomes a SearchResult, with name as title and content as type, and FaqAdapter
 * shows them in a RecyclerView. When offline, NetworkDialog is shown, and its retry callback
 * repeats the load once connectivity returns. Header and background colours come from the hex
 * strings stored in AppPreferences, and the status bar from MainActivity.headerColor. The back key
 * and the header back button both leave through ActivityNavigator.goBack.
 */
package com.almelor.onedios.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.FaqAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.model2.SearchResult;
import com.android.volley.Request;
import navigation.ActivityNavigator;

import com.almelor.onedios.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TermsAndConditionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Never cleared here; each parsed response appends to it before a new adapter is built over
     * it.
     */
    public final ArrayList<SearchResult> termItems = new ArrayList<>();
    public RecyclerView termsList;
    public FaqAdapter termsAdapter;
    public AppPreferences prefs;
    public NetworkDialog loadingDialog;
    public String userId;
    public LinearLayout headerTextLayout, headerBgLayout, termsBgLayout, backButton;
    public ImageView backArrow;
    public TextView headerTitle;
    public ErrorLogger apiHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fragment_terms_and_condition);
        applyStatusBarColor();
        prefs = new AppPreferences(getApplicationContext());
        apiHelper = new ErrorLogger(getApplicationContext(), prefs);
        // Retry reloads and closes the dialog only when the connectivity check passes; otherwise
        // it shows a toast and the dialog stays open.
        loadingDialog = new NetworkDialog(TermsAndConditionActivity.this, null, new NetworkDialog.RetryCallback() {
            @Override
            public final void onRetry() {
                if (isNetworkConnectedCached()) {
                    loadTerms(GraphqlQueryBuilder.termsUrl);
                    loadingDialog.dialog.dismiss();
                } else {
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
            }
        });
        // Loading starts before the list view is bound below; Volley delivers the response on the
        // main thread after onCreate returns, so termsList is set by then.
        if (isNetworkConnectedCached()) {
            loadTerms(GraphqlQueryBuilder.termsUrl);
        } else {
            loadingDialog.showInternetDialog();
            showToast(TermsAndConditionActivity.this, getString(R.string.Internetcheck));
        }
        // Read here but used only by the error logging inside the response callback, which runs
        // later.
        userId = prefs.getId();
        prefs.getAccessToken();
        TextView textView = (TextView) findViewById(R.id.termNConditionTv);

        backButton = (LinearLayout) findViewById(R.id.headerbackImg);
        headerTitle = (TextView) findViewById(R.id.header_tv);
        headerTextLayout = (LinearLayout) findViewById(R.id.LL_header_tv);
        headerBgLayout = (LinearLayout) findViewById(R.id.headerBg_);
        termsBgLayout = (LinearLayout) findViewById(R.id.bgtermsCon);
        headerTextLayout.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.termsAndConditionTerms);
        backArrow = (ImageView) findViewById(R.id.backarrowCom);
        headerTitle.setVisibility(View.VISIBLE);
        termsList = findViewById(R.id.recyclerViewTerm);
        backButton.setOnClickListener(this);
        // Color.parseColor throws on a malformed hex string; the first failure skips the remaining
        // colour calls, and those views keep their layout colours.
        try {
            headerBgLayout.setBackgroundColor(Color.parseColor(prefs.getHeaderBg()));
            termsBgLayout.setBackgroundColor(Color.parseColor(prefs.getHeaderBg()));
            headerTitle.setTextColor(Color.parseColor(prefs.getHeaderTv()));
            backArrow.setColorFilter(Color.parseColor(prefs.getHeaderTv()));
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public final void applyStatusBarColor() {
        String statusBarColor= MainActivity.headerColor;
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(statusBarColor));
    }



    /**
     * Shows progress, then parses the GET response on success; a network error only dismisses the
     * progress, with no message.
     */
    public final void loadTerms(String url) {
        showProgressDialog(TermsAndConditionActivity.this);
        CacheStringRequest jsonObjReq = new CacheStringRequest(Request.Method.GET, url, result -> {
            String response = result;
            try {
                logDebug("responsetemscon", response);
                JSONObject obj = new JSONObject(response);

                // A GraphQL "errors" array means the query failed, so nothing is parsed and a
                // generic toast is shown.
                JSONArray errors = obj.optJSONArray("errors");
                if (errors != null) {
                    dismiss();
                    showToast(getApplicationContext(), "Internal server error");
                } else {
                    // getJSONObject and getJSONArray throw JSONException when "data" or "banners"
                    // is absent, which the catch below logs through ErrorLogger.
                    JSONArray banners = obj.getJSONObject("data").getJSONArray("banners");
                    dismiss();
                    // Each banner becomes one row; for example {"name":"Returns","content":"..."}
                    // gives title "Returns" with the content as its body text.
                    for (int index = 0; index < banners.length(); ++index) {
                        JSONObject object = banners.getJSONObject(index);
                        SearchResult searchResult = new SearchResult();
                        searchResult.type = object.optString("content");
                        searchResult.title = object.optString("name");
                        termItems.add(searchResult);
                    }

                    // A fresh FaqAdapter is set on every successful load.
                    termsAdapter = new FaqAdapter(getApplicationContext(), termItems);
                    termsList.setAdapter(termsAdapter);
                    termsAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    apiHelper.logError(e, userId, "TermsandConditioActivity.java", "termAndConditionApi");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        }, volleyError -> dismiss());
        // A new request queue is created for each call.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(jsonObjReq);
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(TermsAndConditionActivity.this);
    }

    @Override
    public void onClick(View view) {
        // Only the header back button is registered with this listener.
        switch (view.getId()) {
            case R.id.headerbackImg:
                ActivityNavigator.goBack(TermsAndConditionActivity.this);
                break;
        }
    }


}
