/*
 * Loads a user's digital product orders from a GraphQL endpoint and shows them as up to three
 * header icons with count badges, a row of tabs and a list of records. onCreateView reads session
 * values, builds the Bearer header, queues a cart request, binds the views and the retry dialog,
 * then calls fetchProductOrders with initialUrl. The response handler fills the header fields,
 * tabList and either productList or pageBuffer. It then installs the records adapter chosen by the
 * active tab's display_type. Header icon clicks act on each entry's next_step_call: "yes" calls
 * requestNextStep, which navigates by dp_name, and "refresh" refetches with that entry's
 * url_param. onActivityResult and onResume refetch when static refresh flags hold "refresh".
 */
package app.selsatec;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import app.adapters.PaymentAdapter;
import app.adapters.PurchasesAdapter;
import app.adapters.RecordsAdapter;
import app.adapters.RequestAdapter;
import app.adapters.SubscriptionsAdapter;
import app.adapters.TabAdapter;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.model2.SearchResult;
import app.navigation.AppConfig;
import app.navigation.PageNavigator;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.userLogin.LoginMobileNumberActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.items.ListItem;

import util.ArrayListFactory;



import app.util.HeaderUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import navigation.ActivityNavigator;

import app.request.RequestFragment;
import com.android.volley.VolleyError;

/**
 * Acts as the click listener for the three header icon layouts, which onCreateView registers; all
 * fields are public and are read and written by the response handlers and click paths below.
 */
public final class DigitalProductOrdersFragment extends BaseFragment implements View.OnClickListener {

    /**
     * productsRecycler shows the records through whichever typed adapter is installed, and
     * tabsRecycler shows tabList through tabAdapter.
     */
    public RecyclerView productsRecycler, tabsRecycler;
    public TextView productCountText;
    /**
     * While this is 0, fetchProductOrders opens progressDialog2 and its response and error
     * listeners dismiss it. Refresh clicks set it to 1 so progressLayout shows loading instead,
     * and onActivityResult sets it back to 0.
     */
    public int showLoadingDialog = 0;
    /**
     * next_step_call values of header entries 0, 1 and 2, set when a response's header array is
     * parsed; onClick compares them with "yes", "no" and "refresh".
     */
    public String nextStepOne,nextStepTwo,nextStepThree;
    /**
     * url_param values of header entries 0, 1 and 2; a "yes" click passes one to buildNextStepUrl
     * and a "refresh" click passes it as the url argument of fetchProductOrders.
     */
    public String urlParamOne,urlParamTwo,urlParamThree;
    /**
     * Pendulum animation started on loadingImage when a response leaves the list empty.
     */
    public Animation loadingAnimation;

    public ImageView loadingImage;
    /**
     * Header entry 0 fills iconLayoutThree, entry 1 fills iconLayoutTwo and entry 2 fills
     * iconLayoutOne, so the layout suffixes run opposite to the entry order; paginationLayout is
     * hidden on every response.
     */
    public LinearLayout emptyStateLayout, iconLayoutOne,iconLayoutTwo,iconLayoutThree,paginationLayout;
    public String userId, pincode, addressId, authToken;
    /**
     * Adapters for display types type2 to type5, kept so they can be notified; the type1
     * RecordsAdapter is only a local in setRecordsAdapter.
     */
    public PurchasesAdapter type2Adapter;
    public RequestAdapter type3Adapter;
    public PaymentAdapter type4Adapter;
    public SubscriptionsAdapter type5Adapter;
    /**
     * totalCount and pageCount hold paginatorInfo's total and count as strings. initialUrl is the
     * url argument for first load, retry and resume; it starts empty, and refresh clicks set it
     * back to "".
     */
    public String totalCount, pageCount, destination = "",initialUrl="", searchQuery = "";
    public GridLayoutManager gridLayoutManager;
    /**
     * currentPage of 1 or less makes a response fill productList directly, and a larger value
     * routes records through pageBuffer and appends them. clickLock is nonzero while a header
     * click is being handled.
     */
    public int currentPage = 1, clickLock = 0;
    /**
     * paginatorInfo's hasMorePages, false when the key is missing because optBoolean defaults to
     * false.
     */
    public boolean hasMorePages = false;
    /**
     * Offline dialog whose retry callback refetches initialUrl once a connection is back.
     */
    public NetworkDialog retryDialog;
    public int selectedFilter = 0, selectedSort = 0, selectedView = 0, retryCount = 0, pendingRequests = 0,  itemOffset = 0;
    /**
     * These fields are static, so they are shared by every instance of this fragment. They are
     * compared against "refresh" on activity result and in onResume.
     */
    public static String resultRefreshState = "no_refresh", resumeRefreshState = "no_refresh";
    /**
     * Empty list that backs the placeholder PurchasesAdapter installed by refresh clicks; it is
     * cleared together with productList so the list shows no rows until the next response installs
     * an adapter over productList.
     */
    public final ArrayList<ListItem> adapterItems = ArrayListFactory.create();
    public String lastQuery = "";
    /**
     * pageTitle labels productCountText as "title(shown/total)"; countOne to countThree are the
     * badge counts of header entries 0 to 2.
     */
    public String pageTitle,countOne,countTwo,countThree;
    public ErrorLogger errorReporter;
    public AppPreferences sessionManager;
    /**
     * Index of the last tab whose active_param equals the text "active_param"; later tabs that
     * match overwrite earlier ones.
     */
    public int activeTabIndex = 0;
    public View rootView;
    /**
     * Inline loading indicator shown by refresh clicks and hidden after the header of each parsed
     * response is applied.
     */
    public FrameLayout progressLayout;
    /**
     * badgeOne, badgeTwo and badgeThree show the counts of header entries 0, 1 and 2, sitting on
     * icon layouts Three, Two and One.
     */
    public TextView badgeOne,badgeTwo,badgeThree;
    /**
     * Blocking progress dialog, rebuilt by every showLoadingDialog call and dismissed by the
     * response, error and retry paths.
     */
    public Dialog progressDialog2;
    /**
     * Enabled after each parsed response through enableView, which does nothing while this is
     * null.
     */
    public View retryView = null;
    public ShimmerLayout shimmerView;
    public Boolean isLoaded = Boolean.FALSE;
    public long startTime = 0L;
    /**
     * Tab rows stored in SearchResult fields under other names: title holds display_type, capacity
     * holds tab_type, type holds title, address holds url_param, city holds active_param and state
     * holds record_count.
     */
    public ArrayList<SearchResult> tabList;
    public TabAdapter tabAdapter;
    /**
     * Bottom navigation of the host activity, looked up again by hideToolbar.
     */
    public BottomNavigationView bottomNav;
    /**
     * iconImageThree shows header entry 0's icon, iconImageTwo entry 1's and iconImageOne entry
     * 2's.
     */
    public ImageView iconImageOne,iconImageTwo,iconImageThree;

