/*
 * Builds and shows one order's detail screen as a list of sections, each holding rows of name,
 * value, cover, link parameters and a next-step flag. onCreate reads the token, user id and
 * destination from stored preferences, binds the views, then calls fetchOrderDetails if the
 * network check passes. fetchOrderDetails sends an authorised GET, parses the response into
 * ServiceOptions with nested ServiceDetails, and hands the shared products list to
 * setupRecyclerView for the first page. Later pages are collected in pageProducts and appended. A
 * filter screen returning to onActivityResult resets the page state and fetches again.
 */
package com.almelor.onedios.Product_OrderNewDetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import com.android.volley.toolbox.StringRequest;
import app.http.RequestQueueFactory;
import app.model2.ServiceDetails;
import app.model2.ServiceOptions;
import app.orderdetail.ProductAdapter;
import app.orderdetail.listeners.OrderDetailClickListener;
import app.orderdetail.listeners.OrderDetailRetryListener;
import app.orderdetail.listeners.OrderDetailScrollListener;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;

import couponcode.ui.AppUtils;

import app.theme.BackgroundTinter;

import app.util.HeaderUtils;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import app.navigation.ProductNavigator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import navigation.ActivityNavigator;

/**
 * Holds all screen state in public fields so that the adapter, the click, retry and scroll
 * listeners and the static setupRecyclerView can reach them through the activity they are given.
 */
public class OrderNewdetail_Activity extends BaseActivity {
    
    /**
     * Created only in setupRecyclerView, so it stays null until a first-page response has been
     * parsed; a later page calls notifyDataSetChanged on it.
     */
    public ProductAdapter productsAdapter;
    public AppPreferences sessionManager;
    public ErrorLogger errorReporter;
    public GridLayoutManager gridLayoutManager;

    public LinearLayout emptyStateLayout;
    public ImageView loaderImage;
    public Animation pendulumAnimation;
    public TextView filterQtyText;
    public RelativeLayout mainLayout;
    public LinearLayout headerBgLayout;
    public ImageView backArrowImage;

    /**
     * The list the adapter is built over; page-one sections go straight in and later pages are
     * appended, so it must be cleared before any fresh page-one load, as onCreate and
     * onActivityResult do.
     */
    public final ArrayList<ServiceOptions> products = new ArrayList<>();
    /**
     * Scratch list for a page after the first; it is cleared at the start of each response and
     * then appended whole to products.
     */
    public final ArrayList<ServiceOptions> pageProducts = new ArrayList<>();
    /**
     * Replaced by the "filter_first_key" extra in onActivityResult; nothing else here reads it.
     */
    public ArrayList<String> filterFirstKeys = new ArrayList<>();
    public LinearLayout paginationLayout;
    public RecyclerView productsRecyclerView;

    /**
     * Fixed as the empty string, so the mode check in the response handler never equals "0" and
     * the empty-state choice rests on products alone.
     */
    public final String mode = "";
    public String authToken, userId;
    public String filterUrl = "";
    /**
     * Not read or changed in this class.
     */
    public Boolean isLoading = Boolean.valueOf(false);
    public TextView productCountText;
    public LinearLayout backArrowLayout;
    public int totalCount = 0;
    public int offset = 0;
    public int retryCount = 0;
    /**
     * Page requested from the server; values of 1 or less send parsed sections into products and
     * replace the adapter, larger values go through pageProducts and an append.
     */
    public int pageNumber = 1;

