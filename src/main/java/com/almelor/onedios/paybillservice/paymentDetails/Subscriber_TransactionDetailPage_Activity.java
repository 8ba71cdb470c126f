/*
 * Renders a transaction detail screen whose header icons, footer buttons, background colour and
 * product sections all come from one GraphQL GET response. onCreate binds views and reads the
 * token, user, pincode and address from preferences, along with the destinationUrl and title
 * extras. onResume then calls loadProductDetail, which builds the query into the shared static
 * GraphqlQueryBuilder.requestUrl, parses the reply into ServiceOptions and hands them to
 * setupProductsAdapter. Each header icon and footer button keeps a url_param and a next_step_call,
 * and onClick uses them either to reload through loadProductDetail or to ask callNextStep for a
 * target page. A shared clickLock and a single progressDialog field tie these calls together, so
 * showLoadingDialog must run before any request whose callbacks dismiss the dialog.
 */
package com.almelor.onedios.paybillservice.paymentDetails;

import util.ArrayListFactory;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.subscriber.ActivityRetryPolicy;
import app.payment.subscriber.AuthHeaderRequest;
import app.payment.subscriber.AuthenticatedRequest;
import app.payment.subscriber.DestinationClickListener;
import app.payment.subscriber.FinishWithResultListener;
import app.payment.subscriber.InternetRetryListener;
import app.payment.subscriber.ListItemClickListener;
import app.payment.subscriber.ResetListener;
import app.payment.subscriber.ResourcesResponseListener;
import app.payment.subscriber.TransactionDetailErrorListener;
import app.payment.subscriber.TransactionDetailResponseListener;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import app.util.HeaderUtils;
import app.home.list.HomeAdapter;
import app.model.AttachmentItem;
import model.HeaderData;
import model.RackItem;
import app.navigation.PageNavigator;
import app.product.list.ProductListAdapter;
import app.model2.Option;
import app.model2.ServiceDetails;
import app.model2.ServiceOptions;
import style.TitleStyle;
import couponcode.ui.AppUtils;
import app.theme.BackgroundTinter;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import app.http.RequestQueueFactory;
import com.bumptech.glide.Glide;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so the two footer views and three icon layouts registered in
 * onCreate all reach onClick, which tells them apart by view id.
 */
public class Subscriber_TransactionDetailPage_Activity extends BaseActivity implements View.OnClickListener {
    public String destinationUrl;
    public String destinationType;
    /**
     * Built in onCreate as a one-span GridLayoutManager with orientation 0 (horizontal), so
     * products lay out in a single horizontally scrolling row; setupProductsAdapter reattaches
     * this same instance on every load.
     */
    private GridLayoutManager staggeredManager;
    public AppPreferences appPreferences;
    public ErrorLogger errorLogger;
    public NetworkDialog networkDialog;
    public String userId;
    /**
     * Holds the most recently created loading dialog; showLoadingDialog replaces it on every call,
     * and the response, error and retry callbacks dismiss whichever instance the field holds when
     * they run.
     */
    private Dialog progressDialog;
    private TextView productCountView;
    /**
     * Built once in onCreate from preferences, starting from a "Bearer " builder, and sent as the
     * Authorization header by both request methods.
     */
    public String authToken;
    private ProductListAdapter productsAdapter;
    public String addressId;
    public String pincode;
    /**
     * Display width in pixels taken in onCreate and passed to both list adapters.
     */
    private int screenWidth;
    private TextView addToCartView, buyNowView;
    /**
     * Destinations captured from the last response: action items 0 and 1 fill the addToCart and
     * buyNow pair, and header items 0, 1 and 2 fill icon three, two and one in that order.
     */
    private String addToCartUrl, buyNowUrl, iconOneUrl, iconTwoUrl, iconThreeUrl;
    /**
     * Debounce flag for onClick: 0 lets a click run, a running click sets it to 1, and a delayed
     * reset or resetResources puts it back to 0.
     */
    public int clickLock = 0;
    private ArrayList<ServiceOptions> productItems;
    /**
     * These four lists are exposed through the static getters below; no method in this class adds
     * to them.
     */
    private final ArrayList<HeaderData> headersData = ArrayListFactory.createList();
    private final ArrayList<RackItem> rackItems = new ArrayList<>();
    private final ArrayList<AttachmentItem> attachments = ArrayListFactory.createList();
    private final ArrayList<TitleStyle> titleStyles = new ArrayList<>();
    /**
     * Both are always empty and are passed as the tab name and type when resource_name triggers
     * requestAuthenticated.
     */
    private final String tabType = "";
    private final String tabName = "";
    private RecyclerView dashboardRecyclerView;
    private RecyclerView productsRecyclerView;

    public int clickCount = 0;
    private LinearLayout backArrowLayout;
    private LinearLayout headerBackground;
    private RelativeLayout fragmentMainLayout;
    private ImageView backArrowImage;

