/*
 * Shows the user's cart by fetching a cart view over Volley and filling three lists (coupon rows,
 * bill-detail rows and cart item rows), each bound to its own RecyclerView adapter. onCreateView
 * reads identity values from AppPreferences, builds the bearer token and caches the views. It then
 * calls loadCart when online, or shows a NetworkDialog whose retry callback calls loadCart again.
 * onResume reloads only while the "Refresh" preference equals "Refresh", and a status "200"
 * response resets it. The static helpers take the fragment as a parameter and hand it to separate
 * listener, request and retry-policy classes, which is why the shared state sits in public fields.
 */
package app.listeners3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters2.CartAdapter;
import app.adapters3.BillingInfoAdapter;
import app.adapters3.CouponAdapter;
import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.core3.ErrorLogger;
import app.http.RequestQueueFactory;
import app.model2.SearchResult;
import app.navigation.PreferenceHolder;
import app.navigation.PreferenceStore;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;

/**
 * Fragment that shows the cart. loadCart fetches and renders it, onResume reloads it when the
 * "Refresh" preference asks for it, and the static helpers queue item-level requests and dialogs.
 */
public final class CartFragment extends BaseFragment {

    public int cartState = 0;
    public CardView cartCardView;
    public RecyclerView cartRecycler;
    public FrameLayout cartFrame;
    public TextView totalPriceText;
    public TextView totalItemText;
    public LinearLayout emptyCartLayout, proceedLayout, headerLayout, cardLayout;
    public RelativeLayout cartContentLayout, cardBackground;
    /**
     * Set back to 0 by onResume and by every successful cart response.
     */
    public int requestCount = 0;
    public int pendingState = 0;
    /**
     * Final, so it is only changed in place by clear and add. The same list object is handed to
     * CartAdapter and CardItemListener, so clearing it in loadCart also empties what that adapter
     * was given.
     */
    public final ArrayList<SearchResult> cartItems = new ArrayList<>();
    public RecyclerView billDetailsRecycler;
    public RecyclerView couponRecycler;
    /**
     * Both lists are replaced with new instances on each successful response that contains the
     * matching JSON array, not cleared.
     */
    public ArrayList<SearchResult> billDetailsItems, orderSummaryItems;
    /**
     * destinationUrl defaults to "" and is passed unchanged into every cart URL that
     * buildCartViewUrl builds. authToken is set once in onCreateView and read by getHeaders on
     * each cart request.
     */
    public String authToken, destinationUrl = "", cartCount, userId, deviceId, customerId;
    public AppPreferences session;
    public String summaryText;
    public LinearLayout headerBackground;
    public LinearLayout couponLayout;
    public BottomNavigationView bottomNavView;
    public String urlParam;
    public TextView badgeText;
    public final String tag = "";
    public String cartMessage;
    public ImageView emptyCartImage;

    public ErrorLogger errorReporter;
    public NetworkDialog cartRefresher;
    public View rootView;

