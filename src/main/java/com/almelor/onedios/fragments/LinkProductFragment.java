/*
 * Loads the user's cart orders for one item through a GraphQL viewcart query, and links a product
 * by sending a GET to a URL the caller supplies. onCreate first reads the user id and a "Bearer
 * "-prefixed token from the session store and takes the item id from the "itemId" extra. It then
 * builds the header and either calls loadLinkedProducts or shows the network dialog, whose retry
 * callback calls it once a connection exists. The viewcart reply is handled by
 * LinkProductResponseHandler and LinkProductDismissListener, while linkProduct handles its own
 * reply inline. Both requests read userId or accessToken, so onCreate must have run before either
 * is sent.
 */
package com.almelor.onedios.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.security.NetworkSecurityPolicy;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import com.almelor.onedios.R;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.util.HeaderUtils;
import listeners.BackTouchListener;
import app.listeners3.LinkProductAuthRequest;
import app.listeners3.LinkProductDismissListener;
import app.listeners3.LinkProductResponseHandler;
import app.listeners3.LinkProductRetryPolicy;
import app.model2.SearchResult;
import navigation.ActivityNavigator;
import app.navigation.PreferenceStore;
import app.theme.BackgroundTinter;
import com.android.volley.toolbox.StringRequest;
import app.http.RequestQueueFactory;
import couponcode.ui.AppUtils;
import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkProductFragment extends BaseActivity {
    public final ArrayList<SearchResult> linkedItems = new ArrayList<>();
    public RecyclerView linkProductList;
    public Animation pendulumAnimation;
    public ErrorLogger errorReporter;

    /**
     * Both are set in onCreate: accessToken already carries the "Bearer " prefix and goes straight
     * into the Authorization header, and userId is written unquoted into the query text.
     */
    public String accessToken, userId;
    public AppPreferences sessionStore;
    /**
     * Set only when the "itemId" extra is present; otherwise it stays null and string
     * concatenation writes the text null into the query.
     */
    public String itemId;

    public LinearLayout headerBgLayout, mainLayout, headerTitleLayout, backButtonLayout, sadProductsLayout;
    public ImageView pendulumImage;
    public TextView headerTitle;
    public NetworkDialog networkDialog;
    /**
     * A new dialog is created on each linkProduct call; the success listener, the error listener
     * and the retry policy each dismiss it.
     */
    public ProgressDialog progressDialog14;
    public String reservedText, reservedTextSecond;

    /**
     * Builds the query text, URL-encodes all of it into the query parameter, shows the progress
     * dialog, then queues an authorized request whose handlers receive this activity. The network
     * dialog's retry callback also calls this method.
     */
    public void loadLinkedProducts() {
        try {
            // Ids go in as bare GraphQL values. For example, userId 7 and itemId 3 give "query {
            // viewcart(user: 7 item_id: 3 " followed by the common params.
            String getProductUrl = "query { viewcart(user: " + userId + " item_id: " + itemId + " "
                    + GraphqlQueryBuilder.commonParams
                    + ") { items { orders { id no serial_no purchase_date warrantyleft detail { product { name cover sku } } } id warranty_product { id } } } }";
            logDebug("viewcart_api", getProductUrl);
            getProductUrl = "https://www.shop.example/integration-api-center/graphql?query="
                    + URLEncoder.encode(getProductUrl, "UTF-8");

            showProgressDialog(this);
            LinkProductAuthRequest request = new LinkProductAuthRequest(this, getProductUrl, new LinkProductResponseHandler(this), new LinkProductDismissListener(this));
            RequestQueueFactory.newRequestQueue(this).add(request);
            request.setRetryPolicy(new LinkProductRetryPolicy(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                // The method label sent with the report is "createView". If the report itself
                // throws, that exception is only printed.
                errorReporter.logNetworkError(e, this.userId, "LinkProductFragment", "createView");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The URL is used exactly as given; no encoding is added here.
     */
    public void linkProduct(String buttonUrl) {
        progressDialog14 = new ProgressDialog(LinkProductFragment.this);
        // Touches outside cannot close the dialog, so it stays up until one of the three dismiss
        // paths runs.
        progressDialog14.setCanceledOnTouchOutside(false);
        progressDialog14.show();
        StringRequest cacheStringRequest = new StringRequest(Request.Method.GET, buttonUrl,
                response -> {
                    logDebug("viewCartLinkProduc", response);

                    progressDialog14.dismiss();

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String status, message;

                        // An "errors" array takes precedence: only the toast is shown and "data"
                        // is never read.
                        if(jsonObject.optJSONArray("errors") !=null) {
                            showToast(getApplicationContext(), "Internal server error");

                        } else {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // getJSONObject throws JSONException when "data" or "cartLinkProduct"
                            // is missing. The catch below logs the error and shows the user
                            // nothing.
                            JSONObject cartLinkProduct = data.getJSONObject("cartLinkProduct");
                            status = cartLinkProduct.optString("status");
                            message = cartLinkProduct.optString("message");

                            // optString turns a numeric 200 into "200", so a string or a number
                            // both match. A missing status gives "", which falls to the else
                            // branch and toasts the message, possibly an empty one.
                            if (status.equals("200")) {

                                showToast(LinkProductFragment.this, message);
                                Intent i = new Intent();
                                i.putExtra("Refresh", "entity_id");
                                // The result and the Refresh preference are both written before
                                // ActivityNavigator.close, so they are already in place when the
                                // screen closes.
                                LinkProductFragment.this.setResult(RESULT_OK, i);
                                PreferenceStore.setPreference(LinkProductFragment.this, "Refresh", "Refresh");
                                ActivityNavigator.close(LinkProductFragment.this);
                            } else {
                                showToast(LinkProductFragment.this, message);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logNetworkError(e, userId, "LinkProductFragment", "viewCartLinkedProductApi");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }

                }, volleyError -> {
            // Only a missing connection produces a message. Server errors or timeouts while online
            // just close the dialog.
            progressDialog14.dismiss();

            boolean _havingInternet = false;
            // Any exception from the connectivity lookup is swallowed and leaves _havingInternet
            // false, so the no-internet toast still shows.
            try {
                ConnectivityManager connectivityManager
                        = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null) { // connected to the internet
                    if (activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                        // internet available
                        _havingInternet = true;
                    }
                }
            } catch (Exception ignored) {

            }

            if (!_havingInternet) {
                showToast(LinkProductFragment.this, "No Internet Connection");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<>();
                // accessToken already holds the "Bearer " prefix, so the header value is complete
                // as passed.
                HeaderUtils.putHeader(new StringBuilder(""), accessToken, "", map, "Authorization");
                return map;
            }
        };
        RequestQueueFactory.newRequestQueue(this).add(cacheStringRequest);
        // Both policy values are 50000. retry closes the dialog and throws the error, so the
        // request is not retried.
        cacheStringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                progressDialog14.dismiss();
                throw error;
            }
        });
    }

    /**
     * The session store must exist before errorReporter and accessToken, and userId and
     * accessToken must be set before the first load, because the query and the headers read them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_link_product);
        applyStatusBarColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
        }
        sessionStore = new AppPreferences(this);
        errorReporter = new ErrorLogger(this, sessionStore);
        accessToken = AuthHeaders.withAccessToken(sessionStore, new StringBuilder("Bearer "));
        sessionStore.setOrderNo("Order");
        userId = sessionStore.getId();

        Bundle bundle = getIntent().getExtras();
        if (bundle.getString("itemId") != null) {
            itemId = bundle.getString("itemId");
        }
        logDebug("itemidhere", itemId);
        headerBgLayout = findViewById(R.id.headerBg_);
        mainLayout = findViewById(R.id.linkPrdMain_LL);
        linkProductList = findViewById(R.id.linkProductRv);
        backButtonLayout = findViewById(R.id.headerbackImg);
        headerTitle = findViewById(R.id.header_tv);
        backButtonLayout.setVisibility(View.VISIBLE);
        headerTitleLayout = findViewById(R.id.LL_header_tv);
        headerTitleLayout.setVisibility(View.VISIBLE);
        headerTitleLayout.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.linkproduct);
        sadProductsLayout = findViewById(R.id.linkSad_products);
        pendulumImage = findViewById(R.id.imgpendulam2);
        pendulumAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);

        BackgroundTinter.apply(sessionStore, this.mainLayout);
        BackgroundTinter.apply(sessionStore, this.headerBgLayout);
        AppUtils.applyTextColor(sessionStore, this.headerTitle);

        backButtonLayout.setOnTouchListener(new BackTouchListener(this));

        // The dialog is dismissed only after a connected retry has started the load. While still
        // offline it stays open and a toast is shown, so the user can retry as often as needed.
        networkDialog = new NetworkDialog(this, progressDialog, () -> {
            if (isNetworkConnected()) {
                loadLinkedProducts();
                networkDialog.dialog.dismiss();
            } else {
                showCenteredToast(LinkProductFragment.this, getString(R.string.Internetcheck));
            }
        });

        if (isNetworkConnected()) {
            loadLinkedProducts();
        } else {
            networkDialog.showInternetDialog();
            showCenteredToast(this, getString(R.string.Internetcheck));
        }
    }

    /**
     * Leaves through the same ActivityNavigator.close path as a successful link, but sets no
     * result.
     */
    @Override
    public void onBackPressed() {
        ActivityNavigator.close(this);
    }


}
