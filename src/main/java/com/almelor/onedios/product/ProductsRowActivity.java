/*
 * Shows products in a single horizontal row, or the warranty plans that can be bought for an
 * order, and keeps a cart summary bar up to date. onCreate chooses what to load from the "Key"
 * intent extra. fetchFilteredProducts or fetchWarrantyOptions then sends a GET with a Bearer
 * Authorization header and turns the JSON into ServiceOptions objects in productsList, which a
 * ProductListAdapter displays. Paging runs on pageNumber and loadMode: page 1 builds a new
 * adapter, and later pages are appended to the existing list. onResume refreshes the cart bar, and
 * onActivityResult reloads the list when a filter, cart or detail screen returns.
 */
package com.almelor.onedios.product;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.http.RequestQueueFactory;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;

import app.product.net.RowAddToCartListener;
import app.product.net.NoOpCallback;
import app.product.net.RowAuthRequest;
import app.product.net.VariantCartListener;
import app.product.net.SilentCallback;
import app.product.net.RowVariantRequest;
import app.product.net.VariantClickListener;
import app.product.net.CartCountResponseListener;
import app.product.net.CartClickListener;
import app.product.net.RetryDialogListener;
import app.product.net.EmptyDismissCallback;
import app.product.net.CartItemCountRequest;
import app.product.net.FilterClickListener2;
import app.product.net.ClearFiltersClickListener2;
import app.product.net.CartAddSimpleResponseListener;
import app.product.net.EmptyRetryCallback;
import app.product.net.SearchClickListener;
import app.product.net.CartAddSimpleRequest;
import app.product.net.ProductItemActionListener;
import app.product.net.ProductScrollListener;

import app.adapter.VariantAdapter;

import app.adapters2.ProductListAdapter;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.model2.ServiceDetails;
import app.model2.ServiceOptions;
import app.model2.SearchResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;

import app.base.BaseActivity;

import navigation.ActivityNavigator;

import app.theme.BackgroundTinter;

import couponcode.ui.AppUtils;


public class ProductsRowActivity extends BaseActivity {
    /**
     * Emptied at the start of every view-cart response; nothing in this class adds to it.
     */
    public final ArrayList<SearchResult> pendingItems = new ArrayList<>();
    /**
     * Blocking progress dialog; onCreate creates it, and showProgressDialog4 replaces it with a
     * new instance on every first-page load.
     */
    public Dialog progressDialog17;
    private ArrayList<SearchResult> pendingItems2 = new ArrayList<>();
    public LinearLayout filterLayout, paginationProgressLayout, backArrowLayout, cartBellLayout, closeLayout;
    public RecyclerView productsRecyclerView, variantRecyclerView;
    public GridLayoutManager gridLayoutManager;
    /**
     * List that the product adapter shows; page 1 results are added straight into it, and later
     * pages are appended from filteredProducts.
     */
    public final ArrayList<ServiceOptions> productsList = new ArrayList<>();
    /**
     * Holds only the items of the page currently being parsed when pageNumber is above 1; it is
     * cleared at the start of each response.
     */
    public final ArrayList<ServiceOptions> filteredProducts = new ArrayList<>();
    public final ArrayList<String> brandNames = new ArrayList<>();
    public final ArrayList<String> categoryNames = new ArrayList<>();
    public final ArrayList<String> selectedKeys = new ArrayList<>();
    public final ArrayList<String> extraNames = new ArrayList<>();
    public final ArrayList<String> tagNames = new ArrayList<>();
    public ProductListAdapter productAdapter;
    public String filtersParam;
    public FrameLayout frameLayoutRow, frameRow, cartPriceFrame;
    /**
     * filtersApplied starts as "No", and while it keeps that value each product response may add
     * to firstFilterKeys; onActivityResult replaces it with the filter screen's "filters" extra.
     */
    public String launchKey, destinationUrl = "", authHeader, customerId, storeCode, languageCode, totalCount = "", appliedFilterCount = "", orderNo, orderIdParam, protectionPlan = null, filtersApplied = "No";
    public LinearLayout emptyStateLayout, headerBackground, viewCartLayout;
    /**
     * Filter keys read from the comma-separated "first_filter_key_array" field, or taken whole
     * from the filter screen's result.
     */
    public ArrayList<String> firstFilterKeys = new ArrayList<>();
    public Boolean pendingFlag = false;
    public TextView productCountText, quantityCountText, totalPriceText, itemsCountText, variantCountText, filterCountText;
    public Animation slideUpAnimation, pendulumAnimation, slideDownAnimation;
    public RelativeLayout mainLayout;
    /**
     * pageNumber is 1-based and chooses between rebuilding the adapter and appending to it;
     * loadMode 0 means a full load with the blocking dialog, and any other value means the dialog
     * is neither shown nor dismissed.
     */
    public int scrollOffset = 0, retryCount = 0, selectedIndex = 0, lastIndex = 0, pageNumber = 1, loadMode = 0;
    /**
     * Copied from paginatorInfo.hasMorePages on each product response.
     */
    public boolean hasMorePages = false;
    public ShimmerLayout shimmerLayout5;
    public AppPreferences appPreferences;
    public ErrorLogger errorReporter;
    public ImageView backArrowImage, pendulumImage;
    public NetworkDialog loadingHelper;
    public ArrayList<ServiceOptions> extraProducts;
    public int pendingIndex;
    public VariantAdapter auxHelper;