    private TextView cardBadge;
    private RelativeLayout visibilityRelativeLayout;
    private LinearLayout visibilityLinearLayout;
    /**
     * Each NextStep field holds the next_step_call text from the response, compared in onClick
     * against "yes", "refresh" and "no"; they stay null until the first successful load sets them.
     */
    private String buyNowNextStep, addToCartNextStep, iconOneNextStep, iconTwoNextStep, iconThreeNextStep, iconThreeCount, titleText;
    private ShimmerLayout shimmerLayout;
    private Option option;
    /**
     * Scratch fields reused while parsing other_values; items is replaced by a fresh list for each
     * product value, so each ServiceDetails keeps its own list.
     */
    private ArrayList<Option> items;
    private ImageView iconImageThree, iconImageTwo, iconImageOne;
    private LinearLayout iconLayoutThree, iconLayoutTwo, iconLayoutOne;
    private RelativeLayout mainListLayout;
    public JSONObject responseJson, resourcesJson, responseInfoJson, dataJson, titleItemJson, pageMetaJson, rackJson, rackTitleJson, rackTitleItemJson, rackFooterJson, rackFooterTitleItemJson, rackMetaJson, rackMetaItemJson, rackDetailJson, rackDetailTitleJson, rackDetailTitleItemJson, rackDetailMetaJson, attachmentJson;
    public JSONArray pageMetasArray, racksArray, rackImagesArray, rackTitleArray, rackFooterTitleArray, rackMetasArray, rackMetaValueArray, rackDetailsArray, rackDetailTitleArray, rackDetailMetasArray, attachmentsArray;

    /**
     * The static accessors return the activity's final lists themselves, not copies, so callers
     * see and change the same instances.
     */
    public static ArrayList<HeaderData> getResourcesList(Subscriber_TransactionDetailPage_Activity activity) { return activity.headersData; }
    public static ArrayList<RackItem> getRacksList(Subscriber_TransactionDetailPage_Activity activity) { return activity.rackItems; }
    public static ArrayList<AttachmentItem> getAttachmentsList(Subscriber_TransactionDetailPage_Activity activity) { return activity.attachments; }
    public static ArrayList<TitleStyle> getTitleStyleList(Subscriber_TransactionDetailPage_Activity activity) { return activity.titleStyles; }
    /**
     * Releases the onClick debounce at once instead of waiting for the 1500 ms delayed reset.
     */
    public static void resetResources(Subscriber_TransactionDetailPage_Activity activity) { activity.clickLock = 0; }

    /**
     * Requests the extra resources named in a transaction response, with a success listener and a
     * reset listener that both receive the activity. A new RequestQueue is created for each call,
     * and the retry policy is attached after the request is queued.
     */
    public static void requestAuthenticated(Subscriber_TransactionDetailPage_Activity activity, String url) {
        final Subscriber_TransactionDetailPage_Activity mActivity = activity;
        AuthenticatedRequest stringRequest = new AuthenticatedRequest(activity, url, new ResourcesResponseListener(mActivity), new ResetListener(mActivity));
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(activity);
        requestQueue.add(stringRequest);
        stringRequest.setRetryPolicy(new ActivityRetryPolicy(mActivity));
    }

    /**
     * Builds a new products adapter on every load rather than updating the old one, with payment
     * action and update listeners bound to this activity, then reattaches the one-row horizontal
     * staggeredManager.
     */
    public static void setupProductsAdapter(final Subscriber_TransactionDetailPage_Activity activity, ArrayList<ServiceOptions> items) {
        activity.productsAdapter = new ProductListAdapter(items, activity, activity.screenWidth, new PaymentActionListener(activity), new PaymentUpdateListener(activity));
        activity.productsRecyclerView.setAdapter(activity.productsAdapter);
        activity.productsRecyclerView.setLayoutManager(activity.staggeredManager);
        activity.productsAdapter.notifyDataSetChanged();
    }

    /**
     * Uses showProgressDialog, not this class's showLoadingDialog, so progressDialog is not
     * replaced here; the transaction detail response and error listeners handle the reply.
     */
    public static void loadResourceDetails(Subscriber_TransactionDetailPage_Activity activity, String url) {
        activity.showProgressDialog(activity);
        AuthHeaderRequest request = new AuthHeaderRequest(activity, url, new TransactionDetailResponseListener(activity), new TransactionDetailErrorListener(activity));
        RequestQueueFactory.newRequestQueue(activity).add(request);
    }

    /**
     * Lays the dashboard list out vertically and binds a HomeAdapter over the given raw list, with
     * destination and item click listeners bound to this activity.
     */
    public static void setupDashboardAdapter(Subscriber_TransactionDetailPage_Activity activity, ArrayList list) {
        activity.dashboardRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        HomeAdapter homeAdapter = new HomeAdapter(activity, list, activity.screenWidth, new DestinationClickListener(activity), new ListItemClickListener(activity));
        activity.dashboardRecyclerView.setAdapter(homeAdapter);
    }

