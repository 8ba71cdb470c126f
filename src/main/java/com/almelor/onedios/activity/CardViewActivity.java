/*
 * Shows the user's cart or wishlist on one screen, filled from a single JSON response whose
 * data.viewcart object supplies the item list, the counts and total, the bill details and the
 * coupon or summary rows. onCreate wires the views and listeners and starts the first load. The
 * Cart and Wishlist tabs set activeTab to "0" or "1" and reload, and loadCartData's response
 * handler reads activeTab to choose which sections to show and how to label each item's action.
 * Item-level actions go through static helpers that take the activity, build a request with its
 * own listener classes and queue it. onResume fetches a bag count and reloads the cart only when
 * the "Refresh" preference equals "Refresh", a flag that each successful load resets to empty.
 */
package com.almelor.onedios.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.almelor.onedios.R;

import app.adapters3.BillingInfoAdapter;
import app.adapters3.CouponAdapter;
import app.base.BaseActivity;
import app.adapters2.CartAdapter;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.listeners2.CardViewAuthRequest;
import app.listeners2.CardViewAuthorizedRequest;
import app.listeners2.CardViewBagResponseListener;
import app.listeners2.CardViewCartResponseListener;
import app.listeners2.CardViewDialogResetListener;
import app.listeners2.CardViewDismissCallback;
import app.listeners2.CardViewDismissCallback2;
import app.listeners2.CardViewDismissListener;
import app.listeners2.CardViewDismissListener2;
import app.listeners2.CardViewDismissListener3;
import app.listeners2.CardViewDismissResponseListener;
import app.listeners2.CardViewLoadListener;
import app.listeners2.CardViewPrimaryRequest;
import app.listeners2.CardViewRefreshListener;
import app.listeners2.CardViewRemoveDialogListener;
import app.listeners2.CardViewRequest;
import app.listeners2.CardViewRequest2;
import app.listeners2.CardViewRequest3;
import app.listeners2.CardViewRequest4;
import app.listeners2.CardViewRequest5;
import app.listeners2.CardViewRequestPolicy;
import app.listeners2.CardViewResponseListener;
import app.listeners2.CardViewRetryPolicy;
import app.listeners2.CardViewStatusRequest;
import app.listeners2.CartAddResponseListener;
import app.listeners2.CartCountResponseListener2;
import app.listeners2.CartCountResponseListener;
import app.listeners2.CardViewRetryListener;
import app.listeners2.CartLoadResponseListener;
import app.listeners2.CartRemoveResponseListener;
import app.listeners2.ClientConfig;
import app.listeners2.ConfigProvider;
import app.listeners2.EmptyCallback2;
import app.listeners2.FiltersApplyClickListener;
import app.listeners2.NoOpDismissListener3;
import app.listeners2.NoOpListener;
import app.listeners2.RemoveCartResponseListener;
import app.listeners2.ResetCardViewCountersRunnable;
import app.listeners2.SilentErrorListener;
import app.listeners2.ViewCartResponseHandler;
import app.model2.SearchResult;
import app.navigation.PreferenceStore;
import com.almelor.onedios.requestandProductRegistration.RequestRetryPolicy;
import app.util.HeaderUtils;
import app.theme.BackgroundTinter;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import couponcode.ui.AppUtils;
import app.home3.RequestTimeoutPolicy;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is also the click listener for the two tab labels. Most fields are public, and the
 * static helpers below reach them through the activity passed in, for example cartItems and
 * loadingLayout.
 */
