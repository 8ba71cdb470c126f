/*
 * Shows a user's digital request records, loaded one page at a time from a GraphQL endpoint
 * through Volley GET requests. onCreateView binds the views and reads session values, then calls
 * loadProducts, whose response listener fills up to three header shortcut icons with count badges,
 * rebuilds the horizontal tab strip and writes records into productItems. On a first page, the
 * static setup helpers attach to one shared RecyclerView an adapter chosen by the display_type of
 * the tab marked active. Header icon taps in onClick either reload the list from that icon's
 * url_param or call loadNextStep, which asks the server which screen to open and navigates there.
 * The static refreshMode and RequestFragment.refreshState flags, set elsewhere, decide whether
 * onResume and onActivityResult reload the list.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HorizontalAdapter;
import app.adapter.PaymentAdapter;
import app.adapter.PurchasesAdapter;
import app.adapter.RecordsAdapter;
import app.adapter.RequestAdapter;
import app.adapter.SubscriptionsAdapter;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.model.ProductItem;
import app.model2.SearchResult;
import app.navigation.AppConfig;
import app.navigation.PageNavigator;
import app.request.RequestFragment;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import util.ArrayListFactory;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;
import app.myproducts.handlers.LongTimeoutRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import navigation.ActivityNavigator;

/**
 * The setup helpers below are static and take the fragment as a parameter, so they work through
 * its public fields rather than through private state.
 */