    /**
     * Sends a RowAuthRequest whose success goes to a RowAddToCartListener bound to this activity,
     * on a new queue from RequestQueueFactory rather than the activity's own getRequestQueue.
     */
    public static void requestCartData(ProductsRowActivity activity, String requestUrl) {
        Request request = new RowAuthRequest(activity, requestUrl, new RowAddToCartListener(activity), new NoOpCallback());
        RequestQueueFactory.newRequestQueue(activity).add(request);
        // The policy rethrows on the first failure, so the request is not retried and waits up to
        // 50 seconds.
        request.setRetryPolicy(new ViewCartRetryPolicy());
    }

    /**
     * Queues a CartAddSimpleRequest; the tag, row index and list are handed to its response
     * listener so that it can act on that row of targetList.
     */
    public static void requestVariantPage(ProductsRowActivity activity, String requestUrl, String requestTag, int targetIndex, ArrayList<ServiceOptions> targetList) {
        Request request = new CartAddSimpleRequest(activity, requestUrl, new CartAddSimpleResponseListener(activity, requestTag, targetIndex, targetList), new EmptyRetryCallback());
        RequestQueueFactory.newRequestQueue(activity).add(request);
        request.setRetryPolicy(new ViewCartRetryPolicy());
    }

    /**
     * Builds a new adapter over models with a ProductItemActionListener that holds the same list,
     * then sets the adapter, the shared horizontal grid manager and a ProductScrollListener on the
     * product list.
     */
    public static void setupProductAdapter(ProductsRowActivity activity, ArrayList<ServiceOptions> models) {
        activity.productAdapter = new ProductListAdapter(models, activity, 0, new ProductItemActionListener(activity, models), "Product_row");
        activity.productsRecyclerView.setAdapter(activity.productAdapter);
        activity.productsRecyclerView.setLayoutManager(activity.gridLayoutManager);
        activity.productsRecyclerView.addOnScrollListener(new ProductScrollListener(activity));
    }

    /**
     * Queues a RowVariantRequest whose VariantCartListener receives the list and row index to act
     * on.
     */
    public static void requestItemUpdate(ProductsRowActivity activity, String requestUrl, int targetIndex, ArrayList<ServiceOptions> targetList) {
        Request request = new RowVariantRequest(activity, requestUrl, new VariantCartListener(activity, targetList, targetIndex), new SilentCallback());
        RequestQueueFactory.newRequestQueue(activity).add(request);
        request.setRetryPolicy(new ViewCartRetryPolicy());
    }