    /**
     * Fetches and renders the whole page for url: it builds the GraphQL query, shows the loading
     * dialog, queues an authenticated GET and, on success, fills the header icons, footer buttons,
     * background colour and product list. Both the first load from onResume and every "refresh"
     * click come through here.
     */
    public void loadProductDetail(String url) throws UnsupportedEncodingException {
        String userIds = userId;
        try {
            String channelParamsVar = GraphqlQueryBuilder.queryChannelParam;
            // The url goes through JSONObject.quote, so quotes and backslashes are escaped into a
            // valid string literal (a"b becomes "a\"b"); userId and the channel parameters are
            // inserted as they are.
            String params = "query { subscriber_transaction_detail( url: " + JSONObject.quote(url) + " user_id: " + userIds + " " +
                    channelParamsVar + " ) { responseInfo { status message error } resource_name " +
                    "hide_footer background_color header { count icon url_param  next_step_call} action " +
                    "{next_step_call label url_param properties } data { product_object { type name title cover " +
                    "collapse properties product_values { key_name name value cover url_param next_step_call " +
                    "editable editable_action_label properties other_values { value properties } } } } } }";
            Log.d("subscriber_transaction_detail", params);
            // The query is URL-encoded as UTF-8 and stored in a static field that other code can
            // also write; it is read back just below, so whatever the field holds at that moment
            // is what gets requested.
            GraphqlQueryBuilder.requestUrl = "https://www.billpay.example/integration-api-center/graphql?query="
                    + URLEncoder.encode(params, "UTF-8");
        } catch (Exception e) {
            // on failure the previously built request URL is used
        }

        String sortUrl = GraphqlQueryBuilder.requestUrl;
        // The dialog must exist before the request is queued, because the response, error and
        // retry callbacks all call progressDialog.dismiss().
        showLoadingDialog(Subscriber_TransactionDetailPage_Activity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, sortUrl, response -> {

            productItems = new ArrayList<>();
            logDebug("rsponceModelNewApiApidata", response);

            // Dismissing before parsing closes the dialog even when the response is rejected
            // further down.
            progressDialog.dismiss();
            productItems = new ArrayList<>();

            try {
                JSONObject jsonObject = new JSONObject(response);

                // A GraphQL errors array means the query failed as a whole; only a toast is shown
                // and the page keeps its earlier contents.
                if (jsonObject.optJSONArray("errors") != null) {
                    showToast(getApplicationContext(), "Internal server error");
                } else {
                    // The payload sits under data.subscriber_transaction_detail.responseInfo; a
                    // missing level throws JSONException and ends up in the catch at the bottom.
                    JSONObject cartObject = jsonObject.getJSONObject("data");

                    JSONObject filterThrity = cartObject.getJSONObject("subscriber_transaction_detail");
                    JSONObject responseObject = filterThrity.getJSONObject("responseInfo");

                    String status = responseObject.optString("status");
                    String message = responseObject.optString("message");
                    // Any status other than the string "200" stops here, before the header, footer
                    // and product list are touched.
                    if (!status.equals("200")) {
                        return;
                    }
                    // A non-empty message is shown as a toast even when the status is 200.
                    if (!message.equals("")) {
                        showToast(Subscriber_TransactionDetailPage_Activity.this, message);
                    }

                    // Header items are matched by position: item 0 feeds icon three and its badge,
                    // item 1 feeds icon two, and item 2 feeds icon one.
                    JSONArray header = filterThrity.getJSONArray("header");

                    for (int array = 0; array < header.length(); array++) {
                        if (array == 0) {
                            String icon = header.getJSONObject(array).optString("icon");
                            iconThreeUrl = header.getJSONObject(array).optString("url_param");
                            iconThreeNextStep = header.getJSONObject(array).optString("next_step_call");
                            iconThreeCount = header.getJSONObject(array).optString("count");
                            iconLayoutThree.setVisibility(View.VISIBLE);
                            // count must be an integer string; for example "3" shows the badge
                            // with the text 3, while "0" or a negative number hides it.
                            int count = Integer.parseInt(iconThreeCount);
                            if (count > 0) {
                                cardBadge.setVisibility(View.VISIBLE);
                                cardBadge.setText(iconThreeCount);
                            } else {
                                cardBadge.setVisibility(View.GONE);
                            }
                            // Glide shows ic_failureload while the icon loads and also when
                            // loading fails.
                            Glide.with(Subscriber_TransactionDetailPage_Activity.this).load(icon).placeholder(R.drawable.ic_failureload).error(R.drawable.ic_failureload).into(iconImageThree);
                        } else if (array == 1) {
                            String icon = header.getJSONObject(array).optString("icon");
                            iconTwoUrl = header.getJSONObject(array).optString("url_param");
                            iconTwoNextStep = header.getJSONObject(array).optString("next_step_call");
                            String iconTwoCount = header.getJSONObject(array).optString("count");
                            iconLayoutTwo.setVisibility(View.VISIBLE);

                            Glide.with(Subscriber_TransactionDetailPage_Activity.this).load(icon).placeholder(R.drawable.ic_failureload).error(R.drawable.ic_failureload).into(iconImageTwo);
                        } else if (array == 2) {
                            String icon = header.getJSONObject(array).optString("icon");
                            iconOneUrl = header.getJSONObject(array).optString("url_param");
                            iconOneNextStep = header.getJSONObject(array).optString("next_step_call");
                            String iconOneCount = header.getJSONObject(array).optString("count");
                            iconLayoutOne.setVisibility(View.VISIBLE);
                            Glide.with(Subscriber_TransactionDetailPage_Activity.this).load(icon).placeholder(R.drawable.ic_failureload).error(R.drawable.ic_failureload).into(iconImageOne);
                        } else {
                            // A fourth or later header item hides all three icon layouts,
                            // including ones made visible earlier in this same loop.
                            iconLayoutOne.setVisibility(View.GONE);
                            iconLayoutTwo.setVisibility(View.GONE);
                            iconLayoutThree.setVisibility(View.GONE);
                        }
                    }

                    String hide_footer = filterThrity.optString("hide_footer");
                    String background_color = filterThrity.optString("background_color");

                    String resources_name = filterThrity.optString("resource_name");
                    // A resource_name that is empty or reads as the text null skips the extra
                    // resources request; otherwise the tab resources are fetched with an empty tab
                    // name and type.
                    if (!resources_name.equals("") && !resources_name.equals("null")) {
                        try {
                            requestAuthenticated(Subscriber_TransactionDetailPage_Activity.this, GraphqlQueryBuilder.getTabResourcesUrl(userId, resources_name, tabName, tabType, pincode, addressId));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    // background_color arrives without a leading #, so one is prepended; for
                    // example "FFFFFF" becomes "#FFFFFF".
                    fragmentMainLayout.setBackgroundColor(Color.parseColor("#" + background_color));
                    // Only the exact string "0" shows the footer bar; any other value, including a
                    // missing field read as an empty string, hides it. The bottom margin of 70 is
                    // in pixels and keeps the list clear of the visible footer.
                    if (hide_footer.equals("0")) {
                        visibilityLinearLayout.setVisibility(View.VISIBLE);
                        visibilityRelativeLayout.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        linearParams.setMargins(0, 0, 0, 70);
                        mainListLayout.setLayoutParams(linearParams);
                    } else {
                        visibilityLinearLayout.setVisibility(View.GONE);
                        visibilityRelativeLayout.setVisibility(View.GONE);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        linearParams.setMargins(0, 0, 0, 0);
                        mainListLayout.setLayoutParams(linearParams);
                    }

                    // Keeps the first action's background colour for the single-action tint
                    // further down.
                    String background_color1 = "";

                    JSONArray action = filterThrity.getJSONArray("action");

                    // Actions are also positional: item 0 styles the addToCart view, item 1 styles
                    // the buyNow view, and any further items are only checked for the
                    // single-action case.
                    for (int array = 0; array < action.length(); array++) {

                        if (array == 0) {
                            String label = action.getJSONObject(array).optString("label");
                            addToCartUrl = action.getJSONObject(array).optString("url_param");

                            Log.e("url_paramoneaddTocard", addToCartUrl);
                            addToCartNextStep = action.getJSONObject(array).optString("next_step_call");
                            String properties = action.getJSONObject(array).optString("properties");
                            // properties arrives as a JSON string; if it cannot be parsed, the
                            // JSONException ends all parsing through the outer catch, so the
                            // product list is not rebuilt.
                            JSONObject propertiesobj = new JSONObject(properties);
                            String background_color_btn = propertiesobj.optString("backgroundColor");
                            background_color1 = background_color_btn;
                            String strokecolor = propertiesobj.optString("Color");
                            String font_size = propertiesobj.optString("size");
                            String textstyle = propertiesobj.optString("style");
                            String strike = propertiesobj.optString("strike");
                            addToCartView.setVisibility(View.VISIBLE);
                            addToCartView.setText(label);
                            // size is parsed as an integer and passed to setTextSize(float), which
                            // takes scaled pixels; for example "14" gives 14sp.
                            addToCartView.setTextSize(Integer.parseInt(font_size));
                            addToCartView.setTextColor(Color.parseColor("#" + strokecolor));

                            setBottomDownBtnColor(Subscriber_TransactionDetailPage_Activity.this, addToCartView, "#" + background_color_btn);
                            // Only "Bold" gives a bold face; any other style sets the default
                            // typeface, which matters when a refresh changes the style.
                            if (textstyle.equals("Bold")) {
                                addToCartView.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                addToCartView.setTypeface(Typeface.DEFAULT);
                            }

                            // A strike value of "yes" ORs the strike-through flag into the view's
                            // existing paint flags.
                            if (strike.equals("yes")) {
                                addToCartView.setPaintFlags(addToCartView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                        } else if (array == 1) {
                            String label = action.getJSONObject(array).optString("label");
                            buyNowUrl = action.getJSONObject(array).optString("url_param");

                            Log.e("url_paramTwoByNow", buyNowUrl);
                            buyNowNextStep = action.getJSONObject(array).optString("next_step_call");
                            String properties = action.getJSONObject(array).optString("properties");
                            JSONObject propertiesobj = new JSONObject(properties);
                            String backgroundcolors = propertiesobj.optString("backgroundColor");
                            setBottomDownBtn2Color(Subscriber_TransactionDetailPage_Activity.this, buyNowView, "#" + backgroundcolors);
                            String strokecolor = propertiesobj.optString("Color");
                            String font_size = propertiesobj.optString("size");
                            String textstyle = propertiesobj.optString("style");
                            String strike = propertiesobj.optString("strike");

                            buyNowView.setVisibility(View.VISIBLE);
                            buyNowView.setText(label);
                            buyNowView.setTextSize(Integer.parseInt(font_size));
                            buyNowView.setTextColor(Color.parseColor("#" + strokecolor));

                            if (textstyle.equals("Bold")) {
                                buyNowView.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                buyNowView.setTypeface(Typeface.DEFAULT);
                            }

                            if (strike.equals("yes")) {
                                buyNowView.setPaintFlags(buyNowView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                        }

                        // With exactly one action, the shared bottom_down_btn_product drawable is
                        // tinted with the first action's background colour and set as addToCart's
                        // background. Because the check sits inside the loop, it runs once, right
                        // after item 0 is styled.
                        if (action.length() == 1) {
                            DrawableCompat.setTint(DrawableCompat.wrap(ContextCompat.getDrawable(Subscriber_TransactionDetailPage_Activity.this, R.drawable.bottom_down_btn_product)), Color.parseColor("#" + background_color1));
                            addToCartView.setBackgroundResource(R.drawable.bottom_down_btn_product);
                        }
                    }

                    // Each data entry becomes one ServiceOptions; its product_object fields are
                    // stored through the setters below as they are named, and
                    // properties.bottommargin is carried in the discount field.
                    JSONArray data = filterThrity.getJSONArray("data");
                    for (int array = 0; array < data.length(); array++) {

                        JSONObject arrayObject = data.getJSONObject(array);

                        JSONObject jsonObjectPostCar = arrayObject.getJSONObject("product_object");

                        ServiceOptions productBean = new ServiceOptions();
                        productBean.setStartDate(jsonObjectPostCar.optString("type"));
                        productBean.setEndDate(jsonObjectPostCar.optString("name"));
                        productBean.setStartTime(jsonObjectPostCar.optString("title"));
                        productBean.setEndTime(jsonObjectPostCar.optString("collapse"));
                        productBean.setPrice(jsonObjectPostCar.optString("cover"));
                        String properties = jsonObjectPostCar.optString("properties");

                        // A product_object whose properties cannot be parsed ends the whole load
                        // through the outer catch.
                        JSONObject propertiesObj = new JSONObject(properties);
                        String discount = propertiesObj.optString("bottommargin");
                        productBean.setDiscount(discount);

                        JSONArray product_values = jsonObjectPostCar.getJSONArray("product_values");

                        ArrayList<ServiceDetails> options_select = new ArrayList<>();
                        ArrayList<ServiceDetails> optionsList = new ArrayList<>();

                        // Every product value yields two ServiceDetails: a full one for the
                        // sections list, and a lighter one holding only cover, url_param,
                        // next_step_call and value for the options list.
                        if (product_values.length() != 0) {
                            for (int j = 0; j < product_values.length(); j++) {
                                ServiceDetails bean_options_begin_end = new ServiceDetails();
                                ServiceDetails bean_options_begin_end1 = new ServiceDetails();
                                JSONObject jsonObjects = product_values.getJSONObject(j);
                                bean_options_begin_end.setKey(jsonObjects.optString("name"));
                                bean_options_begin_end.setPostcode(jsonObjects.optString("value"));
                                bean_options_begin_end.setLabel(jsonObjects.optString("cover"));
                                bean_options_begin_end.setCity(jsonObjects.optString("url_param"));
                                bean_options_begin_end.setLine2(jsonObjects.optString("next_step_call"));
                                bean_options_begin_end.setRegion(jsonObjects.optString("editable"));
                                bean_options_begin_end.setCountry(jsonObjects.optString("editable_action_label"));


                                bean_options_begin_end1.setLabel(jsonObjects.optString("cover"));
                                bean_options_begin_end1.setCity(jsonObjects.optString("url_param"));
                                bean_options_begin_end1.setLine2(jsonObjects.optString("next_step_call"));
                                bean_options_begin_end1.setPostcode(jsonObjects.optString("value"));
                                optionsList.add(bean_options_begin_end1);
                                // The full entry is added before its other_values and style fields
                                // are set; the list holds the same reference, so those later
                                // setters still show up in sections.
                                options_select.add(bean_options_begin_end);


                                // a failure while reading other_values skips attaching them to this entry
                                try {
                                    JSONArray arrayOfferRule = jsonObjects.getJSONArray("other_values");
                                    // A fresh list is made for each product value. If other_values
                                    // is missing, getJSONArray throws, the catch below skips
                                    // setItems, and the entry gets no item list.
                                    items = new ArrayList<>();
                                    if (arrayOfferRule.length() > 0) {

                                        JSONArray rules = jsonObjects.getJSONArray("other_values");

                                        if (rules.length() > 0) {
                                            for (int i = 0; i < rules.length(); i++) {

                                                JSONObject ruleObject = rules.getJSONObject(i);
                                                option = new Option();
                                                option.setCode(ruleObject.optString("value"));

                                                // Each other_values entry carries its own properties
                                                // JSON: backgroundColor, size, strike and Color go
                                                // to the Option's note, value, label and name, and
                                                // the entry's value goes to code.
                                                JSONObject properties1 = new JSONObject(ruleObject.optString("properties"));
                                                option.setNote(properties1.optString("backgroundColor"));
                                                option.setValue(properties1.optString("size"));
                                                option.setLabel(properties1.optString("strike"));
                                                option.setName(properties1.optString("Color"));
                                                Log.e("strike------->", properties1.optString("strike"));
                                                Log.e("strike1------->", properties1.optString("font_size"));
                                                Log.e("strike1------->", properties1.optString("text_color"));
                                                Log.e("strike3------->", ruleObject.optString("value"));

                                                items.add(option);
                                            }
                                        } else {
                                            option = new Option();
                                            option.setNote("");
                                            option.setValue("");
                                            option.setLabel("");
                                            option.setName("");
                                            option.setCode("");
                                        }

                                    } else {
                                        // With no other_values, option is reset to empty strings
                                        // but is not added, so the entry receives an empty item
                                        // list.
                                        option = new Option();
                                        option.setNote("");
                                        option.setValue("");
                                        option.setLabel("");
                                        option.setName("");
                                        option.setCode("");
                                    }
                                    // Index j reaches the same object as bean_options_begin_end,
                                    // because that object was added at position j in this loop.
                                    options_select.get(j).setItems(items);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // optString returns an empty string for a missing key, so only
                                    // a properties value that reads as the text null takes the
                                    // else branch; an empty string makes the JSONObject
                                    // constructor throw, and the catch leaves the style fields
                                    // unset.
                                    if (jsonObjects.optString("properties") != null && !jsonObjects.optString("properties").equals("null")) {

                                        JSONObject properties1 = new JSONObject(jsonObjects.optString("properties"));


                                        // The colours get a # prefix here so they are ready for
                                        // Color.parseColor; size, style and strike are kept raw.
                                        bean_options_begin_end.setContact("#" + properties1.optString("backgroundColor"));
                                        bean_options_begin_end.setPhone("#" + properties1.optString("Color"));
                                        bean_options_begin_end.setEmail(properties1.optString("size"));
                                        bean_options_begin_end.setWebsite(properties1.optString("style"));
                                        bean_options_begin_end.setStreet(properties1.optString("strike"));
                                        Log.e("PropertiesObjstrike------->", properties1.optString("strike"));
                                        Log.e("PropertiesObjstrike1------->", properties1.optString("font_size"));
                                        Log.e("PropertiesObjstrike1------->", properties1.optString("text_color"));
                                        Log.e("PropertiesObjstrike3------->", properties1.optString("value"));

                                    } else {
                                        bean_options_begin_end.setContact("");
                                        bean_options_begin_end.setPhone("");
                                        bean_options_begin_end.setEmail("");
                                        bean_options_begin_end.setWebsite("");
                                        bean_options_begin_end.setStreet("");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // sections receives the full entries and options the lighter copies, both
                        // in product_values order.
                        productBean.setSections(options_select);
                        productBean.setOptions(optionsList);

                        productItems.add(productBean);

                    }

                    // Reached only when every data entry parsed; the new adapter replaces whatever
                    // a previous load showed.
                    setupProductsAdapter(Subscriber_TransactionDetailPage_Activity.this, productItems);
                }
            } catch (JSONException e) {
                // A JSON failure anywhere in the success path lands here: the dialog is dismissed
                // again and the error is logged with the user id and fixed labels.
                e.printStackTrace();
                progressDialog.dismiss();
                try {
                    errorLogger.logError(e, userId, "ProductFragment.java", "productsFilterApi");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

            }
        }, error -> progressDialog.dismiss()) {
            // Adds the Authorization header built from authToken through HeaderUtils, passing the
            // empty builder and empty string as they stand.
            @Override
            public Map<String, String> getHeaders() {
                String mHeader = "";
                HashMap<String, String> headers = new HashMap<>();
                HeaderUtils.putAuthHeader(new StringBuilder(mHeader), authToken, "", headers, "Authorization");
                return headers;
            }
        };
        // A new RequestQueue is created for each page load.
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(Subscriber_TransactionDetailPage_Activity.this);
        requestQueue.add(stringRequest);

        // The custom policy gives a 50000 ms (50 s) timeout, and retry rethrows the error, so a
        // failed attempt goes straight to the error listener instead of being retried. Each
        // callback also dismisses the dialog.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                progressDialog.dismiss();
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                progressDialog.dismiss();
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                progressDialog.dismiss();
                throw error;
            }
        });

    }

    /**
     * Asks the server where a "yes" button or icon leads and opens that page. A next_step reply
     * with status 200 and a data object is passed to PageNavigator with dp_name, url_param and
     * title; status 300 or 400 shows the message; any other status changes nothing on screen.
     * Unlike loadProductDetail, it builds its queue from the application context and keeps
     * Volley's default retry policy.
     */
    public void callNextStep(String url) {
        showLoadingDialog(Subscriber_TransactionDetailPage_Activity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {

            Log.d("respoffnfce", response);
            progressDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optJSONArray("errors") != null) {
                    showToast(getApplicationContext(), "Internal server error");
                } else {


                    // The payload sits under data.next_step; responseInfo must be present, while
                    // data may be absent and then counts as not navigable.
                    JSONObject cartObject = jsonObject.getJSONObject("data");

                    JSONObject filterThrity = cartObject.getJSONObject("next_step");
                    JSONObject responseObject = filterThrity.getJSONObject("responseInfo");
                    JSONObject data = filterThrity.optJSONObject("data");

                    String status = responseObject.optString("status");
                    String message = responseObject.optString("message");
                    if (status.equals("200") && data != null) {
                        String dpName = data.optString("dp_name");
                        String url_param = data.optString("url_param");
                        String title = data.optString("title");

                        PageNavigator.navigate(dpName,url_param,Subscriber_TransactionDetailPage_Activity.this,title,"");

                    } else if (status.equals("300") || status.equals("400")) {
                        showToast(Subscriber_TransactionDetailPage_Activity.this, message);
                    }
                }

            } catch (JSONException e) {
                // Parse failures are only logged, because the dialog was already dismissed before
                // parsing began.
                e.printStackTrace();
                try {
                    errorLogger.logError(e, userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

            }
        }, error -> progressDialog.dismiss()) {
            @Override
            public Map<String, String> getHeaders() {
                String mHeader = "";
                HashMap<String, String> headers = new HashMap<>();

                HeaderUtils.putAuthHeader(new StringBuilder(mHeader), authToken, "", headers, "Authorization");
                return headers;
            }
        };
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }


    /**
     * Sets up the screen without fetching anything; the fetch happens in onResume, so every view
     * field it uses must be bound here first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.modelnew_activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        applyStatusBarColor();

        appPreferences = new AppPreferences(this);
        errorLogger = new ErrorLogger(this, appPreferences);
        authToken = AuthHeaders.withAccessToken(appPreferences, new StringBuilder("Bearer "));
        userId = appPreferences.getId();
        pincode = appPreferences.getPincode();
        addressId = appPreferences.getAddressId();
        staggeredManager = new GridLayoutManager(this, 1, 0, false);
        Intent intent = getIntent();
        // The starting intent must carry destinationUrl: it is logged at once and is the URL
        // onResume loads.
        destinationUrl = intent.getStringExtra("destinationUrl");
        titleText = intent.getStringExtra("title");

        Log.d("getProducDestination", destinationUrl);

        new MainActivity();
        MainActivity.currentTab = -1;

        productCountView = findViewById(R.id.productCount);
        productCountView.setText(titleText);

        LinearLayout sadProductsRow = findViewById(R.id.sad_products_row);
        ImageView pendulumImage = findViewById(R.id.imgpendulam_row);
        productsRecyclerView = findViewById(R.id.products_Rv_row);
        dashboardRecyclerView = findViewById(R.id.dashboardMainRecycler);

        LinearLayout headerPager = findViewById(R.id.headerproductLL);
        headerPager.setVisibility(View.VISIBLE);
        backArrowLayout = findViewById(R.id.productBackArrow);
        fragmentMainLayout = findViewById(R.id.prdfragmentMain_row);
        headerBackground = findViewById(R.id.headerBg_);
        backArrowImage = findViewById(R.id.prdFragmtBackArrow);
        cardBadge = findViewById(R.id.Card_badge);
        LinearLayout notificationBellLayout = findViewById(R.id.Card_notificationBell);
        visibilityRelativeLayout = findViewById(R.id.visibilty_rR);
        visibilityLinearLayout = findViewById(R.id.visibilty_LL);
        addToCartView = findViewById(R.id.addToCart);
        buyNowView = findViewById(R.id.buy_nowTv);
        // This activity is the click listener for both footer views and all three icon layouts.
        addToCartView.setOnClickListener(this);
        buyNowView.setOnClickListener(this);
        iconImageThree = findViewById(R.id.icon_IVThree);
        iconImageTwo = findViewById(R.id.icon_IVTwo);
        iconImageOne = findViewById(R.id.icon_IVone);
        iconLayoutThree = findViewById(R.id.icon_LLThree);
        iconLayoutTwo = findViewById(R.id.icon_LLTwo);
        iconLayoutOne = findViewById(R.id.icon_LLone);
        iconLayoutThree.setOnClickListener(this);
        iconLayoutTwo.setOnClickListener(this);
        iconLayoutOne.setOnClickListener(this);
        mainListLayout = findViewById(R.id.mainlistmarginglayout);


        // The header background, title colour and back arrow tint follow colours stored in
        // preferences; getHeaderTv must return a string that Color.parseColor accepts, such as
        // "#FFFFFF".
        BackgroundTinter.applyBackgroundTint(appPreferences, headerBackground);
        AppUtils.applyTextColor(appPreferences, productCountView);
        backArrowImage.setColorFilter(Color.parseColor(appPreferences.getHeaderTv()));

        AnimationUtils.loadAnimation(this, R.anim.pendulam);

        networkDialog = new NetworkDialog(this, progressDialog, new InternetRetryListener(this));
        // The back arrow finishes through FinishWithResultListener, while the system back action
        // goes through onBackPressed below.
        backArrowLayout.setOnClickListener(new FinishWithResultListener(this));

    }

    /**
     * Runs the page load every time the activity returns to the foreground, so coming back from a
     * page opened through callNextStep reloads the detail from destinationUrl, not from the last
     * refreshed url.
     */
    @Override
    public void onResume() {
        super.onResume();
        dismiss();
        try {
            // With no connection, only a toast is shown and no request or dialog is started.
            if (isNetworkConnectedCached()) {
                loadProductDetail(destinationUrl);
            } else {
                showToast(this, getString(R.string.Internetcheck));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                errorLogger.logError(e, userId, "ProductFragment.java", "callAdapter");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }

        }
    }

    public static void readScreenDensity(float value, Subscriber_TransactionDetailPage_Activity activity) {
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Returns RESULT_OK with three fixed string extras to the caller and closes.
     */
    @Override
    public void onBackPressed() {
        Intent sendIntent = new Intent();
        sendIntent.putExtra("filters111", "filters");
        sendIntent.putExtra("url1111", "url");
        sendIntent.putExtra("qq", "filter_count");
        setResult(RESULT_OK, sendIntent);
        finish();
    }

    /**
     * Each branch runs only while clickLock is 0 and sets it to 1, and every click, even an
     * ignored one, posts a reset to 0 after 1500 ms on the main thread. For example, a tap at 0 ms
     * runs, a tap at 1000 ms is ignored, and the first tap's reset at 1500 ms allows the next one.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.addToCart:
                if (clickLock == 0) {
                    clickLock++;
                    Log.e("updateURL>>", addToCartNextStep);
                    // For addToCart, "refresh" reloads this page with the action's url_param as
                    // the new url, and "yes" turns that url_param into a next-step URL that also
                    // carries the user, pincode and address.
                    if (addToCartNextStep.equals("refresh")) {
                        try {
                            Log.e("updateURL>>", addToCartUrl);
                            loadProductDetail(addToCartUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (addToCartNextStep.equals("yes")) {
                        Log.e("nextStepCallByNow", addToCartNextStep);
                        try {
                            Log.e("updateURL>>", addToCartNextStep);
                            callNextStep(GraphqlQueryBuilder.buildNextStepUrl(addToCartUrl, userId, pincode, addressId));

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                }
                new Handler().postDelayed(() -> clickLock = 0, 1500);
                break;
            case R.id.buy_nowTv:
                if (clickLock == 0) {
                    clickLock++;
                    Log.e("nextStepCallByNow", buyNowNextStep);
                    // buyNow has the same two outcomes as addToCart, checked in the opposite
                    // order.
                    if (buyNowNextStep.equals("yes")) {
                        try {
                            Log.e("nextStepCallByNowurl", buyNowUrl);

                            callNextStep(GraphqlQueryBuilder.buildNextStepUrl(buyNowUrl, userId, pincode, addressId));

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    } else if (buyNowNextStep.equals("refresh")) {
                        try {
                            Log.e("updateURL>>", buyNowUrl);
                            loadProductDetail(buyNowUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
                new Handler().postDelayed(() -> clickLock = 0, 1500);
                break;
            case R.id.icon_LLone:
                if (clickLock == 0) {
                    clickLock++;
                    // Icon one acts on "refresh" and "yes"; "no" leaves the screen as it is.
                    if (iconOneNextStep.equals("refresh")) {
                        try {
                            Log.e("updateURL>>", iconOneUrl);
                            loadProductDetail(iconOneUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (iconOneNextStep.equals("no")) {

                    } else if (iconOneNextStep.equals("yes")) {
                        try {
                            callNextStep(GraphqlQueryBuilder.buildNextStepUrl(iconOneUrl, userId, pincode, addressId));

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                }
                new Handler().postDelayed(() -> clickLock = 0, 1500);
                break;
            case R.id.icon_LLTwo:
                if (clickLock == 0) {
                    clickLock++;
                    // Icons two and three act only on "yes"; "no" and "refresh" leave the screen
                    // unchanged.
                    if (iconTwoNextStep.equals("no")) {

                    } else if (iconTwoNextStep.equals("yes")) {
                        try {
                            callNextStep(GraphqlQueryBuilder.buildNextStepUrl(iconTwoUrl, userId, pincode, addressId));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (iconTwoNextStep.equals("refresh")) {
                    }
                }
                new Handler().postDelayed(() -> clickLock = 0, 1500);
                break;
            case R.id.icon_LLThree:
                if (clickLock == 0) {
                    clickLock++;

                    if (iconThreeNextStep.equals("yes")) {
                        try {
                            callNextStep(GraphqlQueryBuilder.buildNextStepUrl(iconThreeUrl, userId, pincode, addressId));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (iconThreeNextStep.equals("no")) {
                    } else if (iconThreeNextStep.equals("refresh")) {
                    }
                }
                new Handler().postDelayed(() -> clickLock = 0, 1500);
                break;
            default:
                break;
        }

    }

    /**
     * Creates a new untitled dialog that cannot be cancelled, with a transparent window sized to
     * its content and a white shimmer, then shows it and stores it in progressDialog. Back presses
     * and outside touches cannot close it, so it stays up until a callback calls dismiss.
     */
    public void showLoadingDialog(Context context) {
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog.setContentView(R.layout.progress_bar_custom);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Dialog animation style
        progressDialog.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;

        shimmerLayout = progressDialog.findViewById(R.id.shimmer_view_container);
        shimmerLayout.setShimmerColor(Color.parseColor("#ffffff"));
        shimmerLayout.startShimmerAnimation();

        progressDialog.show();
    }
}