    /**
     * Installs the type1 adapter over the given list with a CartFragmentRef callback and sets the
     * grid layout manager again. It adds a BrandPageScrollListener; addOnScrollListener adds to
     * the RecyclerView's listener list, so listeners from earlier calls stay attached.
     */
    public static void setRecordsAdapter(DigitalProductOrdersFragment fragment, ArrayList<ListItem> list) {
        RecordsAdapter type1Adapter = new RecordsAdapter(fragment.getContext(), list, new CartFragmentRef(fragment));
        fragment.productsRecycler.setAdapter(type1Adapter);
        fragment.productsRecycler.setLayoutManager(fragment.gridLayoutManager);
        fragment.productsRecycler.addOnScrollListener(new BrandPageScrollListener(fragment));
    }

    /**
     * Turns a view back on for input by making it enabled, clickable and focusable, and logs its
     * id; a null view is ignored.
     */
    public static void enableView(DigitalProductOrdersFragment fragment, View view) {
        if (view != null) {
            Log.d("TAG", "TAG" + view.getId());
            view.setEnabled(true);
            view.setClickable(true);
            view.setFocusable(true);
        }
    }

    /**
     * Installs the type4 PaymentAdapter with a SearchFragmentRef callback, keeps it in
     * type4Adapter and adds a FilterPageScrollListener next to any already attached.
     */
    public static void setPaymentAdapter(DigitalProductOrdersFragment fragment, ArrayList<ListItem> list) {
        fragment.type4Adapter = new PaymentAdapter(fragment.getContext(), list, new SearchFragmentRef(fragment));
        fragment.productsRecycler.setAdapter(fragment.type4Adapter);
        fragment.type4Adapter.notifyDataSetChanged();
        fragment.productsRecycler.addOnScrollListener(new FilterPageScrollListener(fragment));
    }

    /**
     * Installs the type3 RequestAdapter with a FilterFragmentRef callback, keeps it in
     * type3Adapter and adds a SearchPageScrollListener.
     */
    public static void setRequestAdapter(DigitalProductOrdersFragment fragment, ArrayList<ListItem> list) {
        fragment.type3Adapter = new RequestAdapter(fragment.getContext(), list, new FilterFragmentRef(fragment));
        fragment.productsRecycler.setAdapter(fragment.type3Adapter);
        fragment.type3Adapter.notifyDataSetChanged();
        fragment.productsRecycler.addOnScrollListener(new SearchPageScrollListener(fragment));
    }

    /**
     * Installs the type5 SubscriptionsAdapter with a PriceFragmentRef callback, keeps it in
     * type5Adapter and adds a SortPageScrollListener.
     */
    public static void setSubscriptionsAdapter(DigitalProductOrdersFragment fragment, ArrayList<ListItem> list) {
        fragment.type5Adapter = new SubscriptionsAdapter(fragment.getContext(), list, new PriceFragmentRef(fragment));
        fragment.productsRecycler.setAdapter(fragment.type5Adapter);
        fragment.type5Adapter.notifyDataSetChanged();
        fragment.productsRecycler.addOnScrollListener(new SortPageScrollListener(fragment));
    }

    /**
     * Installs the type2 PurchasesAdapter, which takes the list before the context, with a
     * SortFragmentRef callback, and adds a CategoryPageScrollListener.
     */
    public static void setPurchasesAdapter(DigitalProductOrdersFragment fragment, ArrayList<ListItem> list) {
        fragment.type2Adapter = new PurchasesAdapter(list, fragment.getContext(), new SortFragmentRef(fragment));
        fragment.productsRecycler.setAdapter(fragment.type2Adapter);
        fragment.type2Adapter.notifyDataSetChanged();
        fragment.productsRecycler.addOnScrollListener(new CategoryPageScrollListener(fragment));
    }