public final class ProductOrdersFragment extends BaseFragment
        implements View.OnClickListener {
    /**
     * Shared by all instances. onResume reloads only while it is "refresh", and onPause resets it.
     */
    public static String refreshMode = "no_refresh";
    /**
     * Each adapterTypeN holds the adapter last built by the matching setupTypeNList helper;
     * onClick also replaces adapterType2 with an empty PurchasesAdapter while a header refresh is
     * loading.
     */
    public PurchasesAdapter adapterType2;
    public RequestAdapter adapterType3;
    public PaymentAdapter adapterType4;
    public SubscriptionsAdapter adapterType5;
    public String addressId;
    /**
     * Built in onCreateView by AuthHeaders.withAccessToken from a builder that starts with "Bearer
     * " and the session, and sent as the Authorization header of both request kinds.
     */
    public String authToken;
    public BottomNavigationView bottomNav;
    /**
     * Tap lock for the header icons: onClick acts only while it is 0, raises it to 1 and posts a
     * reset back to 0 after 1500 ms.
     */
    public int clickGuard;
    /**
     * countOne, countTwo and countThree hold the raw "count" strings from the header entries and
     * drive the visibility of the matching badges.
     */
    public String countOne;
    public String countText;
    public String countThree;
    public String countTwo;
    /**
     * Passed to loadProducts by the first load, the network retry and onResume; every assignment
     * in this class sets it to the empty string.
     */
    public String currentUrl;
    public Boolean isLoading;
    /**
     * Backs the empty PurchasesAdapter shown during a header refresh; it is cleared on each
     * refresh and in onActivityResult.
     */
    public final ArrayList<ProductItem> pendingItems;
    /**
     * Inline loading indicator, shown while a header-icon refresh is pending and hidden once a
     * response without GraphQL errors has its header parsed.
     */
    public FrameLayout digitalProgress;
    public Animation pendulumAnimation;
    /**
     * Index of the tab whose active_param equals the literal "active_param"; it changes only when
     * the tab strip is rebuilt.
     */
    public int activeTabIndex;
    public String filterQuery;
    public GridLayoutManager gridLayoutManager;
    /**
     * While 0, each loadProducts response rebuilds the tab strip; onClick sets it to 0 just before
     * a header refresh loads.
     */
    public int headerRefreshMode;
    public View rootView;
    public String selectedTab;
    public ShimmerLayout shimmerView;
    /**
     * Tab models handed to HorizontalAdapter; a new list replaces this field on every rebuild, and
     * it is empty when the response has no tabs.
     */
    public ArrayList<SearchResult> tabItems;
    /**
     * Modal shimmer dialog; showProgressDialog replaces it on each call, and the response, error
     * and retry paths dismiss it.
     */
    public Dialog progressDialog20;
    /**
     * The paginator "total" as a string; it is shown in the count label, and the exact string "0"
     * forces the empty state.
     */
    public String totalCount;
    public HorizontalAdapter tabAdapter;
    /**
     * One RecyclerView serves every display type; each setup helper swaps in its own adapter and
     * adds another scroll listener without removing earlier ones.
     */
    public RecyclerView productsRecycler;

    /**
     * Read from the session and written into the query text without quotes, right after
     * "user_id:".
     */
    public String userId;
    public LinearLayout emptyStateLayout;
    public ImageView emptyImage;
    /**
     * Shows pageTitle followed by "(loaded/total)", for example "Orders(10/25)".
     */
    public TextView productCountLabel;
    /**
     * The three header shortcut slots; each is made visible only when the header array has an
     * entry for it, and taps on it go to onClick.
     */
    public LinearLayout iconLayoutOne;
    public LinearLayout iconLayoutTwo;
    public LinearLayout iconLayoutThree;
    public ImageView iconImageThree;
    public ImageView iconImageTwo;
    public ImageView iconOneNav;
    public TextView badgeOne;
    public TextView badgeTwo;
    public TextView badgeThree;
    /**
     * urlParamN is the url_param of a header entry, used as the list URL on a "refresh" tap or
     * passed to buildNextStepUrl on a "yes" tap.
     */
    public String urlParamThree;
    public String urlParamTwo;
    public String urlParamOne;
    /**
     * nextStepN holds the header entry's next_step_call; onClick acts on "yes" and "refresh" and
     * does nothing for "no" or any other value.
     */
    public String nextStepThree;
    public String nextStepTwo;
    public String nextStepOne;
    /**
     * The no-network dialog; its retry callback reloads currentUrl once a connection is present.
     */
    public NetworkDialog internetDialog;
    public View headerView;

    public int scrollState;
    public AppPreferences sessionManager;
    public String pincode;
    /**
     * Page being loaded: at 1 or below, records go straight into productItems and the adapter is
     * rebuilt; above 1 they are collected in pageItems and appended.
     */
    public int pageNumber;
    /**
     * At 0, loadProducts shows and later dismisses the modal dialog; header refreshes set it to 1
     * so only the inline digitalProgress shows, and only onActivityResult sets it back to 0.
     */
    public int showProgress;
    /**
     * Copied from paginatorInfo.hasMorePages on every parsed page; optBoolean yields false when
     * the key is absent.
     */
    public boolean hasNextPage;
    public ErrorLogger errorReporter;
    public RecyclerView tabsRecycler;
    /**
     * The response's page_title, used as the prefix of the count label.
     */
    public String pageTitle;
    public long lastRequestTime;
    /**
     * Pagination indicator, hidden at the start of every successful response whatever its content.
     */
    public LinearLayout paginationLayout;
    public String errorMessage;
    public int selectedIndex1;
    public int selectedIndex2;
    public int selectedIndex3;
    public int loadCount;
    public int retryCount;
    /**
     * Backing list given to whichever adapter is active, so it is cleared before fresh loads and
     * extended in place on later pages.
     */
    public final ArrayList<ProductItem> productItems;
    /**
     * Cleared at the start of each response; on a later page it collects that page's records until
     * they are appended to productItems.
     */
    public final ArrayList<ProductItem> pageItems;

    /**
     * pageNumber starts at 1 so the first load counts as a first page. Fields not set here stay
     * null until onCreateView binds them.
     */
    public ProductOrdersFragment() {
        isLoading = false;
        loadCount = 0;
        retryCount = 0;
        scrollState = 0;
        pageNumber = 1;
        clickGuard = 0;
        hasNextPage = false;
        showProgress = 0;
        lastRequestTime = 0L;
        productItems = new ArrayList<>();
        pageItems = new ArrayList<>();
        totalCount = "";
        countText = "";
        selectedTab = "";
        currentUrl = "";
        errorMessage = "";
        selectedIndex1 = 0;
        selectedIndex2 = 0;
        selectedIndex3 = 0;
        headerView = null;
        pendingItems = ArrayListFactory.create();
        filterQuery = "";
        activeTabIndex = 0;
        headerRefreshMode = 0;
    }

    /**
     * Fetches one page of digital requests for url and the current user, then updates the header
     * icons, tabs and records list from the response. pageNumber decides whether records replace
     * or extend productItems.
     */
    public void loadProducts(String url) throws UnsupportedEncodingException {
        // A static string from GraphqlQueryBuilder, placed in the query's argument list right
        // after the user id.
        String channelParams = GraphqlQueryBuilder.channelParams;

        try {
            // Logs the plain query text; the URL built next carries the same text URL-encoded.
            BaseActivity.logDebug(
                    "digital_requests",
                    ((("query { digital_requests(url: \"" + url) + "\" user_id: " + userId) +
                            channelParams) + "){ header { icon url_param next_step_call count } page_title responseInfo { status message error } " +
                            "data { tabs { display_type tab_type title record_count url_param active_param } " +
                            "records { data { custom_name custom_cover custom_status custom_no custom_model custom_desc_one custom_desc_two custom_desc_three url_param custom_bg_color custom_text_color custom_date} paginatorInfo { count total hasMorePages} } } } }"
            );
            // The whole query is encoded as UTF-8 form data and stored in the static
            // GraphqlQueryBuilder.reservedUrl, which is then read back as the request URL. For url
            // "" and userId 42 the query starts with digital_requests(url: "" user_id: 42 followed
            // by channelParams.
            GraphqlQueryBuilder.reservedUrl =
                    "https://www.shop.example/integration-api-center/graphql?query=" + URLEncoder.encode((((("query { digital_requests(url: \""
                            + url) + "\" user_id: " + userId) + channelParams)
                            + "){ header { icon url_param next_step_call count } page_title responseInfo { status message error } " +
                            "data { tabs { display_type tab_type title record_count url_param active_param } " +
                            "records { data { custom_name custom_cover custom_status custom_no custom_model custom_desc_one custom_desc_two custom_desc_three url_param custom_bg_color custom_text_color custom_date} paginatorInfo { count total hasMorePages} } } } }"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this handler is not reached in practice.
            e.printStackTrace();
        }

        // Reads the static field just written; another load writing it between these steps would
        // change the URL used.
        String reqUrl = GraphqlQueryBuilder.reservedUrl;
        if (showProgress == 0) {
            showProgressDialog(getContext());
        }

        // The listener uses the raw Response.Listener type, so the body arrives as Object and is
        // cast back to String.
        Request request = new StringRequest(Request.Method.GET, reqUrl,
                new Response.Listener() {
                    @Override
                    public final void onResponse(Object var1) {

                        String response = (String) var1;

                        logDebug("DigitalProductOrdersApi", response);

                        // Clearing here keeps the records from an earlier later-page response from
                        // being appended a second time.
                        pageItems.clear();
                        paginationLayout.setVisibility(View.GONE);

                        // The dialog is dismissed only when this load opened it, that is when
                        // showProgress was 0.
                        if (showProgress == 0)
                            progressDialog20.dismiss();

                        try {
                            JSONObject responseInfo;
                            JSONObject data;
                            JSONObject paginatorInfo;
                            String status, message;

                            // CardViewActivity.defaultText is set to empty on every response,
                            // before it is parsed.
                            CardViewActivity.defaultText = "";
                            JSONObject object = new JSONObject(response);
                            // A top-level "errors" array marks a failed GraphQL call, and the list
                            // is then left untouched.
                            JSONArray items = object.optJSONArray("errors");

                            if (items != null) {
                                // The first error's debugMessage is shown; when it is non-empty
                                // the session is cleared and the login screen starts with
                                // NEW_TASK|CLEAR_TASK, which clears the back stack, and the host
                                // activity is finished.
                                String respo = items.optJSONObject(0).optString("debugMessage");
                                String respoTwo = items.optJSONObject(0).optString("message");
                                showFragmentToast(getActivity(), respo);
                                if (!respo.equals("")) {
                                    sessionManager.clear();

                                    Intent ik = new Intent(getContext(), LoginMobileNumberActivity.class);
                                    ik.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    ActivityNavigator.startActivity(getActivity(), ik);
                                    getActivity().finish();

                                }

                            } else {

                                // getJSONObject throws JSONException when data or digital_requests
                                // is absent; the handler at the end of this listener logs it.
                                data = object.getJSONObject("data").getJSONObject("digital_requests");

                                pageTitle = data.optString("page_title");
                                // header is required; unlike the opt calls, getJSONArray throws
                                // when it is missing.
                                JSONArray header = data.getJSONArray("header");

                                // Up to three header icons; index 0 fills the "three" slot, index 2 the "one" slot
                                for (int i = 0; i < header.length(); i++) {
                                    if (i == 0) {
                                        // Entry 0 fills the slot whose fields end in "Three". Its
                                        // icon URL goes to Glide, and the url_param and
                                        // next_step_call are kept for onClick.
                                        String icon = header.getJSONObject(0).optString("icon");
                                        urlParamThree = header.getJSONObject(0).optString("url_param");
                                        nextStepThree = header.getJSONObject(0).optString("next_step_call");
                                        countThree = header.getJSONObject(0).optString("count");
                                        iconLayoutThree.setVisibility(View.VISIBLE);

                                        // An empty count leaves the badge as it was. A count of
                                        // "3" shows "3", and "0" hides the badge. A non-numeric
                                        // count makes Integer.parseInt throw
                                        // NumberFormatException, which the JSONException handler
                                        // does not catch.
                                        if (!countThree.equals("")) {

                                            if (Integer.parseInt(countThree) > 0) {
                                                badgeThree.setVisibility(View.VISIBLE);
                                                badgeThree.setText(countThree);
                                            } else {
                                                badgeThree.setVisibility(View.GONE);
                                            }

                                        }

                                        // Glide shows the placeholder drawable while loading and
                                        // also when the icon URL fails to load.
                                        Glide.with(getContext())
                                                .load(icon)
                                                .placeholder(R.drawable.default_image_placeholder)
                                                .error(R.drawable.default_image_placeholder)
                                                .into(iconImageThree);

                                    } else if (i == 1) {
                                        // Entry 1 fills the "Two" slot, with the same badge rules
                                        // as entry 0.
                                        String icon = header.getJSONObject(1).optString("icon");
                                        urlParamTwo = header.getJSONObject(1).optString("url_param");
                                        nextStepTwo = header.getJSONObject(1).optString("next_step_call");
                                        countTwo = header.getJSONObject(1).optString("count");
                                        iconLayoutTwo.setVisibility(View.VISIBLE);

                                        if (!countTwo.equals("")) {

                                            if (Integer.parseInt(countTwo) > 0) {
                                                badgeTwo.setVisibility(View.VISIBLE);
                                                badgeTwo.setText(countTwo);
                                            } else {
                                                badgeTwo.setVisibility(View.GONE);
                                            }

                                        }

                                        Glide.with(getContext())
                                                .load(icon)
                                                .placeholder(R.drawable.default_image_placeholder)
                                                .error(R.drawable.default_image_placeholder)
                                                .into(iconImageTwo);

                                    } else if (i == 2) {
                                        // Entry 2 fills the "One" slot, which is the layout with
                                        // the icon_LLone id.
                                        String icon = header.getJSONObject(2).optString("icon");
                                        urlParamOne = header.getJSONObject(2).optString("url_param");
                                        nextStepOne = header.getJSONObject(2).optString("next_step_call");
                                        countOne = header.getJSONObject(2).optString("count");
                                        iconLayoutOne.setVisibility(View.VISIBLE);

                                        if (!countOne.equals("")) {

                                            if (Integer.parseInt(countOne) > 0) {
                                                badgeOne.setVisibility(View.VISIBLE);
                                                badgeOne.setText(countOne);
                                            } else {
                                                badgeOne.setVisibility(View.GONE);
                                            }

                                        }

                                        Glide.with(getContext())
                                                .load(icon)
                                                .placeholder(R.drawable.default_image_placeholder)
                                                .error(R.drawable.default_image_placeholder)
                                                .into(iconOneNav);
                                    } else {
                                        // A fourth or later entry lands here and hides all three
                                        // slots, including the ones made visible earlier in this
                                        // loop.
                                        iconLayoutOne.setVisibility(View.GONE);
                                        iconLayoutTwo.setVisibility(View.GONE);
                                        iconLayoutThree.setVisibility(View.GONE);
                                    }
                                }

                                // These run once the header is parsed, before the status check, so
                                // the indicator is hidden even when the status is not 200.
                                digitalProgress.setVisibility(View.GONE);
                                enableView(ProductOrdersFragment.this, headerView);

                                // responseInfo sits inside digital_requests, next to header and
                                // data; status is compared as a string.
                                responseInfo = data.getJSONObject("responseInfo");
                                status = responseInfo.optString("status");
                                message = responseInfo.optString("message");

                                // Only the string "200" leads to the tabs and records; any other
                                // status just shows its message.
                                if (status.equals("200")) {

                                        // data now points at the inner data object that holds tabs
                                        // and records.
                                        data = data.optJSONObject("data");
                                        JSONArray tabs = data.optJSONArray("tabs");

                                        // Tabs are rebuilt only while headerRefreshMode is 0;
                                        // otherwise the existing strip and tabAdapter stay in
                                        // place.
                                        if (headerRefreshMode == 0) {
                                            if (tabs.length() != 0) {
                                                tabItems = new ArrayList<>();

                                                for (int i = 0; i < tabs.length(); i++) {

                                                    JSONObject tab = tabs.optJSONObject(i);

                                                    SearchResult searchResult = new SearchResult();

                                                    // The JSON fields are stored under different
                                                    // SearchResult names: display_type goes to title,
                                                    // title to type, url_param to address, active_param
                                                    // to city and record_count to state.
                                                    searchResult.title = tab.optString("display_type");
                                                    searchResult.tabType = tab.optString("tab_type");

                                                    searchResult.type = tab.optString("title");

                                                    searchResult.address = tab.optString("url_param");
                                                    searchResult.city = tab.optString("active_param");
                                                    searchResult.state = tab.optString("record_count");
                                                    tabItems.add(searchResult);

                                                    // This compares against the literal string
                                                    // "active_param", while the adapter choice below
                                                    // treats an active_param of "1" as active.
                                                    if (tab.optString("active_param").equals("active_param"))
                                                        activeTabIndex = i;
                                                }
                                            } else {
                                                tabItems = new ArrayList<>();
                                            }

                                            // A new HorizontalAdapter is built for each rebuild,
                                            // with BrandsCallbackAdapter as its callback.
                                            tabAdapter = new HorizontalAdapter(tabItems, getContext(), new BrandsCallbackAdapter(ProductOrdersFragment.this));
                                            tabsRecycler.setAdapter(tabAdapter);
                                            tabAdapter.notifyDataSetChanged();
                                            // PositionLogRunnable runs 20 seconds later on the
                                            // current thread's looper, whether or not the view
                                            // still exists.
                                            new Handler().postDelayed(new PositionLogRunnable(ProductOrdersFragment.this), 20000);
                                            tabsRecycler.computeHorizontalScrollRange();

                                        }

                                        // records holds both the record array and paginatorInfo;
                                        // count and total are read as strings.
                                        data = data.optJSONObject("records");
                                        paginatorInfo = data.optJSONObject("paginatorInfo");
                                        countText = paginatorInfo.optString("count");
                                        totalCount = paginatorInfo.optString("total");
                                        hasNextPage = paginatorInfo.optBoolean("hasMorePages");

                                        Log.e("count>>", countText + "----" + totalCount);
                                        // records.data is required, and each item becomes one
                                        // ProductItem with its fields copied by optString, so a
                                        // missing key gives an empty string.
                                        JSONArray records = data.getJSONArray("data");
                                        for (int j = 0; j < records.length(); j++) {
                                            JSONObject item = records.getJSONObject(j);
                                            ProductItem productItem = new ProductItem();
                                            productItem.name = item.optString("custom_name");
                                            productItem.imageUrl = item.optString("custom_cover");
                                            productItem.status = item.optString("custom_status");
                                            productItem.number = item.optString("custom_no");
                                            productItem.model = item.optString("custom_model");
                                            productItem.descriptionOne = item.optString("custom_desc_one");
                                            productItem.descriptionTwo = item.optString("custom_desc_two");
                                            productItem.descriptionThree = item.optString("custom_desc_three");
                                            productItem.backgroundColor = item.optString("custom_bg_color");
                                            productItem.textColor = item.optString("custom_text_color");
                                            productItem.date = item.optString("custom_date");
                                            productItem.urlParam = item.optString("url_param");

                                            // First page fills the list directly; later pages are appended below
                                            if (pageNumber <= 1)
                                                productItems.add(productItem);
                                            else
                                                pageItems.add(productItem);

                                        }

                                        // The label is set before the later-page append and reset
                                        // afterwards. With title "Orders", 10 items and total 25
                                        // it reads "Orders(10/25)".
                                        productCountLabel.setText(pageTitle + "(" + productItems.size() + "/" + totalCount + ")");

                                            // On a later page, productItems still holds only the
                                            // earlier pages here. An empty first page, or a total
                                            // of "0", shows the empty-state layout and starts the
                                            // pendulum animation.
                                            if (totalCount.equals("0") || productItems.size() == 0) {
                                                emptyStateLayout.setVisibility(View.VISIBLE);
                                                emptyImage.startAnimation(pendulumAnimation);
                                                productsRecycler.setVisibility(View.GONE);
                                            } else {
                                                emptyStateLayout.setVisibility(View.GONE);
                                                productsRecycler.setVisibility(View.VISIBLE);

                                            }

                                        // A later page is appended in place and the current
                                        // adapter notified, so scroll position and scroll
                                        // listeners stay. For example, 10 items plus 10 more gives
                                        // "Orders(20/25)".
                                        if (pageNumber > 1) {
                                            productItems.addAll(pageItems);
                                            if (productsRecycler.getAdapter() != null)
                                                productsRecycler.getAdapter().notifyDataSetChanged();
                                            productCountLabel.setText(pageTitle + "(" + productItems.size() + "/" + totalCount + ")");

                                        } else {

                                                // A first page picks the adapter from the tabs of
                                                // this response, whether or not the strip was
                                                // rebuilt. Each tab whose active_param is "1"
                                                // triggers its helper, so with several such tabs the
                                                // last one's adapter stays and every call adds a
                                                // scroll listener.
                                                for (int i = 0; i < tabs.length(); i++) {

                                                    JSONObject tab = tabs.optJSONObject(i);
                                                    if (tab.optString("display_type").equals("type1")) {

                                                        if (tab.optString("active_param").equals("1"))
                                                            setupGridProducts(ProductOrdersFragment.this, productItems);

                                                    } else if (tab.optString("display_type").equals("type2")) {

                                                        if (tab.optString("active_param").equals("1"))
                                                            setupType2List(ProductOrdersFragment.this, productItems);

                                                    } else if (tab.optString("display_type").equals("type3")) {

                                                        if (tab.optString("active_param").equals("1"))
                                                            setupType3List(ProductOrdersFragment.this, productItems);

                                                    } else if (tab.optString("display_type").equals("type4")) {

                                                        if (tab.optString("active_param").equals("1"))
                                                            setupType4List(ProductOrdersFragment.this, productItems);

                                                    } else if (tab.optString("display_type").equals("type5")) {
                                                        if (tab.optString("active_param").equals("1"))
                                                            setupType5List(ProductOrdersFragment.this, productItems);

                                                    }
                                                }

                                        }

                                    } else {
                                        // Any status other than "200" is shown to the user as a
                                        // toast, and the list and tabs are left as they were.
                                        showFragmentToast(getContext(), message);
                                    }

                                }

                            } catch(JSONException e1) {
                                // Malformed JSON is printed and sent to errorReporter with the
                                // labels "ProductFragment.java" and "productsFilterApi".
                                e1.printStackTrace();
                                try {
                                    errorReporter.logError(e1, userId, "ProductFragment.java", "productsFilterApi");
                                } catch (UnsupportedEncodingException e2) {
                                e2.printStackTrace();
                                }
                            }

                    }
                }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the dialog is dismissed; the list, labels and
                // empty state keep their previous content.
                if (showProgress == 0)
                    progressDialog20.dismiss();

            }
        }) {
            // Sends authToken as the Authorization value; if it were null, the concatenation would
            // send the text "null".
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "" + authToken);
                // Only the header keys are logged, not the token.
                Log.e("Bearer", headers.keySet().toString());
                return headers;
            }
        };
        // The request is added to the queue before its retry policy is set below.
        RequestQueueFactory.newRequestQueue(getContext()).add(request);
        // Because retry dismisses the dialog and rethrows, Volley makes no second attempt: the
        // first timeout or error after 50000 ms ends the request and reaches the error listener.
        // The retry count returned is 50000, but retry never lets it be used.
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
            public final void retry(VolleyError error) throws VolleyError {
                // This dismisses progressDialog20 whatever showProgress is, so it also closes a
                // dialog opened by another call.
                progressDialog20.dismiss();
                throw error;
            }
        });
    }

    /**
     * Calling getClass makes a null fragment throw NullPointerException. The view itself is made
     * enabled, clickable and focusable only when it is non-null.
     */
    public static void enableView(ProductOrdersFragment sub, View view) {
        sub.getClass();
        if (view != null) {
            Log.d("TAG", "TAG" + view.getId());
            view.setEnabled(true);
            view.setClickable(true);
            view.setFocusable(true);
        }
    }

    /**
     * RecordsAdapter uses the one-column grid layout manager and FirstScrollListener; setting a
     * new adapter already rebinds the list, so no notify call is made here.
     */
    public static void setupGridProducts(ProductOrdersFragment fragment, ArrayList items) {

        RecordsAdapter adapter = new RecordsAdapter(fragment.getContext(), items,
                new ProductCallbackAdapter(fragment));
        fragment.productsRecycler.setAdapter(adapter);

        fragment.productsRecycler.setLayoutManager(fragment.gridLayoutManager);
        fragment.productsRecycler.addOnScrollListener(new FirstScrollListener(fragment));
    }

    /**
     * The type-4 list keeps the layout manager already on productsRecycler and adds
     * LoadMoreScrollListener.
     */
    public static void setupType4List(ProductOrdersFragment fragment, ArrayList items) {
        fragment.adapterType4 = new PaymentAdapter(fragment.getContext(), items, new DetailCallbackAdapter(fragment));
        fragment.productsRecycler.setAdapter(fragment.adapterType4);
        fragment.adapterType4.notifyDataSetChanged();
        fragment.productsRecycler.addOnScrollListener(new LoadMoreScrollListener(fragment));
    }

    /**
     * The type-3 list shows productItems through RequestAdapter, with ListCallbackAdapter for item
     * actions and PagingScrollListener for scrolling.
     */
    public static void setupType3List(ProductOrdersFragment fragment, ArrayList items) {
        fragment.adapterType3 = new RequestAdapter(fragment.getContext(), items,
                new ListCallbackAdapter(fragment));
        fragment.productsRecycler.setAdapter(fragment.adapterType3);

        fragment.adapterType3.notifyDataSetChanged();

        fragment.productsRecycler.addOnScrollListener(new PagingScrollListener(fragment));
    }

    /**
     * The type-5 list uses SubscriptionsAdapter with FilterCallbackAdapter and adds
     * SearchPagingScrollListener.
     */
    public static void setupType5List(ProductOrdersFragment fragment, ArrayList items) {
        fragment.adapterType5 = new SubscriptionsAdapter(fragment.getContext(), items, new FilterCallbackAdapter(fragment));
        fragment.productsRecycler.setAdapter(fragment.adapterType5);
        fragment.adapterType5.notifyDataSetChanged();
        fragment.productsRecycler.addOnScrollListener(new SearchPagingScrollListener(fragment));
    }

    /**
     * PurchasesAdapter takes the list first and the context second, the reverse of the other
     * adapters.
     */
    public static void setupType2List(ProductOrdersFragment fragment, ArrayList items) {

        fragment.adapterType2 = new PurchasesAdapter(items
                , fragment.getContext(), new CartCallbackAdapter(fragment));
        fragment.productsRecycler.setAdapter(fragment.adapterType2);

        fragment.adapterType2.notifyDataSetChanged();

        fragment.productsRecycler.addOnScrollListener(new SearchScrollListener(fragment));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, then reads session data, fires the cart request, styles the bottom
        // navigation, binds views and starts the first load, in that order.
        rootView = inflater.inflate(R.layout.digitalproductorders_activity, container, false);
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        MainActivity os = new MainActivity();
        sessionManager = new AppPreferences(getActivity());
        errorReporter = new ErrorLogger(getActivity(), sessionManager);
        userId = sessionManager.getId();
        addressId = sessionManager.getAddressId();
        pincode = sessionManager.getPincode();
        // The token must exist before loadProducts runs, because getHeaders reads this field when
        // the request is sent.
        authToken = AuthHeaders.withAccessToken(sessionManager, new StringBuilder("Bearer "));
        logDebug("accessTokensome", authToken);
        logDebug("userID__", userId);

        ProductOrdersFragment catNew = new ProductOrdersFragment();

        try {

            // A separate cart-view request runs in parallel with the product load;
            // SearchResponseListener handles its response and EmptyErrorListener its errors, and
            // the two responses can arrive in either order.
            String cartUrl = GraphqlQueryBuilder.buildCartViewUrl(userId, "MainActivity", "");

            Request stringRequest = new AuthorizedRequest(
                    this, cartUrl,
                    new SearchResponseListener(this),
                    new EmptyErrorListener()
            );
            RequestQueueFactory.newRequestQueue(getActivity()).add(stringRequest);
            // LongTimeoutRetryPolicy is set after the request is queued, the same order
            // loadProducts uses.
            stringRequest.setRetryPolicy(new LongTimeoutRetryPolicy());

        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                errorReporter.logError(ex, userId, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }

        // This second grid manager replaces the first one and is the one attached to
        // productsRecycler below.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);

        Log.d("getProducDestination", selectedTab);

        new MainActivity();
        // The static MainActivity.currentTab is set to -1 each time this view is created.
        MainActivity.currentTab = -1;

        // The fragment instance and its lists can outlive its view, so clearing here keeps a
        // recreated view from showing records twice.
        productItems.clear();
        View mainParent = getActivity().findViewById(R.id.main);

        bottomNav = getActivity().findViewById(R.id.bottom_nav_view);
        // The lookup through R.id.main overwrites the direct lookup just before it.
        bottomNav = mainParent.findViewById(R.id.bottom_nav_view);

        // Item 3 gets the active request icon and items 0 to 2 inactive ones, so the menu must
        // have at least five items or getItem throws.
        bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_inactive);

        bottomNav.getMenu().getItem(1).setIcon(R.drawable.addnonactive);

        bottomNav.getMenu().getItem(2).setIcon(R.drawable.product_tab_inactive);

        bottomNav.getMenu().getItem(3).setIcon(R.drawable.request_tab_active);

        Menu bottomNavigationMenu = bottomNav.getMenu();

        MenuItem item = bottomNavigationMenu.getItem(4);
        item.setIcon(R.drawable.icons_trophy);

        // Hides the activity's CardView toolbar; it is called again after the views are bound.
        hideToolbar();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        FrameLayout frameItems = (FrameLayout) rootView.findViewById(R.id.frameLayout_row);
        FrameLayout main_frame = (FrameLayout) rootView.findViewById(R.id.frame_row);
        emptyStateLayout = (LinearLayout) rootView.findViewById(R.id.sad_products_row);
        emptyImage = (ImageView) rootView.findViewById(R.id.imgpendulam_row);
        digitalProgress = (FrameLayout) rootView.findViewById(R.id.digital_ProgressBar);
        paginationLayout = (LinearLayout) rootView.findViewById(R.id.paginationProBarLL_row);
        productsRecycler = (RecyclerView) rootView.findViewById(R.id.products_Rv_row);
        RecyclerView tabrecyler = (RecyclerView) rootView.findViewById(R.id.variant_products_RV);
        RelativeLayout variants = (RelativeLayout) rootView.findViewById(R.id.prdfragmentMain_row);
        LinearLayout headerProductBG = (LinearLayout) rootView.findViewById(R.id.headerBg_);
        RelativeLayout variantProducts = (RelativeLayout) rootView.findViewById(R.id.variant_products_RL);
        TextView variantCount = (TextView) rootView.findViewById(R.id.Variantcount);
        tabsRecycler = (RecyclerView) rootView.findViewById(R.id.tabRv);
        FrameLayout viewCartItemprice = (FrameLayout) rootView.findViewById(R.id.viewCardItemPrice);
        TextView total_price_value = (TextView) rootView.findViewById(R.id.TV_total_price);
        RelativeLayout rvLayout = (RelativeLayout) rootView.findViewById(R.id.rv_add_RL);
        TextView quantityCountDisplay = (TextView) rootView.findViewById(R.id.quantity_count_display);
        TextView cartItemCountValueddd = (TextView) rootView.findViewById(R.id.items_count_display);
        // The pendulum animation is loaded here and again below; the empty state uses whichever
        // instance is stored last.
        pendulumAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pendulam);
        productCountLabel = (TextView) rootView.findViewById(R.id.YourProductsQty);
        ImageView addImgProducts = (ImageView) rootView.findViewById(R.id.addMyProducts);
        LinearLayout loadMoreparentLL = (LinearLayout) rootView.findViewById(R.id.paginationProBar_LL);
        LinearLayout prdfragmentMain = (LinearLayout) rootView.findViewById(R.id.progressing_data);
        ImageView addImgRegProducts = (ImageView) rootView.findViewById(R.id.addMyProducts);
        RelativeLayout prdMainRlayout = (RelativeLayout) rootView.findViewById(R.id.prdfragmentMain_row);
        LinearLayout myPrdHeader = (LinearLayout) rootView.findViewById(R.id.myPrdHeader);
        LinearLayout sortRegPrdLL = (LinearLayout) rootView.findViewById(R.id.searchRegPrdLL);
        // Badges and icon views bound here are shown, hidden and filled by the loadProducts header
        // loop.
        badgeThree = (TextView) rootView.findViewById(R.id.Card_badge);
        badgeTwo = (TextView) rootView.findViewById(R.id.Card_badge2);
        badgeOne = (TextView) rootView.findViewById(R.id.Card_badge1);
        iconLayoutThree = (LinearLayout) rootView.findViewById(R.id.icon_LLThree);
        iconLayoutTwo = (LinearLayout) rootView.findViewById(R.id.icon_LLTwo);
        iconLayoutOne = (LinearLayout) rootView.findViewById(R.id.icon_LLone);
        LinearLayout visblityLLone = (LinearLayout) rootView.findViewById(R.id.visibilty_LL);

        iconImageThree = (ImageView) rootView.findViewById(R.id.icon_IVThree);
        iconImageTwo = (ImageView) rootView.findViewById(R.id.icon_IVTwo);
        iconOneNav = (ImageView) rootView.findViewById(R.id.icon_IVone);

        iconLayoutThree = (LinearLayout) rootView.findViewById(R.id.icon_LLThree);
        iconLayoutTwo = (LinearLayout) rootView.findViewById(R.id.icon_LLTwo);
        iconLayoutOne = (LinearLayout) rootView.findViewById(R.id.icon_LLone);
        LinearLayout visblityLL = (LinearLayout) rootView.findViewById(R.id.visibilty_LL);

        // The fragment is the click listener, so each of the three slots is dispatched by view id
        // in onClick.
        iconLayoutThree.setOnClickListener(this);
        iconLayoutTwo.setOnClickListener(this);
        iconLayoutOne.setOnClickListener(this);

        ImageView imgpendulamType2 = (ImageView) rootView.findViewById(R.id.imgpendulamMyPrd);
        LinearLayout sad_MyPrdLayout = (LinearLayout) rootView.findViewById(R.id.sad_MyPrdLay);
        pendulumAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pendulam);
        LinearLayout ll_no_Internet_CartPage = (LinearLayout) rootView.findViewById(R.id.netOnMyProduct);

        // Every display type except setupGridProducts, which sets this manager again itself,
        // relies on this one-column grid manager.
        productsRecycler.setLayoutManager(gridLayoutManager);

        hideToolbar();

        // NetworkDialog gets the current value of progressDialog20, which is null before the first
        // showProgressDialog call; later replacements of the field do not reach it through this
        // argument.
        internetDialog = new NetworkDialog(getContext(),
                progressDialog20, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                // Retry reloads and closes the dialog only when connected; otherwise it shows a
                // toast and the dialog stays open.
                if (isNetworkConnected()) {
                    try {
                        loadProducts(currentUrl);
                    } catch (UnsupportedEncodingException e2) {
                        e2.printStackTrace();
                    }
                    internetDialog.dialog.dismiss();
                } else {
                    showActivityToast(getActivity(), getString(R.string.Internetcheck));
                }

            }
        });

        // With no connection nothing is requested; the user has to tap retry in the network
        // dialog.
        if (isNetworkConnected())
            try {
                loadProducts(currentUrl);
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }

        else {
            internetDialog.showInternetDialog();
            showFragmentToast(getActivity(), getString(R.string.Internetcheck));
        }

        // Stores the literal "Order" through setOrderNo each time the view is created.
        sessionManager.setOrderNo("Order");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // RequestFragment.refreshState is reset on every resume, whether or not a reload follows.
        RequestFragment.refreshState = "no_refresh";
        // The != compares String references, so the reload is skipped only when
        // AppConfig.flagValue is the same String object as the literal "0".
        if (AppConfig.flagValue != "0") {
            // Reloads with the current currentUrl, pageNumber and showProgress when another screen
            // has set refreshMode to "refresh"; onPause clears the flag again.
            if (refreshMode.equals("refresh")) {
                RequestFragment.refreshState = "no_refresh";
                try {
                    loadProducts(currentUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * A visible dialog is dismissed before the field is replaced, so at most one dialog from this
     * method stays shown.
     */
    public void showProgressDialog(Context context) {
        if (this.progressDialog20 != null && this.progressDialog20.isShowing())
            this.progressDialog20.dismiss();
        this.progressDialog20 = new Dialog(context);
        this.progressDialog20.requestWindowFeature(1);
        this.progressDialog20.setCanceledOnTouchOutside(false);
        // The dialog cannot be closed by back or an outside touch; only the response, error or
        // retry paths dismiss it.
        this.progressDialog20.setCancelable(false);
        this.progressDialog20.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.progressDialog20.setContentView(R.layout.progress_bar_custom);
        this.progressDialog20.getWindow().setLayout(-2, -2);
        this.progressDialog20.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
        // The progress_bar_custom layout must contain shimmer_view_container, or the shimmer calls
        // throw NullPointerException.
        this.shimmerView = (ShimmerLayout) this.progressDialog20.findViewById(R.id.shimmer_view_container);
        this.shimmerView.setShimmerColor(Color.parseColor("#ffffff"));
        this.shimmerView.startShimmerAnimation();
        this.progressDialog20.show();
    }

    /**
     * Android delivers activity results before onResume, so refreshState is checked here before
     * onResume resets it to "no_refresh".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Log.d("SECOND_ACTIVITYST__", "1---" + requestCode + "-----" + resultCode);
        try {
            // == compares references, so this matches only when refreshState holds the interned
            // literal "refresh".
            if (RequestFragment.refreshState == "refresh") {

                pageItems.clear();

                pendingItems.clear();

                // pageNumber 0 counts as a first page, because the response checks pageNumber <=
                // 1. showProgress 0 brings back the modal dialog.
                pageNumber = 0;
                showProgress = 0;

                productItems.clear();

                new ArrayList<>().clear();
                pendingItems.clear();
                productItems.clear();
                try {
                    // The reload uses an empty URL rather than currentUrl. The outer catch
                    // discards any exception thrown while the request is started.
                    loadProducts("");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requires the activity to have R.id.main holding a CardView with id toolbar; it also
     * refreshes the bottomNav reference.
     */
    public void hideToolbar() {
        ((CardView) getActivity().findViewById(R.id.main).findViewById(R.id.toolbar)).setVisibility(View.GONE);
        bottomNav = getActivity().findViewById(R.id.bottom_nav_view);

    }

    /**
     * Clears the static refreshMode so onResume does not reload again unless it is set back to
     * "refresh".
     */
    @Override
    public void onPause() {
        super.onPause();
        refreshMode = "no_refresh";

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void loadNextStep(String url) throws UnsupportedEncodingException {

        // The modal dialog is always shown here, whatever showProgress is, and the first response
        // or error dismisses it.
        showProgressDialog(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public final void onResponse(Object obj) {
                String responseText = (String) obj;
                String dpNameKey = "dp_name";
                Log.d("respoffnfce", responseText);
                progressDialog20.dismiss();
                // A top-level "errors" array shows a fixed "Internal server error" toast and stops
                // before navigation.
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    JSONArray jsonArray = jsonObject.optJSONArray("errors");
                    if (jsonArray != null) {
                        showFragmentToast(getContext(), "Internal server error");
                        return;
                    }

                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    // data.next_step and its responseInfo are required; their absence throws
                    // JSONException, which is logged below.
                    JSONObject nextStep = dataObj.getJSONObject("next_step");
                    JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
                    JSONObject data = nextStep.optJSONObject("data");
                        String status = responseInfo.optString("status");
                        String message = responseInfo.optString("message");

                        // Status "200" with a data object navigates through PageNavigator using
                        // dp_name, url_param and title. "300" or "400" shows the server message,
                        // and any other status does nothing.
                        if (status.equals("200") && data != null) {
                            String dpName = data.optString(dpNameKey);
                            String urlParam = data.optString("url_param");
                            String title = data.optString("title");

                            PageNavigator.navigate(dpName, urlParam, getActivity(), title, "");
                        } else if (status.equals("300") || status.equals("400")) {
                            showFragmentToast(getContext(), message);
                        }

                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        String cls = "SelectBrandsActivity.java";
                        String method = "rightmoreBrandsApi";
                        // JSON failures are reported under the labels "SelectBrandsActivity.java"
                        // and "rightmoreBrandsApi".
                        errorReporter.logError(e, userId, cls, method);
                    } catch (UnsupportedEncodingException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // An error only closes the dialog; no navigation or message follows.
                progressDialog20.dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> hashMap = new HashMap<>();
                // The Authorization entry is built by HeaderUtils.addHeader from authToken, unlike
                // loadProducts, which puts the token in directly.
                app.util.HeaderUtils.addHeader(new StringBuilder(""), authToken, "", hashMap, "Authorization");
                return hashMap;
            }
        };
        // No retry policy is set here, so the request keeps the default policy StringRequest is
        // created with.
        RequestQueueFactory.newRequestQueue(getContext()).add(stringRequest);
    }

    @Override
    public void onClick(View view) {
        // Session values are copied into locals and passed to buildNextStepUrl for "yes" taps.
        String userId = this.userId;
        String pincode = this.pincode;

        String emptyUrl = "";
        String addressId = this.addressId;

        // Each of the three slot ids has its own branch; any other id does nothing and posts no
        // guard reset.
        int id = view.getId();
        Handler handler;
        Runnable runnable;
        if (id != R.id.icon_LLThree) {
            if (id != R.id.icon_LLTwo) {
                if (id == R.id.icon_LLone) {
                    // clickGuard ignores repeated taps until it is reset 1.5 s later
                    if (this.clickGuard == 0) {
                        clickGuard++;
                        String nextStep = this.nextStepOne;
                        // "refresh" is checked before "yes" for this slot; "no" or any other value
                        // only sets the guard.
                        if (nextStep.equals("refresh")) {
                            Log.e("updateURL>>", urlParamOne);
                            new ArrayList<>().clear();
                            pendingItems.clear();
                            productItems.clear();
                            // The empty PurchasesAdapter over pendingItems, with a null callback,
                            // blanks the list at once while the new URL loads.
                            adapterType2 = new PurchasesAdapter(pendingItems, getContext(), null);
                            productsRecycler.setAdapter(adapterType2);
                            adapterType2.notifyDataSetChanged();
                            Log.d("urlurl__", urlParamOne);
                            pageNumber = 1;
                            // showProgress 1 makes loadProducts skip the modal dialog and use the
                            // inline digitalProgress. It stays 1 for later loads until
                            // onActivityResult resets it.
                            showProgress = 1;
                            digitalProgress.setVisibility(View.VISIBLE);
                            // currentUrl is reset to empty here. A later retry or onResume reload
                            // then fetches the default list, not this icon's url_param.
                            currentUrl = emptyUrl;
                            selectedTab = emptyUrl;
                            handler = new Handler();
                            // The runnable reads urlParamOne when it runs, 1000 ms later, so a
                            // response arriving within that second can change the URL it loads.
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        headerRefreshMode = 0;
                                        loadProducts(urlParamOne);
                                    } catch (UnsupportedEncodingException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            };
                            handler.postDelayed(runnable, 1000);
                            // These clears run right after the runnable is posted, before it runs,
                            // so the list is empty when the new first page arrives.
                            productItems.clear();
                            pendingItems.clear();
                        } else if (!nextStep.equals("no") && nextStep.equals("yes")) {
                            try {
                                loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(urlParamOne, userId, pincode, addressId));
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    // The reset is posted on every tap of this slot, ignored taps included. With a
                    // tap at 0 s and another at 1 s, the guard reopens at 1.5 s from the first
                    // tap's reset.
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            clickGuard = 0;
                        }
                    };
                    handler.postDelayed(runnable, 1500);
                }
            } else {
                if (this.clickGuard == 0) {
                    this.clickGuard++;
                    String nextStep = this.nextStepTwo;
                    // For this slot "yes" is tested before "refresh"; the two branches do the same
                    // work as in the "One" slot, using urlParamTwo.
                    if (!nextStep.equals("no")) {
                        if (nextStep.equals("yes")) {
                            try {
                                loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(urlParamTwo, userId, pincode, addressId));
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        } else if (nextStep.equals("refresh")) {
                            Log.e("updateURL>>", urlParamTwo);
                            new ArrayList<>().clear();
                            pendingItems.clear();
                            productItems.clear();
                            adapterType2 = new PurchasesAdapter(pendingItems, getContext(), null);
                            productsRecycler.setAdapter(adapterType2);
                            adapterType2.notifyDataSetChanged();
                            Log.d("urlurl__", urlParamTwo);
                            pageNumber = 1;
                            showProgress = 1;
                            digitalProgress.setVisibility(View.VISIBLE);
                            // currentUrl is cleared as in the "One" slot, so later retries and
                            // resumes load the empty URL rather than urlParamTwo.
                            currentUrl = emptyUrl;
                            selectedTab = emptyUrl;
                            handler = new Handler();
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        headerRefreshMode = 0;
                                        loadProducts(urlParamTwo);
                                    } catch (UnsupportedEncodingException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            };
                            handler.postDelayed(runnable, 1000);
                            productItems.clear();
                            pendingItems.clear();
                        }
                    }
                }

                // As in the other slots, each tap here schedules its own reset 1500 ms later.
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        clickGuard = 0;
                    }
                };
                handler.postDelayed(runnable, 1500);
            }
        } else {
            if (this.clickGuard == 0) {
                this.clickGuard++;
                String nextStep = this.nextStepThree;
                // The "Three" slot checks "yes" first and then "refresh"; the refresh steps match
                // the other slots but load urlParamThree.
                if (nextStep.equals("yes")) {
                    try {
                        loadNextStep(GraphqlQueryBuilder.buildNextStepUrl(urlParamThree, userId, pincode, addressId));
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                } else if (!nextStep.equals("no") && nextStep.equals("refresh")) {
                    Log.e("updateURL>>", urlParamThree);
                    new ArrayList<>().clear();
                    pendingItems.clear();
                    productItems.clear();
                    adapterType2 = new PurchasesAdapter(pendingItems, getContext(), null);
                    productsRecycler.setAdapter(adapterType2);
                    adapterType2.notifyDataSetChanged();
                    Log.d("urlurl__", urlParamThree);
                    pageNumber = 1;
                    showProgress = 1;
                    digitalProgress.setVisibility(View.VISIBLE);
                    currentUrl = emptyUrl;
                    selectedTab = emptyUrl;
                    // Waits 1000 ms, then sets headerRefreshMode to 0 so the response rebuilds the
                    // tabs, and loads urlParamThree.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                headerRefreshMode = 0;
                                loadProducts(urlParamThree);
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, 1000);
                    productItems.clear();
                    pendingItems.clear();
                }
            }
            // This reset is posted for every tap of the "Three" slot, so the lock lasts at most
            // 1500 ms after the earliest pending tap.
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    clickGuard = 0;
                }
            };
            handler.postDelayed(runnable, 1500);
        }
    }
}