    /**
     * Loads the cart summary from url and shows or hides the bottom price bar to match.
     */
    public final void fetchViewCart(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared before parsing, so a JSON failure still leaves pendingItems empty.
                logDebug("responseApiaddtoBagViewCart", response);
                pendingItems.clear();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A GraphQL-style "errors" array means failure even when the HTTP call
                    // succeeded, so only a toast is shown and the bar is left as it was.
                    if (jsonObject.optJSONArray("errors") != null) {
                        showToast(ProductsRowActivity.this, "Internal server error");
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject viewCart = data.getJSONObject("viewcart");
                        String total_items = viewCart.optString("total_items");
                        String total_value = viewCart.optString("total_value");
                        String items_count_display = viewCart.optString("items_count_display");
                        String quantity_count_display = viewCart.optString("quantity_count_display");
                        String total_value_new = viewCart.optString("total_value_new");
                        String status = viewCart.optString("status");
                        String messagestst = viewCart.optString("message");
                        // The bar is shown only when status is the string "200" and total_items is
                        // not "0"; any other status, even with items in the cart, hides it.
                        if (status.equals("200")) {
                            if (!total_items.equals("0")) {
                                itemsCountText.setText(items_count_display);
                                quantityCountText.setText(quantity_count_display);
                                totalPriceText.setText(total_value_new);
                                cartPriceFrame.setVisibility(View.VISIBLE);
                                totalPriceText.setVisibility(View.VISIBLE);
                                if (productsRecyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productsRecyclerView.getLayoutParams();
                                    // The 120-pixel bottom margin keeps the last products from
                                    // sitting under the price bar; the other branches set it back
                                    // to 0 when the bar is hidden.
                                    params.setMargins(0, 0, 0, 120);
                                    productsRecyclerView.requestLayout();
                                }

                            } else {
                                cartPriceFrame.setVisibility(View.GONE);
                                totalPriceText.setVisibility(View.GONE);

                                if (productsRecyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productsRecyclerView.getLayoutParams();
                                    params.setMargins(0, 0, 0, 0);
                                    productsRecyclerView.requestLayout();
                                }
                            }
                        } else {
                            cartPriceFrame.setVisibility(View.GONE);
                            totalPriceText.setVisibility(View.GONE);

                            if (productsRecyclerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) productsRecyclerView.getLayoutParams();
                                params.setMargins(0, 0, 0, 0);
                                productsRecyclerView.requestLayout();
                            }

                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, customerId, "HomeFragment.java", "addtoBagViewCart");
                    } catch (UnsupportedEncodingException un) {
                        un.printStackTrace();
                    }
                }
            }
        }, new NoOpErrorListener()) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // The "" + concatenation turns a null authHeader into the text "null" instead of
                // failing.
                headers.put("Authorization", "" + authHeader);
                return headers;
            }
        };
        // Uses the activity's queue from getRequestQueue, unlike the static helpers, which create
        // a new queue for each call.
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);

        RetryPolicy retryPolicy = new ViewCartRetryPolicy();

        stringRequest.setRetryPolicy(retryPolicy);
    }

    /**
     * Requests the cart count for the product at index; CartCountResponseListener gets that index
     * to update the matching row.
     */
    public final void fetchItemDetail(int index, String url1) {
        Request request = new CartItemCountRequest(this, url1, new CartCountResponseListener(this, index), new EmptyDismissCallback());
        RequestQueueFactory.newRequestQueue(this).add(request);
        request.setRetryPolicy(new ViewCartRetryPolicy());
    }

    /**
     * Loads the warranties that can be bought for order orderNo and shows them with the same
     * product adapter, for the order-details launch keys.
     */
    public final void fetchWarrantyOptions() throws UnsupportedEncodingException {
        String orderApiUrl = GraphqlQueryBuilder.buildOrderUrl(null, 0, customerId, orderNo, "ProductFragment", protectionPlan, destinationUrl);
        // Cleared before the request is sent, so the list stays empty while it is in flight and
        // after any failure.
        productsList.clear();
        logDebug("bcjdl", orderApiUrl);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, orderApiUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                logDebug("orderExtendWarrantyApi", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optJSONArray("errors") != null) {
                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray orderNew = data.getJSONObject("orderNew").getJSONArray("data");
                        // Only the first order in orderNew.data is used; an empty array throws
                        // JSONException, which is logged, and the list stays empty.
                        JSONObject modelObjt = orderNew.getJSONObject(0);
                        String eId = modelObjt.optString("id");
                        String eNo = modelObjt.optString("no");
                        JSONObject detail = modelObjt.optJSONObject("detail");
                        JSONArray saleable_warranties = detail.getJSONArray("saleable_warranties");
                        for (int d = 0; d < saleable_warranties.length(); d++) {
                            JSONObject warObj = saleable_warranties.optJSONObject(d);
                            JSONObject warranty = warObj.optJSONObject("warranty");
                            // Warranty fields are stored in the generic ServiceOptions setters the
                            // adapter reads, for example the warranty id in color and the original
                            // price in description.
                            ServiceOptions item = new ServiceOptions();
                            item.setColor(warranty.optString("id")); // id
                            item.setTitle(warranty.optString("name")); // title
                            item.setBannerUrl(warranty.optString("cover")); // coverUrl
                            item.setCode(warranty.optString("discount_percent")); // discount percent
                            item.setSubtitle(warranty.optString("discounted_price")); // discounted price
                            item.setDescription(warranty.optString("original_price")); // original price
                            productsList.add(item);
                        }
                        logDebug("models1dd", String.valueOf(productsList.size()));
                        // With no warranties the empty-state layout replaces the list, and the
                        // count text still reads "0 products".
                        if (productsList.size() == 0) {
                            emptyStateLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyStateLayout.setVisibility(View.GONE);
                        }
                        productCountText.setText(productsList.size() + " products");
                        // A new adapter with ProductsRowClickListener is built on every response,
                        // and the scroll listener from setupProductAdapter is not added here.
                        ProductsRowActivity.this.productAdapter = new ProductListAdapter(productsList, ProductsRowActivity.this, 0, new ProductsRowClickListener(ProductsRowActivity.this), "Product_row");
                        productsRecyclerView.setAdapter(productAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, customerId, "productsFilterApi", "orderExtendWarrantyApi");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(ProductsRowActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "" + authHeader);
                return headers;
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(stringRequest);

        RetryPolicy retryPolicy = new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt may wait up to 50,000 ms.
                int socketTimeout = 1000 * 50;
                return socketTimeout;
            }

            @Override
            public int getCurrentRetryCount() {
                // The retry count reported to Volley is 50,000, but retry below ends the request
                // at the first timeout anyway.
                int socketTimeout = 1000 * 50;
                return socketTimeout;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // Dismissing here clears the blocking dialog even when the error listener's toast
                // does not, and rethrowing stops any further attempt.
                progressDialog17.dismiss();
                throw error;
            }
        };

        stringRequest.setRetryPolicy(retryPolicy);
    }

    /**
     * Loads page pageNumber of products for destinationUrl, and either replaces the list (page 1)
     * or appends to it (later pages).
     */
    public final void fetchFilteredProducts() throws UnsupportedEncodingException {
        String payload = GraphqlQueryBuilder.buildProductsWithFiltersUrl(pageNumber, "", destinationUrl, customerId);
        // Only full loads (loadMode 0) block the screen; paginated loads use
        // paginationProgressLayout, which the response hides.
        if (loadMode == 0) {
            showProgressDialog4(this);
        }
        // Hidden until the response brings a non-zero applied-filter count, so filterCountText
        // must already be bound before the first call from onCreate.
        filterCountText.setVisibility(View.GONE);
        StringRequest request = new StringRequest(Request.Method.GET, payload, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                logDebug("rsponceFiltersApidata", response);
                filteredProducts.clear();
                paginationProgressLayout.setVisibility(View.GONE);
                if (loadMode == 0) {
                    progressDialog17.dismiss();
                }
                try {
                    // Clearing this shared flag means a later return with request code 101 reloads
                    // only if another screen has set it to "1" again.
                    CardViewActivity.defaultText = "";
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optJSONArray("errors") != null) {
                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject pf = data.getJSONObject("products_with_filters");
                        appliedFilterCount = pf.optString("applied_filter_keys_count");
                        // Filter keys from the server are taken only while no filter result has
                        // come back; for example "brand,color" adds "brand" and "color", appended
                        // after any keys already in the list.
                        if (filtersApplied.equals("No")) {
                            String firstFilters = pf.optString("first_filter_key_array");
                            if (firstFilters.length() != 0) {
                                ArrayList<String> firstList = new ArrayList<String>(Arrays.asList(firstFilters.split(",")));
                                for (int f = 0; f < firstList.size(); f++) {
                                    firstFilterKeys.add(firstList.get(f));
                                }
                                Log.d("filter_first_first__", firstFilterKeys.toString());
                            } else {
                                firstFilterKeys.clear();
                            }
                        }
                        // The badge shows the count as the server gave it, for example "3", and is
                        // hidden when it is "0".
                        if (!appliedFilterCount.equals("0")) {
                            filterCountText.setText(appliedFilterCount);
                            filterCountText.setVisibility(View.VISIBLE);
                        } else {
                            filterCountText.setVisibility(View.GONE);
                        }
                        JSONObject fp = pf.getJSONObject("filtered_products");
                        JSONObject paginatorInfo = fp.getJSONObject("paginatorInfo");
                        totalCount = paginatorInfo.optString("total");
                        String currentCount = paginatorInfo.optString("count");
                        Log.d("total__", totalCount);
                        // A missing or non-boolean hasMorePages reads as false.
                        hasMorePages = paginatorInfo.optBoolean("hasMorePages");
                        JSONArray dataArray = fp.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject productJson = dataArray.getJSONObject(i);
                            ServiceOptions item = new ServiceOptions();
                            item.setReviewCount(productJson.optString("cart_item_count"));
                            item.setRating(productJson.optString("variant_label"));
                            String inventoryCount = productJson.optString("inventory_count");
                            item.setSubCategory(inventoryCount);
                            String inventoryLabel = productJson.optString("inventory_count_label");
                            item.setBrand(inventoryLabel);
                            // Each variant keeps its cover, label, url_param and price display
                            // strings in ServiceDetails, and the list is attached to the product
                            // even when empty.
                            JSONArray variantProducts = productJson.getJSONArray("variant_products");
                            ArrayList<ServiceDetails> variantList = new ArrayList<>();
                            if (variantProducts.length() != 0) {
                                for (int vp = 0; vp < variantProducts.length(); vp++) {
                                    ServiceDetails variant = new ServiceDetails();
                                    JSONObject vpObj = variantProducts.getJSONObject(vp);
                                    String vid = vpObj.optString("id");
                                    variant.setBrand(vpObj.optString("cover"));
                                    variant.setNote(vpObj.optString("label"));
                                    variant.setStatus(vpObj.optString("url_param"));
                                    JSONObject priceInfo = vpObj.getJSONObject("price_info");
                                    variant.setPriority(priceInfo.optString("original_price_display"));
                                    variant.setCategory(priceInfo.optString("discount_percent_display"));
                                    variant.setTitle(priceInfo.optString("discounted_price_display"));
                                    Log.d("ewsdfx", vpObj.optString("message"));
                                    variantList.add(variant);
                                }

                            }
                            item.setExtras(variantList);
                            Log.e("variant_productsList", variantList.size() + "");
                            String pid = productJson.optString("id");
                            item.setColor(pid);

                            item.setTitle(productJson.optString("name"));

                            String cover = productJson.optString("cover");
                            item.setBannerUrl(cover);
                            item.setNote(productJson.optString("rating"));
                            item.setFooter(productJson.optString("rating_count"));
                            item.setExtra(productJson.optString("rating_color"));
                            ArrayList<String> variantProductIds = new ArrayList<>();

                            // Each message point becomes a ServiceDetails with only its message in
                            // zip; a missing message_points or brand key throws JSONException and
                            // stops parsing the whole page.
                            JSONArray messagePoints = productJson.getJSONArray("message_points");
                            ArrayList<ServiceDetails> messageDetailsList = new ArrayList<>();
                            if (messagePoints.length() != 0) {
                                for (int vp = 0; vp < messagePoints.length(); vp++) {
                                    ServiceDetails variant = new ServiceDetails();
                                    JSONObject vpObj = messagePoints.getJSONObject(vp);
                                    variant.setZip(vpObj.optString("message"));
                                    Log.d("ewsdfx", vpObj.optString("message"));
                                    messageDetailsList.add(variant);
                                }
                            }
                            item.setSections(messageDetailsList);
                            String displayPercent = productJson.optString("discount_percent_displayh");
                            item.setHeader(displayPercent);
                            String displayPercent1 = productJson.optString("discount_percent_display");
                            item.setCode(displayPercent1);
                            String displayPrice = productJson.optString("discounted_price_display");
                            item.setSubtitle(displayPrice);
                            String originalPrice = productJson.optString("original_price_display");
                            item.setDescription(originalPrice);
                            String urlParam = productJson.optString("url_param");
                            item.setLabel(urlParam);
                            JSONObject brandjson = productJson.getJSONObject("brand");
                            String brandnme = brandjson.optString("name");
                            item.setHint(brandnme);
                            // Later pages are buffered so the empty-state check below sees only
                            // the rows already shown plus page 1, and the whole page is appended
                            // in one step afterwards.
                            if (pageNumber > 1) {

                                filteredProducts.add(item);
                            } else {
                                productsList.add(item);
                            }


                        }
                        // The empty state is shown when total is "0" or when nothing has been
                        // collected; for example, total "57" with 20 rows shows the list.
                        if (!totalCount.equals("0") && productsList.size() != 0) {
                            emptyStateLayout.setVisibility(View.GONE);
                            productsRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyStateLayout.setVisibility(View.VISIBLE);
                            pendulumImage.startAnimation(pendulumAnimation);
                            productsRecyclerView.setVisibility(View.GONE);
                        }
                        // On page 2 with 20 earlier rows and 20 new ones, the text becomes
                        // "Products (40/57)" and the existing adapter is notified instead of being
                        // rebuilt.
                        if (pageNumber > 1) {
                            productsList.addAll(filteredProducts);
                            productAdapter.notifyDataSetChanged();
                            productCountText.setText("Products (" + (productsList.size()) + "/" + totalCount + ")");
                        } else {
                            // Page 1 builds a new adapter and adds another scroll listener to the
                            // RecyclerView.
                            setupProductAdapter(ProductsRowActivity.this, productsList);
                            productCountText.setText("Products (" + (productsList.size()) + "/" + totalCount + ")");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, customerId, "ProductFragment.java", "productsFilterApi");
                    } catch (UnsupportedEncodingException un) {
                        un.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a full load has the dialog up; paginated failures leave
                // paginationProgressLayout as it was.
                if (loadMode == 0) {
                    progressDialog17.dismiss();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "" + authHeader);
                return headers;
            }
        };
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(request);

        RetryPolicy retryPolicy = new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                int socketTimeout = 1000 * 50;
                return socketTimeout;
            }

            @Override
            public int getCurrentRetryCount() {
                int socketTimeout = 1000 * 50;
                return socketTimeout;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // Dismisses progressDialog17 whatever the loadMode, then rethrows so that Volley
                // gives up after the first timeout.
                progressDialog17.dismiss();
                throw error;
            }
        };

        request.setRetryPolicy(retryPolicy);
    }

    /**
     * Replaces progressDialog17 with a new non-cancelable dialog; anything holding the earlier
     * Dialog object, such as the one given to loadingHelper, still points to that earlier object.
     */
    public final void showProgressDialog4(Context context) {
        progressDialog17 = new Dialog(context);
        progressDialog17.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog17.setCanceledOnTouchOutside(false);
        progressDialog17.setCancelable(false); // user has to wait for response or error
        progressDialog17.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog17.setContentView(R.layout.progress_bar_custom);
        progressDialog17.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams WMLP1 = progressDialog17.getWindow().getAttributes();
        // The window animation style is set on the live attributes object before show, so it
        // applies when the dialog appears.
        WMLP1.windowAnimations = R.style.diologIntertnet;
        shimmerLayout5 = progressDialog17.findViewById(R.id.shimmer_view_container);
        shimmerLayout5.setShimmerColor(Color.parseColor("#ffffff"));
        shimmerLayout5.startShimmerAnimation();
        progressDialog17.show();
    }

    @Override
    public final void onBackPressed() {
        // Navigation is handed to ActivityNavigator, and super.onBackPressed is not called.
        ActivityNavigator.navigateBack(this);
    }

    @Override
    public final void onResume() {
        super.onResume();


        try {
            // Runs after onCreate and on every return to this screen, so the cart bar matches any
            // change made elsewhere.
            fetchViewCart(GraphqlQueryBuilder.buildCartViewUrl(customerId, "MainActivity", ""));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, customerId, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("resultCode", resultCode + "");
        Log.e("resultCode", requestCode + "");
        Log.e("resultCode", data + "");
        try {
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    // The same "filters" extra sets both fields, so filtersApplied no longer
                    // blocks the filter keys passed in with this result.
                    filtersApplied = data.getStringExtra("filters");
                    filtersParam = data.getStringExtra("filters");
                    destinationUrl = data.getStringExtra("url");
                    Log.d("applyfilterurl___", destinationUrl + "\n" + "-----" + filtersParam);
                    firstFilterKeys = data.getStringArrayListExtra("filter_first_key");
                    Log.d("filters___", destinationUrl + "\n" + firstFilterKeys);
                    // Resetting to page 1 and full-load mode, and clearing the list, makes the
                    // next response build a new adapter instead of appending.
                    pageNumber = 1;
                    loadMode = 0;
                    productsList.clear();
                    try {
                        fetchFilteredProducts();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, customerId, "ProductFragment.java", "onActivityResult");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    // When the filter screen is cancelled, the current list is only redrawn.
                    productAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 100) {

                try {
                    // The product's url_param and row position come from preferences written
                    // before that screen opened; if "Itemposition" is missing, its default text
                    // fails parseInt and the outer catch logs it.
                    String url_param = appPreferences.prefs.getString("ItemUrl_param", "ItemUrl_param");


                    fetchItemDetail(Integer.parseInt(appPreferences.prefs.getString("Itemposition", "Itemposition")), GraphqlQueryBuilder.buildModelCartCountUrl(appPreferences.getId(), url_param));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 101) {
                // The reload happens only when the card screen left defaultText as "1";
                // fetchFilteredProducts resets it to "" on its next response.
                if (CardViewActivity.defaultText.equals("1")) {
                    pageNumber = 1;
                    loadMode = 0;
                    productsList.clear();
                    try {
                        fetchFilteredProducts();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            errorReporter.logError(e, customerId, "ProductFragment.java", "onActivityResult");
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            }

        } catch (Exception e) {
            try {
                errorReporter.logError(e, customerId, "ProductFragment.java", "onActivityResult");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_row);
        applyStatusBarColor();
        // A dialog must exist before loadingHelper is built and before any retry or error callback
        // dismisses it.
        progressDialog17 = new Dialog(this);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        appPreferences = new AppPreferences(this);
        errorReporter = new ErrorLogger(this, appPreferences);
        authHeader = "Bearer " + appPreferences.getAccessToken();
        customerId = appPreferences.getId();
        languageCode = appPreferences.getPincode();
        storeCode = appPreferences.getAddressId();
        // One span with horizontal orientation lays products out as a single scrolling row.
        gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        destinationUrl = appPreferences.getDestination();
        Log.d("getProducDestination", destinationUrl);
        MainActivity mainActivity = new MainActivity();
        mainActivity.currentTab = -1;
        productsList.clear();

        // Get display metrics
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        Bundle extras = getIntent().getExtras();
        // getExtras is used without a null check, so this screen expects to be started with
        // extras.
        launchKey = extras.getString("Key");

        if (launchKey != null) {
            logDebug("keydfgv", launchKey);
        }

        filtersParam = extras.getString("filters");

        filterLayout = findViewById(R.id.id_filter);
        frameLayoutRow = findViewById(R.id.frameLayout_row);
        frameRow = findViewById(R.id.frame_row);
        productCountText = findViewById(R.id.productCount);
        emptyStateLayout = findViewById(R.id.sad_products_row);
        pendulumImage = findViewById(R.id.imgpendulam_row);
        closeLayout = findViewById(R.id.IV_close);
        paginationProgressLayout = findViewById(R.id.paginationProBarLL_row);
        productsRecyclerView = findViewById(R.id.products_Rv_row);
        variantRecyclerView = findViewById(R.id.variant_products_RV);
        LinearLayout headerProductLayout = findViewById(R.id.headerproductLL);
        headerProductLayout.setVisibility(View.VISIBLE);
        backArrowLayout = findViewById(R.id.productBackArrow);
        mainLayout = findViewById(R.id.prdfragmentMain_row);
        headerBackground = findViewById(R.id.headerBg_);
        backArrowImage = findViewById(R.id.prdFragmtBackArrow);
        TextView cartCountBadge = findViewById(R.id.Card_badge);
        RelativeLayout variantLayout = findViewById(R.id.variant_products_RL);
        cartBellLayout = findViewById(R.id.Card_notificationBell);
        variantCountText = findViewById(R.id.Variantcount);
        AppUtils.applyBackgroundColor(appPreferences, mainLayout);
        BackgroundTinter.applyTint(appPreferences, headerBackground);
        AppUtils.applyTextColor(appPreferences, productCountText);
        backArrowImage.setColorFilter(Color.parseColor(appPreferences.getHeaderTv()));
        cartPriceFrame = findViewById(R.id.viewCardItemPrice);
        totalPriceText = findViewById(R.id.TV_total_price);
        viewCartLayout = findViewById(R.id.LL_View_Cart);
        RelativeLayout addRl = findViewById(R.id.rv_add_RL);
        quantityCountText = findViewById(R.id.quantity_count_display);
        itemsCountText = findViewById(R.id.items_count_display);
        pendulumAnimation = AnimationUtils.loadAnimation(this, R.anim.pendulam);
        filterCountText = findViewById(R.id.productFilterQtyTv);

        // The RetryDialogListener gets this activity so that a retry from the no-internet dialog
        // can start loading again.
        loadingHelper = new NetworkDialog(this, progressDialog17, new RetryDialogListener(this));

        // Every load path sits behind this connectivity check; with no connection the internet
        // dialog and a toast are shown, and nothing is fetched.
        if (isNetworkConnected()) {
            try {
                // MODEL1 stores the passed destinationUrl in preferences so that later screens and
                // reloads use the same destination.
                if (launchKey.equals("MODEL1")) {
                    destinationUrl = getIntent().getExtras().getString("destinationUrl");
                    appPreferences.setDestination(destinationUrl);
                    fetchFilteredProducts();
                } else if (launchKey.equals("categoriesClickeHomeBFm")) {
                    // The category or brand name is added to a list, but the request is still
                    // built only from pageNumber, destinationUrl and customerId.
                    categoryNames.add(getIntent().getExtras().getString("categoryName"));
                    fetchFilteredProducts();
                } else if (launchKey.equals("brandscleckHomeBFm")) {
                    brandNames.add(getIntent().getExtras().getString("brandsName"));
                    fetchFilteredProducts();
                } else if (launchKey.equals("MoreFeaturedCat")) {
                    String name = getIntent().getExtras().getString("categoryName");
                    categoryNames.add(name);
                    fetchFilteredProducts();
                } else if (launchKey.equals("MoreFeaturedBrand")) {
                    String name = getIntent().getExtras().getString("brandsName");
                    brandNames.add(name);
                    fetchFilteredProducts();
                } else if (launchKey.equals("MyProductDetailsFm")) {
                    Bundle extras2 = getIntent().getExtras();
                    destinationUrl = extras2.getString("destinationUrl");
                    appPreferences.setDestination(destinationUrl);
                    orderNo = extras2.getString("order_no");
                    // Warranty plans are fetched only when an order number was passed; otherwise
                    // the list stays empty and nothing is loaded.
                    if (orderNo != null) {
                        orderIdParam = extras2.getString("orderId");
                        protectionPlan = extras2.getString("ProtectionPlan");
                        logDebug("orderIdeddd", orderIdParam);
                        logDebug("oddrdobjd", orderNo);
                        logDebug("oddrdobjd", customerId);
                        fetchWarrantyOptions();
                    }
                } else if (launchKey.equals("ExtendWarrantyMyPD")) {
                    orderNo = getIntent().getExtras().getString("order_no");
                    if (orderNo != null) {
                        fetchWarrantyOptions();
                    }
                } else {

                    // Keys not listed above fall back to a plain product load, after a second
                    // check on the cached network state.
                    if (isNetworkConnectedCached()) {
                        fetchFilteredProducts();
                    } else {
                        showToast(this, getString(R.string.Internetcheck));
                    }
                }
            } catch (UnsupportedEncodingException exd) {
                exd.printStackTrace();
                try {
                    errorReporter.logError(exd, customerId, "ProductFragment.java", "callAdapter");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            loadingHelper.showInternetDialog();
            showCenteredToast(this, getString(R.string.Internetcheck));
        }

        // Listeners are attached whatever the network outcome, so every button works even when
        // nothing has loaded.
        cartBellLayout.setOnClickListener(new SearchClickListener(this));

        closeLayout.setOnClickListener(new VariantClickListener(this));

        viewCartLayout.setOnClickListener(new CartClickListener(this));

        filterLayout.setOnClickListener(new FilterClickListener2(this));

        backArrowLayout.setOnClickListener(new ClearFiltersClickListener2(this));

    }
}