    /**
     * Order matters here: session values and authToken are read before the cart request and the
     * first fetch, which send them, and views are bound before fetchProductOrders, whose response
     * handler writes to them.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        rootView = inflater.inflate(R.layout.digitalproductorders_activity, container, false);
        // A grid with one span lays the records out as a single column; the manager is built again
        // below and that second one is attached to productsRecycler.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        new MainActivity();
        this.sessionManager = new AppPreferences(getActivity());
        this.errorReporter = new ErrorLogger(getActivity(), sessionManager);
        userId = sessionManager.getUserId();
        addressId = sessionManager.getAddressId();
        pincode = sessionManager.getPincode();
        // authToken becomes the "Bearer " prefix plus whatever AuthHeaders appends from the
        // session; both requests below send it as the Authorization header.
        StringBuilder builder = new StringBuilder("Bearer ");
        authToken = AuthHeaders.withAccessToken(sessionManager, builder);
        // the token itself is kept out of the log
        logDebug("accessTokensome", "[hidden]");
        logDebug("userID__", userId);
        new DigitalProductOrdersFragment();
        try {
            // The cart request is queued on a new queue from RequestQueueFactory; any exception
            // while building or queueing it is printed and reported, and the view setup still
            // continues.
            String myCartgetUrl = GraphqlQueryBuilder.buildCartViewUrl(userId, "MainActivity", "");
            Request myReq = new AuthenticatedRequest(this, myCartgetUrl, new CartResponseHandler(this), new EmptyCompleteListener());
            RequestQueueFactory.newRequestQueue(getActivity()).add(myReq);
            myReq.setRetryPolicy(new app.myproducts.handlers.LongTimeoutRetryPolicy());

        } catch (Exception e) {
            e.printStackTrace();
            try {
                // logError declares UnsupportedEncodingException, so reporting needs its own try
                // block.
                errorReporter.logError(e, userId, "HomeFragment.java", "oncreateView");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        Log.d("getProducDestination", destination);
        new MainActivity();
        MainActivity.currentTab=-1;

        // The fragment instance and its lists can outlive its view, so productList is cleared to
        // start each new view from an empty list.
        productList.clear();
        // The host activity's layout must contain R.id.main holding R.id.bottom_nav_view; the
        // second lookup, scoped to that container, replaces the first.
        View bottomNavBar = getActivity().findViewById(R.id.main);
        bottomNav = (BottomNavigationView) getActivity().findViewById(R.id.bottom_nav_view);
        bottomNav = (BottomNavigationView) bottomNavBar.findViewById(R.id.bottom_nav_view);
        // Sets icons on menu positions 0 to 4, so the menu needs at least five items.
        bottomNav.getMenu().getItem(0).setIcon(R.drawable.imagevideoplusicon);
        bottomNav.getMenu().getItem(1).setIcon(R.drawable.addnonactive);
        bottomNav.getMenu().getItem(2).setIcon(R.drawable.ic_inactive_findlook_black);
        bottomNav.getMenu().getItem(3).setIcon(R.drawable.inactive_person_black);
        bottomNav.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);
        hideToolbar();
        DisplayMetrics s = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(s);


        FrameLayout lay_douts = (FrameLayout) rootView.findViewById(R.id.frameLayout_row);
        FrameLayout frl = (FrameLayout) rootView.findViewById(R.id.frame_row);

        emptyStateLayout = (LinearLayout) rootView.findViewById(R.id.sad_products_row);
        loadingImage = (ImageView) rootView.findViewById(R.id.imgpendulam_row);
         paginationLayout = (LinearLayout) rootView.findViewById(R.id.paginationProBarLL_row);
        productsRecycler = (RecyclerView) rootView.findViewById(R.id.products_Rv_row);
        RecyclerView variantProductsRV = (RecyclerView) rootView.findViewById(R.id.variant_products_RV);
        progressLayout = (FrameLayout) rootView.findViewById(R.id.digital_ProgressBar);
        RelativeLayout prdFragmentMain = (RelativeLayout) rootView.findViewById(R.id.prdfragmentMain_row);
        LinearLayout headerBg = (LinearLayout) rootView.findViewById(R.id.headerBg_);
        RelativeLayout variantProductsRL = (RelativeLayout) rootView.findViewById(R.id.variant_products_RL);
        TextView variantCountTV = (TextView) rootView.findViewById(R.id.Variantcount);
        tabsRecycler = (RecyclerView) rootView.findViewById(R.id.tabRv);
        FrameLayout viewCardItemPrice = (FrameLayout) rootView.findViewById(R.id.viewCardItemPrice);
        TextView totalPrice = (TextView) rootView.findViewById(R.id.TV_total_price);
        RelativeLayout rvAddRL = (RelativeLayout) rootView.findViewById(R.id.rv_add_RL);
        TextView quantity_count_display = (TextView) rootView.findViewById(R.id.quantity_count_display);
       TextView items_count_display = (TextView) rootView.findViewById(R.id.items_count_display);

        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pendulam);

         // These views are looked up again further down; findViewById returns the same objects and
         // setOnClickListener replaces the listener, so the repeat does not double the click
         // handling.
         iconLayoutThree = (LinearLayout) rootView.findViewById(R.id.icon_LLThree);
        iconLayoutTwo = (LinearLayout) rootView.findViewById(R.id.icon_LLTwo);
         iconLayoutOne= (LinearLayout) rootView.findViewById(R.id.icon_LLone);
        LinearLayout visibility = (LinearLayout) rootView.findViewById(R.id.visibilty_LL);
         iconImageThree= (ImageView) rootView.findViewById(R.id.icon_IVThree);
        iconImageTwo = (ImageView) rootView.findViewById(R.id.icon_IVTwo);
         iconImageOne = (ImageView) rootView.findViewById(R.id.icon_IVone);

        iconLayoutThree.setOnClickListener(this);
        iconLayoutTwo.setOnClickListener(this);
        iconLayoutOne.setOnClickListener(this);
        productCountText = (TextView) rootView.findViewById(R.id.YourProductsQty);
        ImageView addMyProducts = (ImageView) rootView.findViewById(R.id.addMyProducts);
        LinearLayout paginationProBarLayout = (LinearLayout) rootView.findViewById(R.id.paginationProBar_LL);
        LinearLayout progressingData = (LinearLayout) rootView.findViewById(R.id.progressing_data);
        ImageView addMyProducts2 = (ImageView) rootView.findViewById(R.id.addMyProducts);
        RelativeLayout productMainlayout = (RelativeLayout) rootView.findViewById(R.id.prdfragmentMain_row);
        LinearLayout myPrdHeader = (LinearLayout) rootView.findViewById(R.id.myPrdHeader);
        LinearLayout searchRegPrdLL = (LinearLayout) rootView.findViewById(R.id.searchRegPrdLL);
        badgeOne = (TextView) rootView.findViewById(R.id.Card_badge);
         badgeTwo = (TextView) rootView.findViewById(R.id.Card_badge2);
        badgeThree = (TextView) rootView.findViewById(R.id.Card_badge1);
         iconLayoutThree = (LinearLayout) rootView.findViewById(R.id.icon_LLThree);
        iconLayoutTwo = (LinearLayout) rootView.findViewById(R.id.icon_LLTwo);
         iconLayoutOne= (LinearLayout) rootView.findViewById(R.id.icon_LLone);
        LinearLayout visibilty_LL = (LinearLayout) rootView.findViewById(R.id.visibilty_LL);
         iconImageThree= (ImageView) rootView.findViewById(R.id.icon_IVThree);
        iconImageTwo = (ImageView) rootView.findViewById(R.id.icon_IVTwo);
         iconImageOne = (ImageView) rootView.findViewById(R.id.icon_IVone);

        iconLayoutThree.setOnClickListener(this);
        iconLayoutTwo.setOnClickListener(this);
        iconLayoutOne.setOnClickListener(this);


        ImageView pendulam = (ImageView) rootView.findViewById(R.id.imgpendulamMyPrd);
        LinearLayout pendulam2 = (LinearLayout) rootView.findViewById(R.id.sad_MyPrdLay);
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pendulam);
        LinearLayout netOnMyprd = (LinearLayout) rootView.findViewById(R.id.netOnMyProduct);

        productsRecycler.setLayoutManager(gridLayoutManager);
        hideToolbar();

        // The callback refetches and closes the dialog only when the network is up; otherwise it
        // keeps the dialog open and shows a toast.
        retryDialog = new NetworkDialog(getContext(), progressDialog2,
                new NetworkDialog.RetryCallback() {
                    @Override
                    public void onRetry() {
                        if (isNetworkConnected()) {
                            try {
                                fetchProductOrders(initialUrl);

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            retryDialog.dialog.dismiss();
                        } else {
                            showActivityToast(getActivity(), getString(R.string.Internetcheck));
                        }
                    }
                });

        // First load uses initialUrl, which is still "" here; when offline the retry dialog and a
        // toast are shown and nothing is fetched.
        if (isNetworkConnected()) {
            try {
                fetchProductOrders(initialUrl);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            retryDialog.showInternetDialog();
            showFragmentToast(getActivity(), getString(R.string.Internetcheck));
        }
        // Stores "Order" through setOrderNo after the first fetch has been started, which runs
        // asynchronously.
        sessionManager.setOrderNo("Order");
        return rootView;
    }

    /**
     * Builds the GraphQL query for url and userId, sends it as a cached GET with the Authorization
     * header, and parses the reply on the main thread. Loading state follows showLoadingDialog;
     * rows go to productList or pageBuffer by currentPage.
     */
    public final void fetchProductOrders(String url) throws UnsupportedEncodingException {
        String userIdD = userId;
        String q1 = url;

        // url is placed inside quotes while user_id goes in bare, so userId must be a token the
        // GraphQL parser accepts as a value; channelParams is appended right after it.
        String query = "query { digital_product_orders(url: \"" + q1 + "\" user_id: " + userIdD + GraphqlQueryBuilder.channelParams +
                "){ header { icon url_param next_step_call count } page_title responseInfo { status message error } data { tabs { display_type tab_type title record_count url_param active_param } records { data { custom_name custom_cover custom_status custom_no custom_model custom_desc_one custom_desc_two custom_desc_three url_param custom_bg_color custom_text_color} paginatorInfo { count total hasMorePages} } } } }";
        BaseActivity.logDebug("DigitalProductOrdersApi",query);


        try {
            // The query is form-encoded, so a space becomes "+" and braces become %7B and %7D,
            // e.g. "query { x }" turns into "query+%7B+x+%7D". The URL is written to the shared
            // static requestUrl and read back into url1.
            GraphqlQueryBuilder.requestUrl = "https://api.example/integration-api-center/graphql?query=" +
                    URLEncoder.encode(query, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url1 = GraphqlQueryBuilder.requestUrl;

        // With showLoadingDialog at 1 no dialog is created here, and the response and error paths
        // skip their dismiss to match.
        if (showLoadingDialog == 0) {
            showLoadingDialog(getContext());
        }

        Request data = new CacheStringRequest(
                Request.Method.GET,
                url1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        logDebug("DigitalProductOrdersApi", response);
                        // Emptied on every response so it holds only the records of this page
                        // before being appended to productList.
                        pageBuffer.clear();
                        paginationLayout.setVisibility(View.GONE);
                        if (showLoadingDialog == 0) {
                            progressDialog2.dismiss();
                        }

                        try {
                            // Clears a static text on CardViewActivity before each parse.
                            CardViewActivity.defaultText = "";
                            JSONObject jsonObject = new JSONObject(response);

                            // A top-level errors array replaces normal handling. The first error's
                            // debugMessage is shown; when it is non-empty the session is cleared,
                            // login starts in a fresh task and this activity finishes, and when it
                            // is empty nothing further happens.
                            JSONArray errorsArray = jsonObject.optJSONArray("errors");
                            if (errorsArray != null) {
                                String toast = errorsArray.optJSONObject(0).optString("debugMessage");
                                errorsArray.optJSONObject(0).optString("message");
                                showFragmentToast(getActivity(), toast);
                                if(toast.equals("")) {}
                                else {
                                    sessionManager.clear();
                                    Intent i = new Intent(getContext(), LoginMobileNumberActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    ActivityNavigator.startActivity(getActivity(), i);
                                    getActivity().finish();
                                }
                            }
                            else {
                                JSONObject dataNodeObject = jsonObject.getJSONObject("data").getJSONObject("digital_product_orders");
                                pageTitle = dataNodeObject.optString("page_title");
                                JSONArray headerArray = dataNodeObject.getJSONArray("header");
                                // Entries 0 to 2 each fill one icon slot; any entry from index 3
                                // hides all three layouts, so a header of four entries ends with
                                // every icon hidden. Slots with no entry keep whatever visibility
                                // they had before.
                                for(int i=0;i<headerArray.length();i++)
                                {
                                    if(i==0)
                                    {
                                        String iconThree = headerArray.getJSONObject(0).optString("icon");
                                        urlParamOne = headerArray.getJSONObject(0).optString("url_param");
                                        nextStepOne = headerArray.getJSONObject(0).optString("next_step_call");
                                        countOne = headerArray.getJSONObject(0).optString("count");
                                        iconLayoutThree.setVisibility(View.VISIBLE);
                                        // count must be empty or an integer string: empty leaves
                                        // the badge as it was, "0" or less hides it, and "3" shows
                                        // the badge with 3.
                                        if(!countOne.equals("")) {
                                            if (Integer.parseInt(countOne) > 0) {
                                                badgeOne.setVisibility(View.VISIBLE);
                                                badgeOne.setText(countOne);
                                            } else {
                                                badgeOne.setVisibility(View.GONE);
                                            }
                                        }
                                        ( Glide.with(getContext())
                                                .load(iconThree)
                                                .placeholder(R.drawable.defaultimg_006)
                                                .error(R.drawable.defaultimg_006)).into(iconImageThree);
                                    }else if(i==1){
                                        String iconTwo = headerArray.getJSONObject(1).optString("icon");
                                        urlParamTwo = headerArray.getJSONObject(1).optString("url_param");
                                        nextStepTwo = headerArray.getJSONObject(1).optString("next_step_call");
                                        countTwo = headerArray.getJSONObject(1).optString("count");
                                        iconLayoutTwo.setVisibility(View.VISIBLE);
                                        if(!countTwo.equals("")) {
                                            if (Integer.parseInt(countTwo) > 0) {
                                                badgeTwo.setVisibility(View.VISIBLE);
                                                badgeTwo.setText(countTwo);
                                            } else {
                                                badgeTwo.setVisibility(View.GONE);
                                            }
                                        }
                                        (Glide.with(getContext())
                                                .load(iconTwo)
                                                .placeholder(R.drawable.defaultimg_006)
                                                .error(R.drawable.defaultimg_006)).into(iconImageTwo);
                                    }else if(i==2){
                                        String iconOne = headerArray.getJSONObject(2).optString("icon");
                                        urlParamThree = headerArray.getJSONObject(2).optString("url_param");
                                        nextStepThree = headerArray.getJSONObject(2).optString("next_step_call");
                                        countThree = headerArray.getJSONObject(2).optString("count");
                                        iconLayoutOne.setVisibility(View.VISIBLE);
                                        if(!countThree.equals("")) {
                                            if (Integer.parseInt(countThree) > 0) {
                                                badgeThree.setVisibility(View.VISIBLE);
                                                badgeThree.setText(countThree);
                                            } else {
                                                badgeThree.setVisibility(View.GONE);
                                            }
                                        }
                                        (Glide.with(getContext())
                                                .load(iconOne)
                                                .placeholder(R.drawable.defaultimg_006)
                                                .error(R.drawable.defaultimg_006)).into(iconImageOne);
                                    }
                                    else{
                                        iconLayoutOne.setVisibility(View.GONE);
                                        iconLayoutTwo.setVisibility(View.GONE);
                                        iconLayoutThree.setVisibility(View.GONE);
                                    }
                                }
                                // Runs before the status check, so the inline loader and retryView
                                // are reset even when the status is not 200.
                                progressLayout.setVisibility(View.GONE);
                                enableView(DigitalProductOrdersFragment.this, retryView);
                                JSONObject responseInfoObj = dataNodeObject.getJSONObject("responseInfo");
                                String status = responseInfoObj.optString("status");
                                String msg = responseInfoObj.optString("message");
                                // status is compared as a string; any value other than "200" shows
                                // the response message and leaves the lists and adapters
                                // untouched.
                                if (status.equals("200")) {
                                    JSONObject dataObj = dataNodeObject.optJSONObject("data");
                                    JSONArray tabsArr = dataObj.optJSONArray("tabs");
                                    // An empty tabs array still yields an empty tabList, so the
                                    // tab adapter below is always replaced.
                                    if(tabsArr.length()!=0) {
                                        tabList=new ArrayList<SearchResult>();
                                        for (int i = 0; i < tabsArr.length(); i++) {
                                            JSONObject tabsArrObj = tabsArr.optJSONObject(i);
                                            SearchResult favourites = new SearchResult();
                                            favourites.title = tabsArrObj.optString("display_type");
                                            favourites.capacity = tabsArrObj.optString("tab_type");
                                            favourites.type = tabsArrObj.optString("title");
                                            favourites.address = tabsArrObj.optString("url_param");
                                            favourites.city = tabsArrObj.optString("active_param");
                                            favourites.state = tabsArrObj.optString("record_count");
                                            tabList.add(favourites);
                                            if((tabsArrObj.optString("active_param")).equals("active_param"))
                                            {
                                                activeTabIndex = i;

                                            }

                                        }
                                    }else{
                                        tabList=new ArrayList<SearchResult>();

                                    }
                                    // Each response builds a new TabAdapter with a
                                    // BrandFragmentRef callback.
                                    tabAdapter = new TabAdapter(tabList, getContext(), new BrandFragmentRef(DigitalProductOrdersFragment.this));
                                    tabsRecycler.setAdapter(tabAdapter);
                                    tabAdapter.notifyDataSetChanged();
                                    // Posts a PositionLogger to run 20 seconds later on this
                                    // thread's looper; every response posts another one.
                                    new Handler().postDelayed(new PositionLogger(DigitalProductOrdersFragment.this), 20000);

                                    tabsRecycler.computeHorizontalScrollRange();

                                    JSONObject recordsObj = dataObj.optJSONObject("records");
                                    JSONObject paginatorObj = recordsObj.optJSONObject("paginatorInfo");
                                    // paginatorInfo values are kept as strings; totalCount feeds
                                    // the count label and the empty check below.
                                    pageCount = paginatorObj.optString("count");
                                    totalCount = paginatorObj.optString("total");
                                    hasMorePages = paginatorObj.optBoolean("hasMorePages");
                                    Log.e("count>>", pageCount + "----" + totalCount);
                                    JSONArray rootArray = recordsObj.getJSONArray("data");
                                    for (int i = 0; i < rootArray.length(); i++) {
                                        JSONObject jsonObjectTwo = rootArray.getJSONObject(i);
                                        ListItem listItem = new ListItem();
                                        listItem.name = jsonObjectTwo.optString("custom_name");
                                        listItem.imageUrl = jsonObjectTwo.optString("custom_cover");
                                        listItem.status = jsonObjectTwo.optString("custom_status");
                                        listItem.number = jsonObjectTwo.optString("custom_no");
                                        listItem.model = jsonObjectTwo.optString("custom_model");
                                        listItem.descOne = jsonObjectTwo.optString("custom_desc_one");
                                        listItem.descTwo = jsonObjectTwo.optString("custom_desc_two");
                                        listItem.descThree = jsonObjectTwo.optString("custom_desc_three");
                                        listItem.backgroundColor = jsonObjectTwo.optString("custom_bg_color");
                                        listItem.textColor = jsonObjectTwo.optString("custom_text_color");
                                        listItem.urlParam = jsonObjectTwo.optString("url_param");
                                        // Example: after a refresh click currentPage is 1, so rows
                                        // go straight into productList; with currentPage at 2 they
                                        // wait in pageBuffer until the append below.
                                        if (currentPage <= 1) {
                                            productList.add(listItem);
                                        } else {
                                            pageBuffer.add(listItem);

                                        }
                                    }
                                    // With pageTitle "Orders", 5 rows and total "12" the label
                                    // reads "Orders(5/12)". For later pages this runs before
                                    // pageBuffer is appended, so it is rewritten below.
                                    productCountText.setText(pageTitle + "("+productList.size()+"/" + totalCount + ")");
                                    // The empty state shows when the server total is "0" or
                                    // productList has no rows; on later pages productList still
                                    // holds earlier pages at this point.
                                    if (totalCount.equals("0") || productList.size() == 0) {
                                        emptyStateLayout.setVisibility(View.VISIBLE);
                                        loadingImage.startAnimation(loadingAnimation);
                                        productsRecycler.setVisibility(View.GONE);

                                    }
                                    else {
                                        emptyStateLayout.setVisibility(View.GONE);
                                        productsRecycler.setVisibility(View.VISIBLE);

                                    }
                                    // Later pages reuse the installed adapter and only notify it;
                                    // the first page picks the adapter from the tabs.
                                    if (currentPage > 1) {
                                        productList.addAll(pageBuffer);
                                        if (productsRecycler.getAdapter() != null)
                                            productsRecycler.getAdapter().notifyDataSetChanged();
                                        productCountText.setText(pageTitle + "("+productList.size()+"/" + totalCount + ")");

                                    }else{
                                        // Each tab whose active_param is "1" installs the adapter
                                        // for its display_type, so when several are active the
                                        // last one wins. When none is active the previous adapter
                                        // stays on the recycler, and every install adds one more
                                        // scroll listener.
                                        for (int i = 0; i < tabsArr.length(); i++) {
                                            JSONObject tabsArrOne = tabsArr.optJSONObject(i);
                                            if((tabsArrOne.optString("display_type")).equals("type1"))
                                            {
                                                if((tabsArrOne.optString("active_param")).equals("1")) {
                                                    setRecordsAdapter(DigitalProductOrdersFragment.this, productList);
                                                }
                                            }
                                            else if((tabsArrOne.optString("display_type")).equals("type2"))
                                            {
                                                if((tabsArrOne.optString("active_param")).equals("1")) {
                                                    setPurchasesAdapter(DigitalProductOrdersFragment.this, productList);
                                                }

                                            }else if((tabsArrOne.optString("display_type")).equals("type3"))
                                            {
                                                if((tabsArrOne.optString("active_param")).equals("1")) {
                                                    setRequestAdapter(DigitalProductOrdersFragment.this, productList);
                                                }
                                            }
                                            else if((tabsArrOne.optString("display_type")).equals("type4"))
                                            {
                                                if((tabsArrOne.optString("active_param")).equals("1")) {
                                                    setPaymentAdapter(DigitalProductOrdersFragment.this, productList);
                                                }
                                            }else if((tabsArrOne.optString("display_type")).equals("type5"))
                                            {
                                                if((tabsArrOne.optString("active_param")).equals("1")) {
                                                    setSubscriptionsAdapter(DigitalProductOrdersFragment.this, productList);
                                                }
                                            }
                                        }
                                    }
                                }

                                else {
                                    showFragmentToast(getContext(), msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                // JSON failures are printed and reported with the user id and
                                // fixed file and method labels; no toast is shown.
                                errorReporter.logError(e, userId, "ProductFragment.java", "productsFilterApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request only closes the dialog when this call opened one;
                        // progressLayout, if shown by a refresh click, stays visible.
                        if (showLoadingDialog == 0) {
                            progressDialog2.dismiss();
                        }
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "" + authToken);
                // only the header names are logged, not the token
                Log.e("Bearer", String.valueOf(headers.keySet()));
                return headers;
            }

        };
        RequestQueueFactory.newRequestQueue(getContext()).add(data);
        // The timeout is 50000 ms. Volley stops retrying when retry rethrows, so the first timeout
        // or failure closes the dialog and goes straight to the error listener; the retry count
        // value is never used for a second attempt.
        RetryPolicy policy = new RetryPolicy() {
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
                progressDialog2.dismiss();
                throw error;
            }
        };
        data.setRetryPolicy(policy);


    }

    /**
     * Shows a blocking, untitled dialog with a transparent background, wrap-content size and a
     * white shimmer from progress_bar_custom; the layout must contain shimmer_view_container.
     */
    public final void showLoadingDialog(Context context) {
        // Each call creates a new dialog and overwrites progressDialog2; one still showing is
        // dismissed first.
        if (progressDialog2 != null && progressDialog2.isShowing())
            progressDialog2.dismiss();
        progressDialog2 = new Dialog(context);
        progressDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog2.setCanceledOnTouchOutside(false);
        // Back and outside touches cannot close it; only the request listeners and the retry
        // policy dismiss it.
        progressDialog2.setCancelable(false);
        Window window = progressDialog2.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        progressDialog2.setContentView(R.layout.progress_bar_custom);
        progressDialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressDialog2.getWindow().getAttributes().windowAnimations = R.style.diologIntertnet;
        shimmerView = (ShimmerLayout) progressDialog2.findViewById(R.id.shimmer_view_container);
        shimmerView.setShimmerColor(Color.parseColor("#ffffff"));
        shimmerView.startShimmerAnimation();
        progressDialog2.show();
    }

    /**
     * Always opens the loading dialog, whatever showLoadingDialog holds, then fetches the next
     * step for a header icon. Status 200 with a data object navigates through PageNavigator with
     * dp_name, url_param and title. Status 300 or 400 shows the message, any other status does
     * nothing, and an errors array shows a generic toast.
     */
    public final void requestNextStep(String url) throws UnsupportedEncodingException {

        showLoadingDialog(getContext());
        CacheStringRequest data = new CacheStringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("respoffnfce", response);
                        progressDialog2.dismiss();
                        try {
                            JSONObject js = new JSONObject(response);
                            JSONArray errorsarray = js.optJSONArray("errors");
                            if (errorsarray != null) {
                                showFragmentToast(getContext(), "Internal server error");

                            } else {
                                JSONObject jsobj = js.getJSONObject("data");
                                JSONObject nextStepObj = jsobj.getJSONObject("next_step");
                                JSONObject msgobj = nextStepObj.getJSONObject("responseInfo");
                                JSONObject dataObj = nextStepObj.optJSONObject("data");
                                String code = msgobj.optString("status");
                                String msg = msgobj.optString("message");
                                if (code.equals("200") && dataObj != null) {
                                    String dp_name = dataObj.optString("dp_name");
                                    String url_param = dataObj.optString("url_param");
                                    String title = dataObj.optString("title");
                                    PageNavigator.navigate(dp_name,url_param,getActivity(),title,"");

                                } else if (code.equals("300") || code.equals("400")) {
                                    showFragmentToast(getContext(), msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                errorReporter.logError(e, userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog2.dismiss();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                // HeaderUtils gets an empty prefix because authToken already starts with "Bearer
                // ".
                HeaderUtils.putHeader(new StringBuilder(""), authToken, "", headers, "Authorization");
                return headers;
            }

        };
        RequestQueueFactory.newRequestQueue(getContext()).add(data);

    }

    /**
     * Hides the toolbar card inside the activity's main container and refreshes bottomNav; it
     * needs the same activity views as onCreateView.
     */
    public final void hideToolbar() {
View bottomNavBar=getActivity().findViewById(R.id.main);

        ((CardView) bottomNavBar.findViewById(R.id.toolbar)).setVisibility(View.GONE);
        bottomNav = (BottomNavigationView) getActivity().findViewById(R.id.bottom_nav_view);




    }

    /**
     * Resets RequestFragment.refreshState on every resume, and refetches initialUrl only when
     * resumeRefreshState holds "refresh".
     */
    @Override
    public final void onResume() {
        super.onResume();
        RequestFragment.refreshState = "no_refresh";
        if (AppConfig.baseurlnetwork != "0") {
            // resumeRefreshState is not reset here. onPause sets it back to "no_refresh", and until
            // then every call repeats the fetch.
            if (resumeRefreshState.equals("refresh")) {
                RequestFragment.refreshState = "no_refresh";
                try {
                    fetchProductOrders(initialUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("SECOND_ACTIVITYST__", "1---" + requestCode + "-----" + resultCode);

        try {
            if (resultRefreshState == "refresh") {
                pageBuffer.clear();
                adapterItems.clear();
                // currentPage 0 counts as a first page because the response checks for 1 or less,
                // and showLoadingDialog 0 makes the fetch show the dialog.
                currentPage = 0;
                showLoadingDialog = 0;
                productList.clear();
                new ArrayList<ListItem>().clear();
                adapterItems.clear();
                productList.clear();
                try {
                    // Reloads with an empty url instead of initialUrl; any exception from the
                    // whole block is discarded.
                    fetchProductOrders("");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void onStop() {

        super.onStop();
    }

    @Override
    public final void onPause() {

        super.onPause();
        resumeRefreshState = "no_refresh";
    }
    /**
     * These are initialised at construction like every field, so they are non-null in onCreateView even
     * though they are declared last. productList holds every row shown, and pageBuffer holds only
     * the records of the latest page after the first.
     */
    public final ArrayList<ListItem> pageBuffer = new ArrayList<>();
    public final ArrayList<ListItem> productList = new ArrayList<>();

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.icon_LLThree:
                if(clickLock==0) {
                    clickLock++;
                    // "yes" builds the next-step URL from header entry 0's url_param with userId,
                    // pincode and addressId.
                    if (nextStepOne.equals("yes")) {
                        try {
                            requestNextStep(GraphqlQueryBuilder.buildNextStepUrl(urlParamOne, userId, pincode, addressId));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (nextStepOne.equals("no")) {
                    } else if (nextStepOne.equals("refresh")) {
                        Log.e("updateURL>>", urlParamOne);
                        new ArrayList<ListItem>().clear();
                        adapterItems.clear();
                        productList.clear();
                        // Installs an empty PurchasesAdapter with no callback so the old rows
                        // vanish at once while the reload is pending.
                        type2Adapter = new PurchasesAdapter(adapterItems, getContext(), null);
                        productsRecycler.setAdapter(type2Adapter);
                        type2Adapter.notifyDataSetChanged();


                        Log.d("urlurl__", urlParamOne);
                        // currentPage 1 makes the reply replace the list, and showLoadingDialog 1
                        // uses progressLayout instead of the dialog.
                        currentPage = 1;
                        showLoadingDialog = 1;
                        progressLayout.setVisibility(View.VISIBLE);
                        initialUrl = "";
                        destination = "";
                        // The fetch runs one second later with header entry 0's url_param; the
                        // clears just below run immediately, before that fetch starts.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    fetchProductOrders(urlParamOne);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, 1000);
                        productList.clear();
                        adapterItems.clear();


                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLock=0;
                    }
                }, 1500);

                break;
            case R.id.icon_LLTwo:
                // Same flow for the second icon, using header entry 1's nextStepTwo and
                // urlParamTwo.
                if(clickLock==0) {
                    clickLock++;
                    if (nextStepTwo.equals("no")) {
                    } else if (nextStepTwo.equals("yes")) {
                        try {
                            requestNextStep(GraphqlQueryBuilder.buildNextStepUrl(urlParamTwo, userId, pincode, addressId));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else if (nextStepTwo.equals("refresh")) {
                        Log.e("updateURL>>", urlParamTwo);
                        new ArrayList<ListItem>().clear();
                        adapterItems.clear();
                        productList.clear();
                        // Same empty placeholder adapter as the first icon, so nothing stale shows
                        // during the delayed fetch.
                        type2Adapter = new PurchasesAdapter(adapterItems, getContext(), null);
                        productsRecycler.setAdapter(type2Adapter);
                        type2Adapter.notifyDataSetChanged();


                        Log.d("urlurl__", urlParamTwo);
                        currentPage = 1;
                        showLoadingDialog = 1;
                        progressLayout.setVisibility(View.VISIBLE);
                        initialUrl = "";
                        destination = "";
                        // Fetches one second later with header entry 1's url_param, and
                        // currentPage 1 makes the reply a fresh first page.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    fetchProductOrders(urlParamTwo);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, 1000);
                        productList.clear();
                        adapterItems.clear();


                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLock=0;
                    }
                }, 1500);
                break;
            case R.id.icon_LLone:

                // Same flow for the third icon, using header entry 2's nextStepThree and
                // urlParamThree; "refresh" is checked first, but the outcomes match the other
                // icons.
                if(clickLock==0) {
                    clickLock++;
                    if (nextStepThree.equals("refresh")) {
                        Log.e("updateURL>>", urlParamThree);
                        new ArrayList<ListItem>().clear();
                        adapterItems.clear();
                        productList.clear();
                        type2Adapter = new PurchasesAdapter(adapterItems, getContext(), null);
                        productsRecycler.setAdapter(type2Adapter);
                        type2Adapter.notifyDataSetChanged();


                        Log.d("urlurl__", urlParamThree);
                        currentPage = 1;
                        showLoadingDialog = 1;
                        progressLayout.setVisibility(View.VISIBLE);
                        initialUrl = "";
                        destination = "";
                        // Fetches one second later with header entry 2's url_param.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    fetchProductOrders(urlParamThree);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, 1000);
                        productList.clear();
                        adapterItems.clear();

                    } else if (nextStepThree.equals("no")) {
                    } else if (nextStepThree.equals("yes")) {
                        try {
                            requestNextStep(GraphqlQueryBuilder.buildNextStepUrl(urlParamThree, userId, pincode, addressId));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Unlocks header clicks 1500 ms after this click, even when the click was ignored.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickLock=0;
                    }
                }, 1500);
                break;
        }
    }



}