public class CardViewActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView cartItemsList;
    public FrameLayout myCartFrame;
    public TextView cartTab, wishlistTab, itemsCountText, quantityCountText, totalPriceText;
    /**
     * Only destinationUrl has an initializer (""); the other strings stay null until assigned, and
     * baseUrl is set from the session in onCreate before any request URL is built.
     */
    public String addressId, baseUrl, pincode, cartCountText, responseStatus, pendingMessage, urlParam, accessToken, destinationUrl = "";
    public RelativeLayout loadingLayout, cartContentLayout;
    /**
     * loadingCount and selectedIndex are reset to 0 by every load response, and loadingCount also
     * by onResume. When clearOnLoad is 1 the response clears the item list before parsing; it is
     * then set back to 0.
     */
    public int loadingCount, selectedIndex, clearOnLoad;
    public ImageView emptyCartImage;
    public SwipeRefreshLayout swipeRefreshLayout;
    public static String defaultText = "";
    public ArrayList<SearchResult> billingItems, orderSummaryItems;
    public LinearLayout emptyCartLayout, headerBackButton, payNowLayout, headerTextLayout, headerBackground, couponCodeLayout;
    public CardView cartViewCard;
    /**
     * Final, so the same list object is cleared and refilled on every load, and the adapter and
     * action helpers that were handed it read the current contents.
     */
    public final ArrayList<SearchResult> cartItems = new ArrayList<>();
    public RecyclerView billDetailsList, couponCodeList;
    public AppPreferences session;
    public TextView headerTitle;
    public CartAdapter cartAdapter;
    public final String placeholder = "";
    /**
     * Set in onCreate, so it refers to the most recently created instance of this activity.
     */
    public static CardViewActivity currentInstance;
    public int sortMode = 0, retryCount = 0;
    public NetworkDialog networkErrorHandler;
    public ErrorLogger errorReporter;
    public String pendingParam;

    /**
     * "1" selects the wishlist; any other value, including the initial "", is treated as the cart
     * in the response handler.
     */
    public String activeTab = "";

    /**
     * Reads the session values the requests need, binds the views and listeners, reads the
     * optional destinationUrl extra, then loads the cart right away or shows the offline dialog.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardview_activity);
        // variable initialize start
        session=new AppPreferences(CardViewActivity.this);
        errorReporter = new ErrorLogger(CardViewActivity.this,session);
        applyStatusBarColor();

        // The Authorization value is built by AuthHeaders from the session, starting from a
        // builder that already holds "Bearer "; getHeaders in loadCartData sends it.
        accessToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        session.setOrderNo("Order");
        // baseUrl is the first argument to every buildCartViewUrl call here and is also passed
        // with every error report.
        baseUrl  = session.getId();
        pincode  = session.getPincode();
        addressId = session.getAddressId();

        currentInstance = this;
        cartItemsList = findViewById(R.id.rvViewCart);
        emptyCartLayout = findViewById(R.id.emptycartLayout);
        myCartFrame = findViewById(R.id.frameMyCart);
        cartTab = findViewById(R.id.TV_Cart);
        wishlistTab = findViewById(R.id.TV_Wishlist);
        LinearLayout proceedToCheckOut = findViewById(R.id.proceedToCheckOut);
        payNowLayout = findViewById(R.id.proceedToCheckOutPayNow);
        cartContentLayout = findViewById(R.id.rvcartview1);
        emptyCartImage = findViewById(R.id.emptyCartImg);
        headerBackButton = findViewById(R.id.headerbackImg);
        headerBackButton.setVisibility(View.VISIBLE);
        headerTitle = findViewById(R.id.header_tv);
        headerTextLayout = findViewById(R.id.LL_header_tv);
        LinearLayout headerBgCard = findViewById(R.id.bgcardView__);
        loadingLayout = findViewById(R.id.LL_bgcardView);
        headerBackground = findViewById(R.id.headerBg_);
        headerTextLayout.setVisibility(View.VISIBLE);
        headerTitle.setText("My Cart");
        billDetailsList = findViewById(R.id.rv_BillDetails);
        cartViewCard = findViewById(R.id.cartViewIMg);
        couponCodeLayout = findViewById(R.id.LL_coupon_code);
        couponCodeList = findViewById(R.id.rv_coupon_code);
        LinearLayout confirmPayLayout = findViewById(R.id.LL_Confirm_pay);

        cartTab.setOnClickListener(this);
        wishlistTab.setOnClickListener(this);
        RelativeLayout cartLayout = findViewById(R.id.cart_Layout);
        itemsCountText = findViewById(R.id.items_count_display);
        quantityCountText = findViewById(R.id.quantity_count_display);
        totalPriceText = findViewById(R.id.TV_total_price);

        swipeRefreshLayout = findViewById(R.id.swipreferecepathLab);

        BackgroundTinter.applyBackground(session, headerBackground);
        AppUtils.applyTextColor(session, headerTitle);

        // Pull-to-refresh goes to CardViewRefreshListener; the load response turns the refreshing
        // spinner off again.
        swipeRefreshLayout.setOnRefreshListener(new CardViewRefreshListener(this));
        headerBackButton.setOnClickListener(new FiltersApplyClickListener(this));

        payNowLayout.setOnClickListener(new CardViewCheckoutClickListener(this));

        // Any failure while reading the extra is ignored, so destinationUrl keeps its default ""
        // and the cart URL is built without it.
        try {
            if (getIntent().getStringExtra("destinationUrl") != null) {
                destinationUrl = getIntent().getStringExtra("destinationUrl");
            }
        } catch (Exception ignored) {
        }

        // The retry button reloads and closes the dialog only when a connection is present;
        // otherwise it shows a toast and leaves the dialog open so the user can retry again.
        networkErrorHandler = new NetworkDialog(CardViewActivity.this, progressDialog, new NetworkDialog.RetryCallback() {
            @Override
            public final void onRetry() {
                if (isNetworkConnected()) {
                    loadCartData(GraphqlQueryBuilder.buildCartViewUrl(baseUrl, "CardView", destinationUrl));
                    networkErrorHandler.dialog.dismiss();
                } else {
                    showCenteredToast(CardViewActivity.this, getString(R.string.Internetcheck));
                }
            }
        });

        // Uses the cached connectivity check for the first load; when offline the internet dialog
        // and a toast appear and no request is made.
        if (isNetworkConnectedCached()) {
            loadCartData(GraphqlQueryBuilder.buildCartViewUrl(baseUrl, "CardView", destinationUrl));
        } else {
            networkErrorHandler.showInternetDialog();
            showCenteredToast(CardViewActivity.this, getString(R.string.Internetcheck));
        }

    }

    /**
     * Clears the list, shows progress and the loading layout, then sends an authorized GET. The
     * response handler rebuilds the items, tab labels, totals and, on the cart tab only, the bill
     * details and coupon rows. Network failures go to the slow-internet dialog.
     */
    public final void loadCartData(String url) {
        cartItems.clear();
        showProgressDialog(CardViewActivity.this);
        loadingLayout.setVisibility(View.VISIBLE);

        // The listener is raw, so the response arrives as an Object and is cast back to the String
        // that a StringRequest delivers.
        Request request = new StringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public final void onResponse(Object o) {
                String response = (String) o;
                cartItems.clear();
                headerTitle.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                // The local billDetailsList is the same list object as cartItems and hides the
                // field of the same name, so clearing it when clearOnLoad is 1 empties cartItems.
                ArrayList<SearchResult> billDetailsList;
                billDetailsList = cartItems;
                if (clearOnLoad == 1) {
                    billDetailsList.clear();
                }
                clearOnLoad = 0;
                dismiss();

                loadingCount = 0;
                selectedIndex = 0;

                dismiss();

                try {
                    JSONObject responseJson = new JSONObject(response);

                    // Any "errors" array, even an empty one, stops processing after a toast, and
                    // the views keep whatever they showed before.
                    JSONArray errors = responseJson.optJSONArray("errors");
                    if (errors != null) {
                        showToast(CardViewActivity.this, "Internal server error");
                        return;
                    }

                    // A missing data or viewcart object throws JSONException, which the outer
                    // catch below reports.
                    JSONObject viewCart = responseJson.getJSONObject("data").getJSONObject("viewcart");
                    responseStatus = viewCart.optString("status");
                    String message = viewCart.optString("message");

                    // The status is compared as a string; any other value, including a missing key
                    // (optString gives ""), goes to the empty-cart branch.
                    if (responseStatus.equals("200")) {
                        loadingLayout.setVisibility(View.VISIBLE);
                        // Clearing the flag keeps onResume from reloading again until something
                        // sets it back to "Refresh".
                        PreferenceStore.setPreference(CardViewActivity.this, "Refresh", "");

                        urlParam = viewCart.optString("url_param");
                        String itemStore = viewCart.optString("total_items");
                        // totalValue is used only in the parse check further down, and
                        // totalValueNew below reads the same key for display.
                        String totalValue = viewCart.optString("total_value_new");
                        String itemsCount = viewCart.optString("items_count_display");
                        String quantityCount = viewCart.optString("quantity_count_display");
                        String totalValueNew = viewCart.optString("total_value_new");

                        itemsCountText.setText(itemsCount);
                        quantityCountText.setText(quantityCount);
                        totalPriceText.setText(totalValueNew);

                        // Bill details and coupon rows are built only on the cart tab; on the
                        // wishlist tab both sections are hidden.
                        if (!activeTab.equals("1")) {

                            JSONObject summaryData = viewCart.getJSONObject("summary_data");
                            // Only the first title entry is read; its name and bold flag are
                            // copied onto every billing row below.
                            JSONObject billingInfoTitle = summaryData.optJSONArray("billing_info_title").getJSONObject(0);
                            String itemNameTV = billingInfoTitle.optString("name");
                            String isBoldTV = billingInfoTitle.optString("is_bold");

                            if (summaryData.optJSONArray("additional_data") != null) {
                                JSONArray additionalDataArray = summaryData.optJSONArray("additional_data");
                                orderSummaryItems = new ArrayList<>();
                                int l = additionalDataArray.length();
                                couponCodeLayout.setVisibility(View.VISIBLE);
                                for (int y = 0; y < additionalDataArray.length(); y++) {
                                    // The SearchResult fields are reused as plain containers whose
                                    // names do not match the JSON keys, for example icon goes to
                                    // deliveryNote and next_step_call goes to model. Any code that
                                    // reads orderSummaryItems must use this same mapping.
                                    SearchResult cartItem = new SearchResult();
                                    JSONObject jsonObject = additionalDataArray.optJSONObject(y);
                                    cartItem.deliveryNote = jsonObject.optString("icon");
                                    cartItem.returnPolicy = jsonObject.optString("title");
                                    cartItem.warranty = jsonObject.optString("title_right");
                                    cartItem.ageLimit = jsonObject.optString("url_param");
                                    cartItem.model = jsonObject.optString("next_step_call");
                                    orderSummaryItems.add(cartItem);
                                }
                                logDebug("listOrderSummary", String.valueOf(orderSummaryItems.size()));
                                showCouponList(CardViewActivity.this, orderSummaryItems);
                            }

                            JSONArray billingInfoArray = summaryData.optJSONArray("billing_info");
                            // Exceptions while building billing rows are only printed, so the item
                            // list below is still parsed.
                            try {
                                if (billingInfoArray != null) {
                                    cartViewCard.setVisibility(View.VISIBLE);
                                    billingItems = new ArrayList<>();
                                    for (int y = 0; y < billingInfoArray.length(); y++) {
                                        SearchResult cartItem = new SearchResult();
                                        JSONObject jsonObject = billingInfoArray.getJSONObject(y);
                                        cartItem.address = jsonObject.optString("name");
                                        cartItem.city = jsonObject.optString("value");
                                        cartItem.isBold = jsonObject.optString("is_bold");
                                        // Each row carries the title's name and bold flag in
                                        // snapchatUrl and whatsappUrl, so one adapter can draw the
                                        // header from any row.
                                        cartItem.snapchatUrl = itemNameTV;
                                        cartItem.whatsappUrl = isBoldTV;
                                        billingItems.add(cartItem);
                                    }
                                    showBillDetails(CardViewActivity.this, billingItems);
                                } else {
                                    cartViewCard.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // This branch runs only when activeTab is not "1", so the frame is
                            // always made visible here.
                            myCartFrame.setVisibility(activeTab.equals("1") ? View.GONE : View.VISIBLE);

                        } else {
                            couponCodeLayout.setVisibility(View.GONE);
                            cartViewCard.setVisibility(View.GONE);
                        }

                        cartItemsList.setVisibility(View.VISIBLE);
                        emptyCartLayout.setVisibility(View.GONE);

                        // A missing items array throws here, after the summary views have already
                        // been updated.
                        JSONArray itemsArray = viewCart.getJSONArray("items");

                        for (int y = 0; y < itemsArray.length(); y++) {

                            SearchResult cartItem = new SearchResult();
                            JSONObject cartObject = itemsArray.optJSONObject(y);
                            cartItem.code = cartObject.optString("id");
                            cartItem.title = cartObject.optString("name");
                            cartItem.address = cartObject.optString("quantity");
                            // Boolean.valueOf on the string is true only for "true" in any letter
                            // case; anything else, including "" from a missing key, gives false.
                            cartItem.verified = Boolean.valueOf(cartObject.optString("link_required"));
                            cartItem.featured = Boolean.valueOf(cartObject.optString("inventory_available"));
                            // The action label tells the adapter which way the item moves: items
                            // on the wishlist tab move to the cart, and items on the cart tab move
                            // to the wishlist.
                            cartItem.powerRating = activeTab.equals("1") ? "Move To Cart" : "Move To Wishlist";
                            // Every item must have a warranty_product object, or a JSONException
                            // ends the loop and leaves the list partly filled.
                            JSONObject warrantyProduct = cartObject.getJSONObject("warranty_product");

                            cartItem.city = warrantyProduct.optString("id");
                            cartItem.state = warrantyProduct.optString("name");
                            cartItem.zipCode = warrantyProduct.optString("cover");

                            cartItem.dimensions = warrantyProduct.optString("url_param");
                            cartItem.manufacturer = warrantyProduct.optString("inventory_count");
                            cartItem.origin = warrantyProduct.optString("inventory_count_label");

                            cartItem.material = warrantyProduct.optString("variant_label");
                            cartItem.country = warrantyProduct.optString("discount_percent_display");
                            cartItem.tag = warrantyProduct.optString("discounted_price_display");
                            cartItem.email = warrantyProduct.optString("original_price_display");

                            // linked_order must exist on every item; when its number is copied,
                            // the product under detail is also required, and its name and sku are
                            // stored in thumbnail and logo.
                            JSONObject linkedOrder = cartObject.getJSONObject("linked_order");
                            String linkedOrderNo = linkedOrder.optString("no");
                            if (linkedOrderNo != null &&
                                    linkedOrderNo != "null") {
                                cartItem.image = linkedOrder.optString("no");
                                JSONObject linkedProduct = linkedOrder.getJSONObject("detail").getJSONObject("product");

                                cartItem.thumbnail = linkedProduct.optString("name");
                                cartItem.logo = linkedProduct.optString("sku");

                            }

                            cartItems.add(cartItem);
                            // The active tab's label is rewritten after each item, so it ends with
                            // the full count, e.g. "Cart (3)" after three items. With an empty
                            // items array the labels are not changed here.
                            if (activeTab.equals("1")) {
                                wishlistTab.setText("Wishlist" + " " + "(" + cartItems.size() + ")");
                                cartTab.setText("Cart");

                            } else {
                                cartTab.setText("Cart" + " " + "(" + cartItems.size() + ")");
                                wishlistTab.setText("Wishlist");

                            }
                            logDebug("viewCccartApi", String.valueOf(cartItems.size()));
                        }

                        // Only shows the empty layout; the list stays visible, and the adapter is
                        // still replaced below with an empty list.
                        if (cartItems.size() == 0) {
                            emptyCartLayout.setVisibility(View.VISIBLE);
                        }

                        // Currency format for English in India.
                        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                        // Only checks that the total parses; the formatted text is not used
                        try {
                            // A total such as "" or "abc" makes parseDouble throw; the error is
                            // reported, and the rest of the handler still runs.
                            currencyFormat.format(Double.parseDouble(totalValue));
                        } catch (Exception e) {
                            try {
                                errorReporter.logError(e, baseUrl, "CardViewFragment.java", "viewCartApi");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }


                        myCartFrame.setVisibility(activeTab.equals("1") ? View.GONE : View.VISIBLE);
                        cartContentLayout.setVisibility(View.VISIBLE);

                        // The item count as a decimal string, e.g. "0" for an empty list.
                        cartCountText = String.valueOf(cartItems.size());
                        logDebug("viewCartApi", cartCountText);

                        if (cartCountText.length() == 0) {
                            emptyCartLayout.setVisibility(View.VISIBLE);
                            couponCodeLayout.setVisibility(View.GONE);
                            myCartFrame.setVisibility(View.GONE);
                            cartContentLayout.setVisibility(View.GONE);
                        }


                        // A new adapter is created on each load around the same cartItems list.
                        // Its action listener gets that list too, so item actions work on the rows
                        // on screen.
                        cartAdapter = new CartAdapter(CardViewActivity.this, cartItems, new CardViewItemActionListener(CardViewActivity.this,cartItems)) ;
                        cartItemsList.setAdapter(cartAdapter);

                    } else {
                        // No records found block
                        wishlistTab.setText("Wishlist");
                        // A non-200 status resets both tab labels without counts, swings the
                        // empty-cart image with the pendulam animation and hides every content
                        // section.
                        cartTab.setText("Cart");
                        loadingLayout.setVisibility(View.VISIBLE);
                        cartItems.clear();

                        Animation animation = AnimationUtils.loadAnimation(CardViewActivity.this, R.anim.pendulam);
                        emptyCartImage.startAnimation(animation);
                        cartViewCard.setVisibility(View.GONE);
                        cartItemsList.setVisibility(View.GONE);
                        cartContentLayout.setVisibility(View.GONE);
                        myCartFrame.setVisibility(View.GONE);
                        emptyCartLayout.setVisibility(View.VISIBLE);
                        couponCodeLayout.setVisibility(View.GONE);
                    }

                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                    try {
                        errorReporter.logError(jsonException, baseUrl, "CardViewFragment.java", "viewCartApi");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // Network errors close the progress dialog and offer the slow-internet dialog,
                // whose retry reloads through the onRetry callback in onCreate.
                dismiss();
                networkErrorHandler.showSlowInternetDialog();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), accessToken, "", headers, "Authorization");
                return headers;
            }
        };

        // Each call creates its request queue through RequestQueueFactory, and the retry policy is
        // attached after the request has been queued.
        RequestQueueFactory.newRequestQueue(CardViewActivity.this).add(request);
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public final int getCurrentTimeout() {
                // Volley timeouts are in milliseconds, so each attempt waits up to 50 seconds.
                return 50000;
            }

            @Override
            public final int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public final void retry(VolleyError error) throws VolleyError {
                dismiss();
                networkErrorHandler.showSlowInternetDialog();
                throw error;
            }
        });
    }

    /**
     * Returns RESULT_OK with fixed extra values to the caller and finishes; the extras carry
     * constant strings, not the cart state.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("filters111", "filters");
        intent.putExtra("url1111", "url");
        intent.putExtra("qq", "filter_count");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Attaches a new CouponAdapter for the summary rows, with callbacks bound to this activity for
     * row actions and loading.
     */
    public static void showCouponList(CardViewActivity context, ArrayList<SearchResult> orderSummaryItems) {
        CouponAdapter couponAdapter = new CouponAdapter(context, orderSummaryItems,new CardViewOrderSummaryCallback(context) , new CardViewLoadListener(context));
        context.couponCodeList.setAdapter(couponAdapter);
    }

    /**
     * Attaches the bill rows built in loadCartData; each row also carries the title fields used
     * for the header.
     */
    public static void showBillDetails(CardViewActivity context, ArrayList<SearchResult> billingItems) {
        BillingInfoAdapter billingInfoAdapter = new BillingInfoAdapter(context, billingItems);
        context.billDetailsList.setAdapter(billingInfoAdapter);
    }

    /**
     * Acts only on RESULT_OK with request code 100. It reads the item's url_param and position
     * from preferences and refreshes that item, adding the cart_wishlist prefix on the wishlist
     * tab, e.g. param "p=5" becomes "cart_name=cart_wishlist;p=5".
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("resultCode", resultCode + "");
        Log.e("resultCode", requestCode + "");
        Log.e("resultCode", data + "");

        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                try {
                String itemUrlParam = session.prefs.getString("ItemUrl_param", "ItemUrl_param");
                // If no position was stored, the default "Itemposition" makes parseInt throw
                // NumberFormatException, which the catch below takes, so nothing is sent.
                int position = Integer.parseInt(session.prefs.getString("Itemposition", "Itemposition"));
                    updateCartItemFromResult(position, activeTab.equals("1") ? GraphqlQueryBuilder.buildModelCartCountUrl(session.getId(), "cart_name=cart_wishlist;" + itemUrlParam) : GraphqlQueryBuilder.buildModelCartCountUrl(session.getId(), itemUrlParam));
                } catch (Exception e) {
                    // The error report runs only if printStackTrace itself throws; otherwise the
                    // exception is just printed.
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        try {
                            errorReporter.logError(ex, baseUrl, "CardViewFragment.java", "onActivityResult");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
        }
        }
    }

    /**
     * Each static helper below builds one request with its own response and error listener, queues
     * it, and then sets its retry policy. They take the activity explicitly rather than using an
     * instance.
     */
    public static void removeCartItem(CardViewActivity context, String url, int position) {
        // Sends the removal for the row at position; CartRemoveResponseListener gets the position,
        // and errors go to CardViewDismissListener.
        Request request = new CardViewPrimaryRequest(context, url, new CartRemoveResponseListener(context, position), new CardViewDismissListener(context));
        RequestQueueFactory.newRequestQueue(context).add(request);
        request.setRetryPolicy(new CardViewRequestPolicy(context));
    }

    public static void moveItemToWishlist(CardViewActivity context, String url, String cartName, int position, ArrayList<SearchResult> cartItems) {
        // Moves a cart row to the named list; the response listener gets the list name, the
        // position and the shared item list, and errors go to EmptyCallback2.
        Request request = new CardViewRequest3(context, url, new CartAddResponseListener(context, cartName, position, cartItems), new EmptyCallback2());
        RequestQueueFactory.newRequestQueue(context).add(request);
        request.setRetryPolicy(new RequestTimeoutPolicy());
    }

    public static void loadWishlist(CardViewActivity context, String url) {
        // Shows the loading layout before the request; ViewCartResponseHandler handles the
        // response.
        context.loadingLayout.setVisibility(View.VISIBLE);
        Request request = new CardViewRequest4(context, url, new ViewCartResponseHandler(context), new CardViewDismissCallback2(context));
        RequestQueueFactory.newRequestQueue(context).add(request);
        request.setRetryPolicy(new CardViewRetryPolicy(context));
    }

    public static void updateCartItem(CardViewActivity context, String url, int position, ArrayList<SearchResult> cartItems) {
        // Sends an authorized update for one row; CartCountResponseListener2 gets the shared list
        // and the position, and errors are passed to a no-op listener.
        Request request = new CardViewAuthorizedRequest(context, url, new CartCountResponseListener2(context, cartItems, position), new NoOpDismissListener3());
        RequestQueueFactory.newRequestQueue(context).add(request);
        request.setRetryPolicy(new ClientConfig());
    }

    public static void fetchCouponList(CardViewActivity context, String url, int position, ArrayList<SearchResult> cartItems) {
        // Uses the same request type as updateItemQuantity but a cart response listener that gets
        // the list and the position; errors are silenced.
        Request request = new CardViewRequest2(context, url, new CardViewCartResponseListener(context, cartItems, position), new SilentErrorListener());
        RequestQueueFactory.newRequestQueue(context).add(request);
        request.setRetryPolicy(new RequestRetryPolicy());
    }

    public static void updateItemQuantity(CardViewActivity context, String url, int position) {
        // Uses a retrying error listener and retry policy bound to the activity, unlike the silent
        // listeners used by the coupon and move-to-cart helpers.
        Request request = new CardViewRequest2(context, url, new RemoveCartResponseListener(context, position), new CardViewRetryListener(context));
        RequestQueueFactory.newRequestQueue(context).add(request);
        request.setRetryPolicy(new CardViewRetryPolicy(context));
    }

    public static void moveItemToCart(CardViewActivity context, String url, String cartName, int position, ArrayList<SearchResult> cartItems) {
        // Moves a wishlist row to the named list; CardViewResponseListener gets the same arguments
        // as the move-to-wishlist helper, and errors are silenced.
        Request request = new CardViewRequest5(context, url, new CardViewResponseListener(context, cartName, position, cartItems), new SilentErrorListener());
        RequestQueueFactory.newRequestQueue(context).add(request);
        request.setRetryPolicy(new ConfigProvider());
    }

    public static void reloadCart(CardViewActivity card, String lsGenerateurl) {
        // Like loadCartData, it clears the list and shows progress first, but it hides the loading
        // layout where loadCartData shows it.
        card.cartItems.clear();
        card.showProgressDialog(card);
        card.loadingLayout.setVisibility(View.GONE);

        Request request = new CardViewAuthRequest(card, lsGenerateurl, new CartLoadResponseListener(card), new CardViewDismissCallback(card));
        RequestQueueFactory.newRequestQueue(card).add(request);
        request.setRetryPolicy(new CardViewDismissListener3(card));
    }

    /**
     * This is the only helper here that shows progress and sets no retry policy on its request.
     */
    public static void requestCartSummary(CardViewActivity card, String generatorUrl) {
        card.showProgressDialog(card);
        // The response and error listeners are both bound to the activity, so either one can close
        // the progress dialog shown above.
        CardViewStatusRequest request = new CardViewStatusRequest(card, generatorUrl, new CardViewDismissResponseListener(card), new CardViewDismissListener2(card));
        RequestQueueFactory.newRequestQueue(card).add(request);
    }

    public final void updateCartItemFromResult(int position, String snapHoliday) {
        // Instance version of the row refresh used by onActivityResult; errors are silenced.
        Request request = new CardViewRequest2(this, snapHoliday, new CartCountResponseListener(this, position), new SilentErrorListener());
        RequestQueueFactory.newRequestQueue(this).add(request);
        request.setRetryPolicy(new RequestRetryPolicy());
    }

    /**
     * Asks before removing the row at position. "Yes" hands the position to
     * CardViewRemoveDialogListener, and "No" goes to a reset listener.
     */
    public static void confirmRemoveItem(CardViewActivity cardViewActivity, int position) {
        AlertDialog.Builder alert = new AlertDialog.Builder(cardViewActivity);
        alert.setTitle("Alert!");
        alert.setMessage("Are you sure you want to remove this item?");
        alert.setPositiveButton("Yes", new CardViewRemoveDialogListener(cardViewActivity, position));
        alert.setNegativeButton("No", new CardViewDialogResetListener(cardViewActivity));
        alert.create().show();

        // Posted when the dialog opens, not after the answer, so the counters are reset about 1.5
        // seconds later whatever the user chooses. Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new ResetCardViewCountersRunnable(cardViewActivity), 1500L);
    }

    @Override
    public void onClick(View view) {
        // Switches tab colours, sets activeTab and reloads. activeTab must be set before the load,
        // because the response handler reads it.
        int id = view.getId();
        if (id == R.id.TV_Cart) {
            setRequestOpenColor(CardViewActivity.this, cartTab,session.getHeaderBg());
            cartTab.setTextColor(getResources().getColor(R.color.colorWhite));
            wishlistTab.setBackgroundResource(R.drawable.request_complete);
            wishlistTab.setTextColor(getResources().getColor(R.color.black));
            activeTab = "0";
            cartContentLayout.setVisibility(View.VISIBLE);
            if (isNetworkConnectedCached()) {
                // The cart tab loads with destinationUrl, the same URL as the first load in
                // onCreate.
                loadCartData(GraphqlQueryBuilder.buildCartViewUrl(baseUrl, "CardView", destinationUrl));
            } else {
                networkErrorHandler.showInternetDialog();
                showCenteredToast(CardViewActivity.this, getString(R.string.Internetcheck));
            }
        } else if (id == R.id.TV_Wishlist) {
            setRequestOpenIsActiveColor(CardViewActivity.this, wishlistTab, session.getHeaderBg());
            wishlistTab.setTextColor(getResources().getColor(R.color.colorWhite));
            cartTab.setBackgroundResource(R.drawable.request_complete_isactive);
            cartTab.setTextColor(getResources().getColor(R.color.black));
            // Hides the cart content right away; the response then also hides the bill details and
            // coupon rows because activeTab is "1".
            cartContentLayout.setVisibility(View.GONE);
            activeTab = "1";
            if (isNetworkConnectedCached()) {
                // The wishlist is loaded with the fixed cart_wishlist parameter in place of
                // destinationUrl.
                loadCartData(GraphqlQueryBuilder.buildCartViewUrl(baseUrl, "CardView", ("cart_name=cart_wishlist;")));
            } else {
                networkErrorHandler.showInternetDialog();
                showCenteredToast(CardViewActivity.this, getString(R.string.Internetcheck));
            }
        }
    }

    /**
     * Every resume resets loadingCount and requests the bag count with the "MainActivity" screen
     * name and no extra parameter. If building or queueing that request throws, the error is
     * reported under the "HomeFragment.java" label.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadingCount = 0;
        try {
            String url = GraphqlQueryBuilder.buildCartViewUrl(baseUrl, "MainActivity", "");
            Request request = new CardViewRequest(this, url, new CardViewBagResponseListener(this), new NoOpListener());
            RequestQueueFactory.newRequestQueue(this).add(request);
            request.setRetryPolicy(new RequestRetryPolicy());
            } catch (Exception e) {
                e.printStackTrace();
            try {
                errorReporter.logError(e, baseUrl, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }

        // Reloads only when the stored value is exactly "Refresh"; a successful load sets it back
        // to "", so returning again does not reload.
        if (PreferenceStore.getPreference(CardViewActivity.this, "Refresh").equals("Refresh")) {
            try {
                // Makes sure the request_id and addressID entries exist in the session before the
                // reload.
                session.ensureRequestId("request_id");
                session.ensureRequestId("addressID");

                if (isNetworkConnectedCached()) {
                    loadCartData(GraphqlQueryBuilder.buildCartViewUrl(baseUrl, "CardView", destinationUrl));
                } else {
                    networkErrorHandler.showInternetDialog();
                    // Uses the plain toast here, while the other offline paths use the centered
                    // one.
                    showToast(this, getString(R.string.Internetcheck));
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, baseUrl, "CardViewFragment.java", "onActivityResult");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
