/*
 * Shows one order's product and its purchased warranties. onCreate binds the header and product
 * views and reads order_no from the intent and the user id and token from AppPreferences. It then
 * loads the "Warranty" URL from GraphqlQueryBuilder.buildOrderUrl, or shows NetworkDialog, whose
 * retry repeats that call. loadWarranties sends a Volley GET and reads the first element of
 * data.order. The product header is filled from the product when sku is not "null", otherwise from
 * brand and category. Each purchased warranty becomes one WarrantyAdapter row. Touching the header
 * back button or pressing back leaves through ActivityNavigator.goBack.
 */
package com.almelor.onedios.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.WarrantyAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.model2.SearchResult;
import app.util.HeaderUtils;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import navigation.ActivityNavigator;

import com.almelor.onedios.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.drawable.Drawable;

public class Warranties extends BaseActivity {
    /**
     * Appended to on each response and never cleared here.
     */
    public final ArrayList<SearchResult> warrantyItems = new ArrayList<>();
    public NetworkDialog loadingDialog;
    public RecyclerView warrantyList;
    public AppPreferences prefs;
    public String userId;
    public LinearLayout headerBack;
    public TextView headerTitle;
    public TextView modelNoView;
    public TextView productNoView;
    public TextView productNameView;
    public TextView warrantyLeftView;
    public ImageView productImage;
    /**
     * Built once in onCreate, e.g. token "abc" gives "Bearer abc", and given to HeaderUtils under
     * the name "Authorization" for each request.
     */
    public String bearerToken;
    public ErrorLogger apiHelper;
    public String orderNo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warranties);
        prefs = new AppPreferences(getApplicationContext());
        apiHelper = new ErrorLogger(getApplicationContext(), prefs);
        bearerToken = "Bearer " + prefs.getAccessToken();
        userId = prefs.getId();
        warrantyList = (RecyclerView) findViewById(R.id.yourMywarraties);
        headerBack = (LinearLayout) findViewById(R.id.headerbackImg);
        headerTitle = (TextView) findViewById(R.id.header_tv);
        LinearLayout headerBG = (LinearLayout) findViewById(R.id.LL_header_tv);
        headerBG.setVisibility(View.VISIBLE);
        headerBack.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.VISIBLE);
        headerTitle.setText("My Warranties");
        modelNoView = (TextView) findViewById(R.id.ModelNoPdWarranty);
        productNoView = (TextView) findViewById(R.id.productNoWarranty);
        productNameView = (TextView) findViewById(R.id.productNameWarranty);
        warrantyLeftView = (TextView) findViewById(R.id.warrantleftProductwarranty);
        productImage = (ImageView) findViewById(R.id.imageProductWarranty);

        // Navigation runs on the first touch event the button receives, usually ACTION_DOWN,
        // rather than on a completed click; returning false leaves the event unconsumed.
        headerBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                ActivityNavigator.goBack(Warranties.this);
                return false;
            }
        });

        // Null when the intent has no "order_no" extra; it is passed to buildOrderUrl unchanged.
        this.orderNo = getIntent().getStringExtra("order_no");
        BaseActivity.logDebug("ddgkyud", orderNo);
        BaseActivity.logDebug("lglviuj", userId);

        loadingDialog = new NetworkDialog(Warranties.this, null, new NetworkDialog.RetryCallback() {
            @Override
            public final void onRetry() {
                // Same query as onCreate; an exception while building or queuing it is logged
                // under the tag "InternetDailog", and the dialog is dismissed either way.
                if (isNetworkConnectedCached()) {
                    try {
                        loadWarranties(GraphqlQueryBuilder.buildOrderUrl(null,0,userId, orderNo
                                , "Warranty", null , ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            apiHelper.logError(e, userId, "Warranties.java", "InternetDailog");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }
                    loadingDialog.dialog.dismiss();
                } else {
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
            }
        });
        if (isNetworkConnectedCached()) {
            try {
                loadWarranties(GraphqlQueryBuilder.buildOrderUrl(null,0,userId, orderNo
                        , "Warranty", null , ""));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    apiHelper.logError(e, userId, "Warranties.java", "onCreate");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            loadingDialog.showInternetDialog();
            // Unlike the retry path, this toast shows the string resource's entry name rather than
            // its text.
            showToast(Warranties.this, getResources().getResourceEntryName(R.string.Internetcheck));
        }
    }

    /**
     * Shows progress and queues a GET; on success it fills the product header from the first order
     * and the list from that order's purchased warranties.
     */
    public final void loadWarranties(String urlOrders) {
        showProgressDialog(Warranties.this);
        List<SearchResult> searchResults = new ArrayList<>();
        // A request failure closes the progress and names the connection.
        CacheStringRequest jsonObjReq = new CacheStringRequest(Request.Method.GET, urlOrders, result -> {
            String response = result;
            logDebug("salesorderRes", response);
            // Progress closes before any parsing, so it is gone even on a server error or an empty
            // order list.
            dismiss();
            try {
                JSONObject obj = new JSONObject(response);
                JSONArray errors = obj.optJSONArray("errors");
                if (errors != null) {
                    showToast(getApplicationContext(), "Internal server error");
                } else {
                    JSONArray orders = obj.optJSONObject("data").optJSONArray("order");
                    // Only the first order is used; when the array has no first element this
                    // returns and leaves every view as laid out.
                    JSONObject orderObject = orders.optJSONObject(0);
                    if (orderObject == null) {
                        return;
                    }
                    String orderid = orderObject.optString("no");

                    /*data/order/detail/brand/name*/
                    JSONObject detailObject = orderObject.optJSONObject("detail");
                    // Brand, category and product values are all read up front because the header
                    // uses either the product or the brand and category, chosen by sku below.
                    String brandName = detailObject.optJSONObject("brand").optString("name");
                    /*data/order/detail/brand_category*/
                    JSONObject brandCategoryObject = detailObject.optJSONObject("brand_category");
                    String brandcategoryName = brandCategoryObject.optString("name");
                    String category_cover = brandCategoryObject.optString("cover");

                    /*data/order/detail/product*/
                    JSONObject productObject1 = detailObject.optJSONObject("product");
                    String product_name = productObject1.optString("name");
                    String product_cover = productObject1.optString("cover");
                    String sku = productObject1.optString("sku");

                    // Kept as text; "" or "-1" hides the warranty-left label further down.
                    String warrantyleft = orderObject.optString("warrantyleft");
                    JSONArray warranties = orderObject.optJSONArray("purchased_warranties");
                    // Without a "purchased_warranties" array no adapter is set and the connection
                    // toast is shown, but the product header is still filled below.
                    if (warranties == null) {
                        showToast(Warranties.this, getString(R.string.Internetcheck));
                    } else {
                        // Each warranty reuses SearchResult fields: the sales order number goes to
                        // title, and from the first details entry the product name goes to type,
                        // cover URL to address, warranty_in_months to state and amount to city.
                        for (int index = 0; index < warranties.length(); ++index) {
                            JSONObject warrantyObject = warranties.optJSONObject(index);
                            JSONObject salesOrderObject = warrantyObject.optJSONObject("salesOrder");
                            SearchResult searchResult = new SearchResult();
                            searchResult.title = salesOrderObject.optString("order_no");
                            JSONArray details = salesOrderObject.optJSONArray("details");
                            JSONObject detailsObject = details.optJSONObject(0);
                            JSONObject mail = detailsObject.optJSONObject("product");
                            searchResult.type = mail.optString("name");
                            searchResult.address = mail.optString("cover");
                            searchResult.state = mail.optString("warranty_in_months");
                            searchResult.city = detailsObject.optString("amount");
                            warrantyItems.add(searchResult);
                        }
                        BaseActivity.logDebug("dddddas", String.valueOf(warrantyItems.size()));
                        WarrantyAdapter warrantyAdapter = new WarrantyAdapter(warrantyItems, getApplicationContext());
                        warrantyList.setAdapter(warrantyAdapter);
                    }

                    // For example "45" shows "Warranty left: 45 days", while "" or "-1" hides the
                    // label.
                    if (warrantyleft.equals("") || warrantyleft.equals("-1")) {
                        warrantyLeftView.setVisibility(View.GONE);
                    } else {
                        warrantyLeftView.setVisibility(View.VISIBLE);
                        warrantyLeftView.setText("Warranty left: " + warrantyleft + " days");
                    }
                    productNoView.setText(orderid);
                    // Android's optString returns the text "null" for a JSON null; in that case
                    // the header reads "brand - category", e.g. "X - Y", the model number is blank
                    // and the category cover is loaded.
                    if (!sku.equals("null")) {
                        productNameView.setText(product_name);
                        modelNoView.setText("Model No: " + sku);
                        // The progress animation drawable serves as both the placeholder while
                        // loading and the image shown if loading fails.
                        RequestBuilder<Drawable> imageRequestBuilder=Glide.with(getApplicationContext()).load(product_cover).placeholder(R.drawable.progress_animation);
                        imageRequestBuilder.error(R.drawable.progress_animation).into(productImage);

                    }else {
                        productNameView.setText(brandName +" - "+ brandcategoryName);
                        modelNoView.setText("Model No: ");
                        RequestBuilder<Drawable> imageRequestBuilder=Glide.with(getApplicationContext()).load(category_cover).placeholder(R.drawable.progress_animation);
                        imageRequestBuilder.error(R.drawable.progress_animation).into(productImage);

                    }

                }
            } catch (JSONException e) {
                // Parse failures are logged through ErrorLogger with this file and the tag
                // "salespurWarrantysApi"; views already set keep their values.
                e.printStackTrace();
                try {
                    apiHelper.logError(e, userId, "Warranties.java", "salespurWarrantysApi");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

            }
        }, error -> {
            dismiss();
            showToast(Warranties.this, getString(R.string.Internetcheck));
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                HeaderUtils.appendHeader(new StringBuilder(""), bearerToken, "", headers, "Authorization");
                return headers;
            }
        };
        // A new request queue is created for every load.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(jsonObjReq);
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(Warranties.this);
    }



}