    public String cartStatus;
    public TextView headerText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_card_view, container, false);

        session = new AppPreferences(getContext());
        errorReporter = new ErrorLogger(getContext(), session);
        StringBuilder builder = new StringBuilder("Bearer ");
        // The builder already holds "Bearer " when withAccessToken receives it, and authToken
        // keeps whatever that call returns.
        authToken = AuthHeaders.withAccessToken(session, builder);
        session.setOrderNo("Order");
        // customerId is used below both to build the cart URL and to tag every error report.
        customerId = session.getId();
        userId = session.getPincode();
        deviceId = session.getAddressId();
        View activityView = getActivity().findViewById(R.id.main);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        bottomNavView = (BottomNavigationView) activityView.findViewById(R.id.bottom_nav_view);

        // Reset the bottom navigation icons to their inactive state
        bottomNavView.getMenu().getItem(0).setIcon(R.drawable.home_tab_inactive);
        bottomNavView.getMenu().getItem(1).setIcon(R.drawable.addnonactive);
        bottomNavView.getMenu().getItem(2).setIcon(R.drawable.product_tab_inactive);
        bottomNavView.getMenu().getItem(3).setIcon(R.drawable.request_tab_inactive);
        // Only item 4 is given an active icon, which marks this tab as the current one.
        bottomNavView.getMenu().getItem(4).setIcon(R.drawable.award_tab_active);
        // Re-reads the same id directly from the activity and overwrites the reference taken
        // through the R.id.main view.
        bottomNavView = (BottomNavigationView) getActivity().findViewById(R.id.bottom_nav_view);
        bottomNavView.setVisibility(View.VISIBLE);


        cartRecycler = (RecyclerView) rootView.findViewById(R.id.rvViewCart);
        emptyCartLayout = (LinearLayout) rootView.findViewById(R.id.emptycartLayout);
        cartFrame = (FrameLayout) rootView.findViewById(R.id.frameMyCart);
        totalPriceText = (TextView) rootView.findViewById(R.id.total_price);
        totalItemText = (TextView) rootView.findViewById(R.id.total_item);
        proceedLayout = (LinearLayout) rootView.findViewById(R.id.proceedToCheckOut);
        cartContentLayout = (RelativeLayout) rootView.findViewById(R.id.rvcartview1);
        emptyCartImage = (ImageView) rootView.findViewById(R.id.emptyCartImg);
        headerText = (TextView) rootView.findViewById(R.id.header_tv);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.LL_header_tv);
        cardLayout = (LinearLayout) rootView.findViewById(R.id.bgcardView__);
        cardBackground = (RelativeLayout) rootView.findViewById(R.id.LL_bgcardView);
        headerBackground = (LinearLayout) rootView.findViewById(R.id.headerBg_);
        couponLayout = (LinearLayout) rootView.findViewById(R.id.LL_coupon_code);
        couponRecycler = (RecyclerView) rootView.findViewById(R.id.rv_coupon_code);


        headerLayout.setVisibility(View.VISIBLE);
        // Placeholder count shown until a response sets the real one.
        headerText.setText("My Cart (0)");
        billDetailsRecycler = (RecyclerView) rootView.findViewById(R.id.rv_BillDetails);
        cartCardView = (CardView) rootView.findViewById(R.id.cartViewIMg);
        badgeText = (TextView) getActivity().findViewById(R.id.notificationsBadgeTextView);
        // Color.parseColor throws IllegalArgumentException when the stored button color is not a
        // parsable color string, and nothing here catches it.
        proceedLayout.setBackgroundColor(Color.parseColor(session.getButtonColor()));
        BackgroundTinter.applyBackground(session, headerBackground);
        BackgroundTinter.applyBackground(session, cardLayout);
        AppUtils.applyTextColor(session, headerText);

        proceedLayout.setOnClickListener(new SubmitClickListener(this));

        // If getArguments() is null, the exception is swallowed and destinationUrl stays "". Only a
        // non-null "destinationUrl" argument replaces it.
        try {
            if (getArguments().getString("destinationUrl") != null) {
                final String url = getArguments().getString("destinationUrl");
                destinationUrl = url;
            }
        } catch (final Exception e) {
        }


        // The retry callback closes the dialog only when the network is back. When still offline
        // it shows a toast and leaves the dialog open, so the user can press retry again.
        cartRefresher = new NetworkDialog(this.getContext(), null, new NetworkDialog.RetryCallback() {
            @Override
            public final void onRetry() {
                if (isNetworkConnected()) {

                    loadCart(GraphqlQueryBuilder.buildCartViewUrl(customerId, "CardView", destinationUrl));
                    cartRefresher.dialog.dismiss();

                } else {
                    showActivityToast(getActivity(), getString(R.string.Internetcheck));
                }
            }
        });
        if (isNetworkConnected()) {
            // The startup load uses the same URL recipe as retry and onResume, so all three fetch
            // the identical cart view.
            loadCart(GraphqlQueryBuilder.buildCartViewUrl(customerId, "CardView", destinationUrl));

        } else {
            cartRefresher.showInternetDialog();
            showActivityToast(getActivity(), getString(R.string.Internetcheck));
        }


        return rootView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("RESULT_OK", "" + resultCode + data);
        // Only request code 1 with RESULT_OK is handled. Even then the cart is not reloaded here;
        // the network check only raises the offline dialog and toast.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Log.e("RESULT_OK", "" + resultCode);
                    session.ensureRequestId("request_id");
                    session.ensureRequestId("addressID");
                    if (!isNetworkConnected()) {
                        cartRefresher.showInternetDialog();
                        showFragmentToast(getActivity(), getString(R.string.Internetcheck));
                    }
                } catch (Exception e1) {
                    // A non-encoding failure thrown while reporting e1 lands in this outer catch,
                    // and that second exception is reported in place of the first.
                    try {
                        e1.printStackTrace();
                        try {
                            errorReporter.logError(e1, customerId, "CardViewFragment.java", "onActivityResult");
                        } catch (UnsupportedEncodingException uee) {
                            uee.printStackTrace();
                        }
                    } catch (Exception e2) {
                        try {
                            errorReporter.logError(e2, customerId, "CardViewFragment.java", "onActivityResult");
                        } catch (UnsupportedEncodingException uee) {
                            uee.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public int itemCount = 0;

    @Override
    public final void onResume() {
        super.onResume();
        requestCount = 0;
        // A plain return to this tab does not refetch, because loadCart's success path stores ""
        // under this key. The reload happens again only once the value is set back to "Refresh".
        if (PreferenceHolder.store.getPreference(getActivity(), "Refresh").equals("Refresh")) {
            try {
                // Runs before the network check, so a failure here skips the reload and goes to
                // errorReporter.
                session.ensureRequestId("request_id");
                session.ensureRequestId("addressID");
                if (isNetworkConnected()) {

                    loadCart(GraphqlQueryBuilder.buildCartViewUrl(customerId, "CardView", destinationUrl));
                } else {
                    cartRefresher.showInternetDialog();
                    showFragmentToast(getActivity(), getString(R.string.Internetcheck));
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    errorReporter.logError(e1, customerId, "CardViewFragment.java", "onActivityResult");
                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                }


            }
        }
    }

    /**
     * Clears the list and shows a progress dialog, then queues one authorized GET. The response
     * handler decides between the full-cart layout (status "200") and the empty-cart layout.
     */
    public final void loadCart(String url) {
        // Emptying the shared list and notifying the existing adapter removes the stale rows while
        // the request is in flight.
        cartItems.clear();
        if (cartRecycler.getAdapter() != null) {
            cartRecycler.getAdapter().notifyDataSetChanged();
        }
        showFragmentProgressDialog(getContext());
        // The card background stays hidden until a status "200" response shows it again.
        cardBackground.setVisibility(View.GONE);

        // The listener is raw-typed, so the body arrives as Object and is cast to String below.
        Request request = new StringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public final void onResponse(Object string) {
                String workingText = (String) string;
                // Cleared again on arrival. If two loads overlap (for example from onCreateView
                // and onResume), the second response then does not append to the first one's rows.
                cartItems.clear();
                headerText.setVisibility(View.VISIBLE);
                requestCount = 0;
                itemCount = 0;
                // Called before any parsing, so it still runs when the JSON handling below throws.
                dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(workingText);
                    // A top-level "errors" array ends the handler here. The list stays empty from
                    // the start of loadCart and the card background stays hidden.
                    if (jsonObject.optJSONArray("errors") != null) {
                        showFragmentToast(getActivity(), "Internal server error");
                        return;
                    } else {
                        // getJSONObject throws JSONException when "data" or "viewcart" is missing;
                        // the outer catch logs it and the rest of the screen is left as loadCart
                        // set it.
                        JSONObject viewcart = jsonObject.getJSONObject("data").getJSONObject("viewcart");
                        cartStatus = viewcart.optString("status");
                        viewcart.optString("message");
                        // Status is compared as text. optString gives "" for a missing status,
                        // which falls through to the empty-cart layout.
                        if (cartStatus.equals("200")) {
                            cardBackground.setVisibility(View.VISIBLE);
                            PreferenceStore store = PreferenceHolder.store;
                            // Consumes the refresh request so onResume will not reload again.
                            store.setPreference(getActivity(), "Refresh", "");
                            urlParam = viewcart.optString("url_param");
                            String totalItems = viewcart.optString("total_items");
                            String totalValueNew = viewcart.optString("total_value_new");
                            JSONObject summaryData = viewcart.getJSONObject("summary_data");
                            JSONArray billingInfoTitle = summaryData.optJSONArray("billing_info_title");
                            // When "additional_data" is absent, couponLayout's visibility and
                            // couponRecycler's adapter are left as they were.
                            if (summaryData.optJSONArray("additional_data") != null) {
                                JSONArray additionalData = summaryData.optJSONArray("additional_data");
                                orderSummaryItems = new ArrayList<>();
                                couponLayout.setVisibility(View.VISIBLE);
                                // Each key goes into a SearchResult field under an unrelated name:
                                // icon into deliveryNote, title into returnPolicy, title_right
                                // into warranty, url_param into ageLimit and next_step_call into
                                // model. Moving a key to another field changes what the coupon
                                // rows receive.
                                for (int i2 = 0; i2 < additionalData.length(); i2++) {
                                    SearchResult billDetailsModel = new SearchResult();
                                    JSONObject additionalItem = additionalData.optJSONObject(i2);
                                    billDetailsModel.deliveryNote = additionalItem.optString("icon");
                                    billDetailsModel.returnPolicy = additionalItem.optString("title");
                                    billDetailsModel.warranty = additionalItem.optString("title_right");
                                    billDetailsModel.ageLimit = additionalItem.optString("url_param");
                                    billDetailsModel.model = additionalItem.optString("next_step_call");
                                    orderSummaryItems.add(billDetailsModel);

                                }
                                Log.d("listOrderSummary", String.valueOf(orderSummaryItems.size()));
                                CouponAdapter couponAdapter = new CouponAdapter(getContext(), orderSummaryItems, new ThrottledRefreshListener(CartFragment.this), new OrderSummaryResponseListener(CartFragment.this));
                                couponRecycler.setAdapter(couponAdapter);
                            }
                            // The first billing_info_title entry supplies the name and is_bold
                            // values that are copied onto every billing row below.
                            JSONObject billingTitle = billingInfoTitle.getJSONObject(0);
                            String titleName = billingTitle.optString("name");
                            String titleIsBold = billingTitle.optString("is_bold");
                            JSONArray billingInfo = summaryData.optJSONArray("billing_info");
                            // This try lets a bad billing section fail on its own, so the cart
                            // items below are still parsed and shown.
                            try {
                                if (billingInfo != null) {
                                    cartCardView.setVisibility(View.VISIBLE);
                                    billDetailsItems = new ArrayList<>();
                                    for (int i4 = 0; i4 < billingInfo.length(); i4++) {
                                        SearchResult billingRow = new SearchResult();
                                        JSONObject billingEntry = billingInfo.getJSONObject(i4);
                                        billingRow.address = billingEntry.optString("name");
                                        billingRow.city = billingEntry.optString("value");
                                        billingRow.isBold = billingEntry.optString("is_bold");
                                        // The shared title name and bold flag are stored in the
                                        // snapchatUrl and whatsappUrl fields of every row.
                                        billingRow.snapchatUrl = titleName;
                                        billingRow.whatsappUrl = titleIsBold;
                                        billDetailsItems.add(billingRow);
                                    }
                                    BillingInfoAdapter billingInfoAdapter = new BillingInfoAdapter(getActivity(), billDetailsItems);
                                    billDetailsRecycler.setAdapter(billingInfoAdapter);
                                } else {
                                    cartCardView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            cartRecycler.setVisibility(View.VISIBLE);
                            emptyCartLayout.setVisibility(View.GONE);
                            cartFrame.setVisibility(View.VISIBLE);
                            // "items" is required, and a missing array throws and skips everything
                            // after this point, including the totals and the adapter.
                            JSONArray items = viewcart.getJSONArray("items");
                            for (int i5 = 0; i5 < items.length(); i5++) {
                                SearchResult model = new SearchResult();
                                JSONObject item = items.optJSONObject(i5);
                                model.code = item.optString("id");
                                model.title = item.optString("name");
                                model.address = item.optString("quantity");
                                // Boolean.valueOf is true only for "true" in any letter case, so
                                // "", "1" or "yes" all give false.
                                model.verified = Boolean.valueOf(item.optString("link_required"));
                                model.featured = Boolean.valueOf(item.optString("inventory_available"));
                                // warranty_product and linked_order must both exist on every item.
                                // A missing one throws JSONException partway through the loop,
                                // after earlier items were already added but before any adapter is
                                // set.
                                JSONObject warrantyProduct = item.getJSONObject("warranty_product");
                                model.city = warrantyProduct.optString("id");
                                model.state = warrantyProduct.optString("name");
                                model.zipCode = warrantyProduct.optString("cover");
                                model.origin = warrantyProduct.optString("inventory_count_label");
                                model.country = warrantyProduct.optString("discount_percent_display");
                                model.tag = warrantyProduct.optString("discounted_price_display");
                                model.email = warrantyProduct.optString("original_price_display");
                                JSONObject linkedOrder = item.getJSONObject("linked_order");
                                String linkedNo = linkedOrder.optString("no");
                                // optString turns a JSON null into the text "null", so this test
                                // skips items without a linked order. For a linked order,
                                // detail.product must then exist.
                                if (!(linkedNo == null || linkedNo.equals("null"))) {
                                    model.image = linkedOrder.optString("no");
                                    JSONObject linkedProduct = linkedOrder.getJSONObject("detail").getJSONObject("product");
                                    String productName = linkedProduct.optString("name");
                                    String linkedSku = linkedProduct.optString("sku");
                                    model.thumbnail = productName;
                                    model.logo = linkedSku;
                                }
                                cartItems.add(model);
                                // Updated after each added item, so three items leave the header
                                // at "My Cart (3)".
                                headerText.setText("My Cart (" + cartItems.size() + ")");
                                logDebug("viewCccartApi", String.valueOf(cartItems.size()));
                            }
                            // With zero items the empty layout is shown, but the recycler and
                            // frame keep the VISIBLE state set a few lines above.
                            if (cartItems.size() == 0) {
                                headerText.setText("My Cart (0)");
                                emptyCartLayout.setVisibility(View.VISIBLE);
                            }
                            NumberFormat instance = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
                            // A non-numeric total_value_new, such as "", makes parseDouble throw
                            // and is reported. The raw string is still displayed below.
                            try {
                                instance.format(Double.parseDouble(totalValueNew));
                            } catch (Exception e) {
                                try {
                                    errorReporter.logError(e, customerId, "CardViewFragment.java", "viewCartApi");
                                } catch (UnsupportedEncodingException uee) {
                                    uee.printStackTrace();
                                }
                            }
                            totalPriceText.setVisibility(View.VISIBLE);
                            totalItemText.setVisibility(View.VISIBLE);
                            totalPriceText.setText(totalValueNew);
                            totalItemText.setText(totalItems);
                            // Holds the rendered row count as text, for example "3".
                            cartCount = String.valueOf(cartItems.size());
                            logDebug("viewCartApi", cartCount);
                            if (cartCount.length() == 0) {
                                emptyCartLayout.setVisibility(View.VISIBLE);
                                cartFrame.setVisibility(View.GONE);
                            }
                            // The activity badge shows the server's total_items string, not
                            // cartItems.size().
                            badgeText.setText(totalItems);
                            badgeText.setVisibility(View.VISIBLE);
                            ArrayList<SearchResult> cartItemList = cartItems;
                            // A new adapter is built on every successful response, and the
                            // listener gets the same list object as the adapter.
                            CartAdapter CartAdapter = new CartAdapter(getActivity(), cartItemList, new CardItemListener(CartFragment.this, cartItemList));
                            cartRecycler.setAdapter(CartAdapter);
                            return;
                        }
                        // Any status other than "200" is shown as an empty cart. "Refresh" is not
                        // cleared on this path, so onResume will try again.
                        cardBackground.setVisibility(View.GONE);
                        cartItems.clear();
                        badgeText.setVisibility(View.GONE);
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pendulam);
                        emptyCartImage.startAnimation(animation);
                        cartCardView.setVisibility(View.GONE);
                        cartRecycler.setVisibility(View.GONE);
                        cartContentLayout.setVisibility(View.GONE);
                        cartFrame.setVisibility(View.GONE);
                        emptyCartLayout.setVisibility(View.VISIBLE);
                        headerText.setText("My Cart (" + 0 + ")");
                        totalPriceText.setText("");
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    try {
                        errorReporter.logError(e2, customerId, "CardViewFragment.java", "viewCartApi");
                    } catch (UnsupportedEncodingException uee) {
                        uee.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // Any Volley error closes the progress dialog and offers the slow-internet dialog,
                // whose retry reloads the cart.
                dismiss();
                cartRefresher.showSlowInternetDialog();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> hashMap = new HashMap<>();
                app.util.HeaderUtils.appendAndPut(new StringBuilder(""), authToken, "", hashMap, "Authorization");
                return hashMap;
            }
        };
        // The request is added to a queue newly obtained from RequestQueueFactory on each load.
        RequestQueueFactory.newRequestQueue(getContext()).add(request);
        // Allows 50000 ms per attempt. retry() never resends: it shows the slow-internet dialog
        // and rethrows, and Volley then ends the request with that error.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public final int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public final int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public final void retry(VolleyError volleyError) throws VolleyError {
                dismiss();
                cartRefresher.showSlowInternetDialog();
                throw volleyError;
            }
        });
    }

    /**
     * "Yes" and "No" are handled by separate listener classes that get this fragment. Whichever is
     * chosen, or none, a ResetCountersRunnable runs 1500 ms after the dialog opens.
     */
    public static void confirmRemove(CartFragment cartFragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cartFragment.getContext());
        builder.setTitle("Alert!");
        builder.setMessage("Are you sure you want to remove this item?");
        builder.setPositiveButton("Yes", new RetryDialogListener(cartFragment));
        builder.setNegativeButton("No", new ResetDialogListener(cartFragment));
        builder.create().show();
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new ResetCountersRunnable(cartFragment), 1500);
    }

    /**
     * Shows the progress dialog, then queues an OrderHeadersRequest for s. Success goes to
     * NextStepResponseListener and failure to DismissCallback, with the default retry policy.
     */
    public static void fetchCart(CartFragment fragment, String s) {
        fragment.showFragmentProgressDialog(fragment.getContext());
        // The fragment must still be attached, since its context and activity are read for the
        // dialog and the queue.
        Request request = new OrderHeadersRequest(fragment, s, new NextStepResponseListener(fragment), new DismissCallback(fragment));
        RequestQueueFactory.newRequestQueue(fragment.getActivity()).add(request);
    }

    /**
     * Like fetchCart, but it queues a CardViewRequest. Success goes to CardRemoveResponseHandler,
     * failure goes to CardViewDismissListener, and retries follow ServiceRetryPolicy instead of
     * the default.
     */
    public static void requestCart(CartFragment fragment, String s) {
        fragment.showFragmentProgressDialog(fragment.getContext());
        Request request = new CardViewRequest(fragment, s, new CardRemoveResponseHandler(fragment), new CardViewDismissListener(fragment));
        RequestQueueFactory.newRequestQueue(fragment.getContext()).add(request);
        request.setRetryPolicy(new ServiceRetryPolicy(fragment));
    }
}