    /**
     * Zero means show a progress dialog before the request and dismiss it on response or error;
     * any other value skips both, for loads that must not block the screen.
     */
    public int refreshFlag = 0;
    public boolean isFiltered = false;
    public NetworkDialog filterHelper;
    /**
     * Filter description from the filter screen's result; it is stored and logged but not put into
     * the request.
     */
    public String filters;
    /**
     * Order matters here: preferences and the error logger must exist before the token and
     * destination are read, and every view, the animation and the NetworkDialog must be bound
     * before fetchOrderDetails runs, because its response handler writes to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ordernewdetail_activity);

        applyStatusBarColor();

        sessionManager = new AppPreferences(this);
        errorReporter = new ErrorLogger(this, sessionManager);

        // The header value is "Bearer " followed by the stored token, e.g. token abc gives "Bearer
        // abc", later sent as Authorization.
        String authKey = "Bearer ";
        authToken = authKey + sessionManager.getAuthToken();
        userId = sessionManager.getId();
        sessionManager.getPincode();
        sessionManager.getAddressId();

        // One span with orientation 0, which is RecyclerView.HORIZONTAL, and not reversed, so the
        // sections lie in a single horizontal row.
        gridLayoutManager = new GridLayoutManager(this, 1, 0, false);

        // The stored destination is the starting filter part of the request URL until a filter
        // result replaces it.
        filterUrl = sessionManager.getDestination();
        Log.d("getProducDestination", filterUrl);
        new MainActivity().currentTab = -1;
        products.clear();


        // Read the extras of the intent that started this activity
        getIntent().getExtras();

        logDebug("keydfgv", "MODEL"+1);

        productCountText = findViewById(R.id.productCount);

        emptyStateLayout = findViewById(R.id.sad_products_row);
        loaderImage = findViewById(R.id.imgpendulam_row);
        paginationLayout = findViewById(R.id.paginationProBarLL_row);
        productsRecyclerView = findViewById(R.id.products_Rv_row);

        LinearLayout headerProductLayout = findViewById(R.id.headerproductLL);
        headerProductLayout.setVisibility(View.VISIBLE);

        backArrowLayout = (LinearLayout) findViewById(R.id.productBackArrow);
        mainLayout = (RelativeLayout) findViewById(R.id.prdfragmentMain_row);
        headerBgLayout = (LinearLayout) findViewById(R.id.headerBg_);
        backArrowImage = (ImageView) findViewById(R.id.prdFragmtBackArrow);

        TextView cardBadge = findViewById(R.id.Card_badge);
        LinearLayout cardNotificationBell = findViewById(R.id.Card_notificationBell);

        AppUtils.applyBackgroundColor(sessionManager, mainLayout);
        BackgroundTinter.tintBackground(sessionManager, headerBgLayout);
        AppUtils.applyTextColor(sessionManager, productCountText);

        // Color.parseColor throws IllegalArgumentException if the stored header colour is not a
        // parsable colour string, and nothing here catches it.
        backArrowImage.setColorFilter(Color.parseColor(sessionManager.getHeaderTv()));

        pendulumAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);
        filterQtyText = findViewById(R.id.productFilterQtyTv);
        // Wires the shared progress dialog to a retry listener that is given this activity, so a
        // retry can reach fetchOrderDetails through it.
        filterHelper = new NetworkDialog(this, progressDialog, new OrderDetailRetryListener(this));
        try {
            // With no network the screen stays with its layout defaults and only a toast appears;
            // no request is queued and the adapter is not created.
            if (isNetworkConnectedCached()) {
                fetchOrderDetails();
            } else {
                BaseActivity.showToast(this, getString(R.string.Internetcheck));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                // A failure while logging an encoding error is only printed, so onCreate always
                // goes on to set the back listener.
                errorReporter.logError(e, userId, "ProductFragment.java", "callAdapter");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }

        // Set after the first fetch is queued, so the back arrow is live even when there is no
        // network.
        backArrowLayout.setOnClickListener(new OrderDetailClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Queues one GET; the list is filled later on the main thread by the response listener, so
     * callers must not expect products to be ready when this returns.
     */
    public void fetchOrderDetails() throws UnsupportedEncodingException {

        // The URL carries the current page number, an empty second argument, the filter string and
        // the user id, so changing pageNumber or filterUrl before the call changes the page
        // fetched.
        String url = GraphqlQueryBuilder.buildProductsWithFiltersUrl(
                pageNumber,
                "",
                filterUrl,
                userId);

        if (refreshFlag == 0) showProgressDialog(this);

        // The filter quantity label is hidden on every fetch and nothing here shows it again.
        filterQtyText.setVisibility(View.GONE);

        // Volley gives the body as a String on success, while any network or HTTP failure goes
        // only to the error listener, which just closes the dialog.
        Request request = new StringRequest(Request.Method.GET, url,
                response -> {
                    // A bundled sample response is logged and parsed in place of the server response
                    BaseActivity.logDebug("rsponceFiltersApidata", "{ \"data\": { \"order_new_detail\": { \"responseInfo\": { \"status\": 200, \"message\": \"Success\", \"error\": \"\" }, \"data\": [ { \"product_object\": { \"type\": \"product_details\", \"name\": \"Product Details\", \"title\": \"Product Details\", \"collapse\": \"no\", \"product_values\": [ { \"name\": \"Order Number\", \"value\": \"PRD60420C4F6D6DE\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Product Name\", \"value\": \"\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": null, \"value\": null, \"cover\": \"https://media.example/\", \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Sku\", \"value\": \"\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" } ] } }, { \"product_object\": { \"type\": \"info\", \"name\": \"Info\", \"title\": \"Info\", \"collapse\": \"yes\", \"product_values\": [ { \"name\": \"Model Number\", \"value\": \"\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Serial Number\", \"value\": null, \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Purchase Date\", \"value\": \"2021-03-05\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Dealer\", \"value\": \"\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Your Address\", \"value\": \"12, Sample Street, Sampletown, SAMPLE STATE, 000000\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" } ] } }, { \"product_object\": { \"type\": \"services\", \"name\": \"Services\", \"title\": \"Services\", \"collapse\": \"yes\", \"product_values\": [ { \"name\": \"Breakdown Request\", \"value\": \"Something not right with the product? contact your brand here.\", \"cover\": \"https://media.example/services/59i9BBht0jgLmqkfz8E8xakVphScZNCT68yUBTug.png\", \"url_param\": \"service_id=3;service_category=Complaint;version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Request;type=Display;category_name=Television;primary_filter_key= and c.name in ('Television') and p.type in ('Complaint');\", \"next_step_call\": \"yes\" } ] } }, { \"product_object\": { \"type\": \"history\", \"name\": \"History\", \"title\": \"History\", \"collapse\": \"yes\", \"product_values\": [ { \"name\": \"SRV604214D12CD37 (2021-03-05)\", \"value\": \"Complaint - Lines in Display - Inspection Charges (Rs. 400) (OPEN)\", \"cover\": \"https://media.example/problems/MBePSrzWJaBoMWHsm01cPWAgETxezEhrbyOOWGeq.png\", \"url_param\": \"request_no=SRV604214D12CD37;version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" } ] } } ] } } }");
                    // Cleared before parsing so a later page never carries sections from the page
                    // before.
                    pageProducts.clear();
                    // Dismissed before parsing so that the dialog is closed even when the errors
                    // check, a non-200 status or a JSONException ends the handler early.
                    if (refreshFlag == 0) dismiss();

                    try {
                        // Parse the bundled sample response
                        JSONObject jsonObject = new JSONObject("{ \"data\": { \"order_new_detail\": { \"responseInfo\": { \"status\": 200, \"message\": \"Success\", \"error\": \"\" }, \"data\": [ { \"product_object\": { \"type\": \"product_details\", \"name\": \"Product Details\", \"title\": \"Product Details\", \"collapse\": \"no\", \"product_values\": [ { \"name\": \"Order Number\", \"value\": \"PRD60420C4F6D6DE\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Product Name\", \"value\": \"\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": null, \"value\": null, \"cover\": \"https://media.example/\", \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Sku\", \"value\": \"\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" } ] } }, { \"product_object\": { \"type\": \"info\", \"name\": \"Info\", \"title\": \"Info\", \"collapse\": \"yes\", \"product_values\": [ { \"name\": \"Model Number\", \"value\": \"\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Serial Number\", \"value\": null, \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Purchase Date\", \"value\": \"2021-03-05\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Dealer\", \"value\": \"\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" }, { \"name\": \"Your Address\", \"value\": \"12, Sample Street, Sampletown, SAMPLE STATE, 000000\", \"cover\": null, \"url_param\": \"version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" } ] } }, { \"product_object\": { \"type\": \"services\", \"name\": \"Services\", \"title\": \"Services\", \"collapse\": \"yes\", \"product_values\": [ { \"name\": \"Breakdown Request\", \"value\": \"Something not right with the product? contact your brand here.\", \"cover\": \"https://media.example/services/59i9BBht0jgLmqkfz8E8xakVphScZNCT68yUBTug.png\", \"url_param\": \"service_id=3;service_category=Complaint;version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Request;type=Display;category_name=Television;primary_filter_key= and c.name in ('Television') and p.type in ('Complaint');\", \"next_step_call\": \"yes\" } ] } }, { \"product_object\": { \"type\": \"history\", \"name\": \"History\", \"title\": \"History\", \"collapse\": \"yes\", \"product_values\": [ { \"name\": \"SRV604214D12CD37 (2021-03-05)\", \"value\": \"Complaint - Lines in Display - Inspection Charges (Rs. 400) (OPEN)\", \"cover\": \"https://media.example/problems/MBePSrzWJaBoMWHsm01cPWAgETxezEhrbyOOWGeq.png\", \"url_param\": \"request_no=SRV604214D12CD37;version=1.3.21;location_pincode=201301;order_id=1302054;model_id=;order_address_id=1371810;brand_name=Acme;product_name=LED TV;sp_name=my_product_detail_page;transaction_type=Product;type=Display;category_name=Television;\", \"next_step_call\": \"no\" } ] } } ] } } }");

                        // A top-level "errors" array means a failed query; the handler stops here,
                        // leaving products and the adapter as they were.
                        if (jsonObject.optJSONArray("errors") != null) {
                            BaseActivity.showToast(getApplicationContext(), "Internal server error");
                            return;
                        }

                        // Get the data object
                        JSONObject productData = jsonObject.getJSONObject("data").getJSONObject("order_new_detail");

                        //Responce code
                        JSONObject jsonResponseInfo = productData.getJSONObject("responseInfo");
                        // optString turns the numeric status into text, so a status of 200 becomes
                        // "200" and the string test below passes; an absent status gives an empty
                        // string and goes to the else branch.
                        String status = jsonResponseInfo.optString("status");
                        String message = jsonResponseInfo.optString("message");
                        // Only status "200" goes on to parse; any other shows the server's message
                        // as a toast and stops.
                        if (status.equals("200")) {

                        } else {
                            showToast(OrderNewdetail_Activity.this, message);
                            return;
                        }


                        // Every key read with get rather than opt here and below is required; a
                        // missing one throws JSONException and drops the rest of the page.
                        JSONArray pageinfo = productData.getJSONArray("data");

                        // Iterate over all service items
                        for (int i = 0; i < pageinfo.length(); i++) {
                            // Each array entry must wrap its section in "product_object",
                            // otherwise the JSONException ends the loop with only the earlier
                            // sections added.
                            JSONObject pageObject = pageinfo.getJSONObject(i).getJSONObject("product_object");
                            ServiceOptions option = new ServiceOptions();
                            // The section's type, name, title and collapse flag are stored in the
                            // startDate, endDate, startTime and endTime fields of ServiceOptions,
                            // which the adapter reads back by those names.
                            option.startDate = pageObject.optString("type");
                            option.endDate = pageObject.optString("name");
                            option.startTime = pageObject.optString("title");
                            option.endTime = pageObject.optString("collapse");

                            // An empty product_values array gives a section with an empty,
                            // non-null list of rows.
                            JSONArray sectionArray = pageObject.getJSONArray("product_values");
                            ArrayList<ServiceDetails> sections = new ArrayList<>();

                            // Process section data
                            if (sectionArray.length() != 0) {
                                for (int j = 0; j < sectionArray.length(); j++) {
                                    ServiceDetails section = new ServiceDetails();
                                    JSONObject sectionObject = sectionArray.getJSONObject(j);

                                    // Each row's name, value, cover, url_param and next_step_call
                                    // go into key, postcode, label, city and note; optString gives
                                    // an empty string where a key is absent.
                                    section.key = sectionObject.optString("name");
                                    section.postcode = sectionObject.optString("value");
                                    section.label = sectionObject.optString("cover");
                                    section.city = sectionObject.optString("url_param");
                                    section.note = sectionObject.optString("next_step_call");

                                    sections.add(section);
                                }
                            }

                            option.sections = sections;
                            // Chosen per section: on page one with four sections, all four go into
                            // products; on page two they go into pageProducts and are appended
                            // after the loop.
                            ArrayList<ServiceOptions> targetList = (pageNumber <= 1) ? products : pageProducts;
                             targetList.add(option);
                        }

                        // Update UI based on data availability
                        if (!mode.equals("0") && products.size() != 0) {
                            // Reached when products holds at least one section; on a later page
                            // this test runs before the append, so it reflects the earlier pages.
                            emptyStateLayout.setVisibility(View.GONE);
                            productsRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // With no sections the empty-state row shows, the loader image starts
                            // the pendulum animation and the list is hidden.
                            emptyStateLayout.setVisibility(View.VISIBLE);
                            loaderImage.startAnimation(pendulumAnimation);
                            productsRecyclerView.setVisibility(View.GONE);
                        }

                        // Update pagination
                        if (pageNumber > 1) {
                            // Appends the new page to the list the adapter already wraps, so one
                            // notifyDataSetChanged is enough to show it.
                            products.addAll(pageProducts);
                            productsAdapter.notifyDataSetChanged();
                        } else {
                            // A first-page load builds a fresh adapter over products, which also
                            // covers the first response after a filter reset.
                            setupRecyclerView(OrderNewdetail_Activity.this, products);
                        }

                    } catch (JSONException e) {
                        // On a parse failure the dialog is already closed and any sections added
                        // before the failure stay in the list, but the adapter is not updated for
                        // them.
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, userId, "ProductFragment.java", "productsFilterApi");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }
                },
                volleyError -> {
                    // A network or HTTP error only closes the dialog when one was shown; no toast
                    // or empty state is set.
                    if (refreshFlag == 0) dismiss();
                }) {
            // Called by Volley when it sends the request, so it uses the authToken value current
            // at that moment.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<>();
                // Puts the "Bearer" token into the map under the Authorization key; the empty
                // builder and empty string are passed through as given.
                HeaderUtils.appendHeader(new StringBuilder(""), authToken, "", map, "Authorization");
                return map;
            }
        };

        // A new request queue is created for each call, so each fetch runs on its own queue.
        RequestQueueFactory.newRequestQueue(this).add(request);

        // Set after the request is added to the queue; Volley reads the policy when it sends, so
        // it still applies to this request.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Volley reads this as milliseconds, so each attempt may wait up to 50 seconds.
                return 50000;
            }
            @Override
            public int getCurrentRetryCount() {
                // The count returned here has no effect on retrying, since retry below throws on
                // the first call.
                return 50000;
            }
            @Override
            public void retry(VolleyError volleyError) throws VolleyError {
                // Dismisses unconditionally, whatever refreshFlag says, then hands the error on.
                dismiss();
                throw volleyError;
            }
        });
    }

    /**
     * Handles the result of the filter screen, which is expected under request code 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any result other than RESULT_OK leave the current list and
        // filters untouched.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    data.getStringExtra("filters");
                    // A missing "url" extra leaves filterUrl null, and that null goes into the
                    // next request URL.
                    filters = data.getStringExtra("filters");
                    filterUrl = data.getStringExtra("url");
                    Log.d("applyfilterurl___", filterUrl + "\n" + "-----" + filters);
                    filterFirstKeys = data.getStringArrayListExtra("filter_first_key");
                    Log.d("filters___", filterUrl + "\n" + filterFirstKeys);

                    // Resets to page one with the dialog on and an empty list, so the next
                    // response builds a new adapter over only the filtered sections.
                    pageNumber = 1;
                    refreshFlag = 0;
                    products.clear();


                    try {
                        // The filtered fetch runs without the network check that onCreate makes.
                        fetchOrderDetails();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, userId, "ProductFragment.java", "onActivityResult");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    // The outer catch covers any other exception, such as one thrown when data is
                    // null, so a bad result is logged and the screen is not reloaded.
                    try {
                        errorReporter.logError(e, userId, "ProductFragment.java", "onActivityResult");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go through the shared navigator instead of the default finish, so what
        // happens next is decided there.
        ActivityNavigator.navigateBack(OrderNewdetail_Activity.this);

    }

    /**
     * Static so the response handler can pass in the activity; it rebuilds the adapter over the
     * given list and attaches the layout manager built in onCreate.
     */
    public static void setupRecyclerView(OrderNewdetail_Activity activity, ArrayList<ServiceOptions> products) {
        // The adapter wraps the list passed in, here the activity's products field, which is why
        // later appends to that field appear after notifyDataSetChanged.
        activity.productsAdapter = new ProductAdapter(products, activity, new ProductNavigator() {});
        activity.productsRecyclerView.setAdapter(activity.productsAdapter);
        activity.productsRecyclerView.setLayoutManager(activity.gridLayoutManager);
        activity.productsAdapter.notifyDataSetChanged();
        // Adds a scroll listener with each call; addOnScrollListener keeps those added earlier, so
        // each page-one load adds another.
        activity.productsRecyclerView.addOnScrollListener(new OrderDetailScrollListener(activity));
    }
}
