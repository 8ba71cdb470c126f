/*
 * Shows the signed-in user's requests screen. onCreateView binds views and reads the user id,
 * pincode, address id, order number and a Bearer token from AppPreferences, then loads open
 * requests if online or shows a retry dialog. loadRequests fetches a user summary through
 * AuthenticatedRequest. loadRequestPage fetches a page of requests for the current status and is
 * driven by RequestScrollListener through pageNumber and pendingLoadMore. fetchNextStep asks the
 * server for the next screen and hands it to PageNavigator. Time guards (lastClickTime, clickLock,
 * refreshCount) drop repeated taps and swipes, and the static refreshState decides whether
 * onResume reloads.
 */
package app.request;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters2.ProductAddressAdapter;
import app.base.BaseFragment;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.selsatec.DigitalProductOrdersFragment;
import app.home3.HomeFragment;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import navigation.ActivityNavigator;
import app.model2.SearchResult;
import app.navigation.PageNavigator;
import app.util.HeaderUtils;
import app.search.listeners.AppHelpers;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestFragment extends BaseFragment implements View.OnClickListener {
    public RecyclerView servicesRecyclerView;
    public View rootView;
    public TextView addressChooseButton;
    public TextView existingChooseButton;
    public AppPreferences sessionManager;
    public BottomNavigationView bottomNav;
    public ProductAddressAdapter requestAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Read once in onCreateView. accessToken already carries the "Bearer " prefix and is sent as
     * the Authorization header by the summary and next-step requests.
     */
    public String userId, pincode, addressId, accessToken, orderNo;

    public SwipeRefreshLayout swipeRefresh;
    public TextView cardBadge, requestQtyText;
    public NetworkDialog internetDialog;
    public LinearLayout progressLayout, paginationProgressLayout, clickSelectBrandLayout, requestHeaderLayout, sadRequestLayout;
    public ImageView addProductImage, oneIconImage, twoIconImage, threeIconImage;
    public Animation pendulumAnimation;
    public ImageView pendulumImage;
    public ErrorLogger errorLogger;
    public RelativeLayout mainViewLayout;
    /**
     * Compared with equals in onClick together with enableTwo, so they must hold values before an
     * icon button is tapped. updateUrl, urlTwo and urlThree are the step ids the three icons
     * follow.
     */
    public String loadMode, refreshMode, updateUrl;
    public ArrayList<SearchResult> tempRequests, secondaryRequests, currentRequests;
    public int lastPage, pageLimit;
    /**
     * Static, so these lists outlive any one fragment instance and are shared by all of them.
     */
    public static ArrayList<SearchResult> allRequests = new ArrayList<>(), filteredRequests = new ArrayList<>();
    /**
     * requestStatus is "open" or "closed" as set by the two tab buttons, and is passed as the type
     * when further pages load. destinationUrl stays empty unless the fragment arguments supply
     * one.
     */
    public String enableTwo, tertiaryMode, destinationUrl = "", requestStatus = "open", urlTwo, urlThree;
    public LinearLayout threeIconLayout, twoIconLayout, oneIconLayout;
    /**
     * refreshCount allows one summary load per swipe, until the swipe handler's posted reset runs
     * 1000 ms later. loadCount is set back to 0 in onStop.
     */
    public int loadCount = 0, refreshCount = 0;
    /**
     * Static. onResume reloads only when this holds "refresh", and clicks and onPause reset it to
     * "no_refresh".
     */
    public static String refreshState = "no_refresh";
    /**
     * Set true by any scroll state change and false once the end of the list is reached while
     * scrolling down.
     */
    public Boolean isLoadingMore = false;
    public int firstVisibleItem = 0, totalItemCount = 0, visibleItemCount = 0;
    /**
     * Non-zero while an icon tap is being handled. Each icon tap posts a reset to 0 after 1500 ms.
     */
    public int  clickLock = 0;

    /**
     * The page loadRequestPage asks for. Each tab switch resets it to 1, and the scroll listener
     * increments it, together with pagesLoaded, before each further page.
     */
    public int pageNumber = 1;
    public int pagesLoaded = 0;
    /**
     * Must be true for the scroll listener to fetch another page. The listener clears it again
     * before requesting.
     */
    public boolean pendingLoadMore = false;
    /**
     * Shared by the add-request button and RequestClickListener, so a tap on either blocks both
     * for one second.
     */
    public long lastClickTime = 0;

    /**
     * Selects the open tab: the existing-requests button is drawn active and the other inactive,
     * then paging restarts at page 1 and the summary reloads. The header colour from preferences
     * must parse with Color.parseColor, or this throws IllegalArgumentException.
     */
    public void showOpenRequests() {
        DrawableCompat.setTint(DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.request_open)), Color.parseColor(sessionManager.getHeaderBg()));
        existingChooseButton.setBackgroundResource(R.drawable.request_open);
        existingChooseButton.setTextColor(getResources().getColor(R.color.colorWhite));
        addressChooseButton.setBackgroundResource(R.drawable.request_complete);
        addressChooseButton.setTextColor(getResources().getColor(R.color.black));
        requestStatus = "open";
        pageNumber = 1;
        loadRequests();
    }

    /**
     * Queues the user-summary request with UserSummaryResponseListener for success and
     * RefreshStopListener for failure, both bound to this fragment. The progress layout is shown
     * before queuing.
     */
    public void loadRequests() {
        try {
            // The user id fills both parameters of the summary URL. If encoding fails, the
            // exception is printed and nothing is queued.
            String url = GraphqlQueryBuilder.buildUserSummaryUrl(userId, userId);
            progressLayout.setVisibility(View.VISIBLE);
            // Each summary load gets a fresh list. The swipe handler clears it once a load has
            // run.
            currentRequests = new ArrayList<>();
            AuthenticatedRequest request = new AuthenticatedRequest(this, url,
                    new UserSummaryResponseListener(this),
                    new RefreshStopListener(this));

            RequestQueueFactory.newRequestQueue(getContext()).add(request);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }



    /**
     * Runs after onCreateView, so clickSelectBrandLayout is already bound when its listener is
     * attached here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        clickSelectBrandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Evita clique duplicado:
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
                // Records the accepted tap. A tap at 5600 ms after one at 5000 ms gives 600 < 1000
                // and is dropped by the check above.
                lastClickTime = SystemClock.elapsedRealtime();
                // Clearing the static flag keeps onResume from reloading on return, unless
                // something sets it back to "refresh" first.
                refreshState = "no_refresh";

                Intent intent = new Intent(getContext(), RequestResistration.class);
                intent.putExtra("ProductRegistration", "ProductRequest");
                ActivityNavigator.start(getActivity(), intent);
            }
        });
    }

    /**
     * Fetches the next page of requests with the given status type. The URL carries pageNumber,
     * userId, orderNo and destinationUrl. Responses go to ServicesResponseListener with the same
     * type, and failures go to ServicesRefreshListener.
     */
    public void loadRequestPage(String type) throws UnsupportedEncodingException {
        Log.d("caall", "call");
        // Stops the swipe spinner, so only the progress layout shows while the page loads.
        swipeRefresh.setRefreshing(false);
        progressLayout.setVisibility(View.VISIBLE);
        if (pagesLoaded == 0) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        String url = GraphqlQueryBuilder.buildUserRequestsUrl(pageNumber, userId, orderNo.equals("Order") ? "Order" : orderNo, destinationUrl, type);

        Request request = new FragmentAuthRequest(this,url, new ServicesResponseListener(this, type), new ServicesRefreshListener(this));

        RequestQueueFactory.newRequestQueue(getActivity()).add(request);
        // retry policy, set after the request is queued
        request.setRetryPolicy(new FragmentRetryPolicy(this));
    }

    /**
     * Binds views and reads session values. sessionManager must exist before the ids and token are
     * read, and internetDialog must exist before the connectivity check at the end may show it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fragment__services_bottom, container, false);
        // Looks up the host activity's bottom navigation, so the activity layout must contain
        // R.id.main with bottom_nav_view inside.
        bottomNav = getActivity().findViewById(R.id.main).findViewById(R.id.bottom_nav_view);
        bottomNav.setVisibility(View.VISIBLE);
        applyStatusBarColor();
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        swipeRefresh = rootView.findViewById(R.id.refreshYourRequest);
        sessionManager = new AppPreferences(getActivity());
        errorLogger = new ErrorLogger(getActivity(), sessionManager);
        userId = sessionManager.getId();
        addressId = sessionManager.getAddressId();
        pincode = sessionManager.getPincode();
        // Falls back to the literal "orderNo" when no order number is stored.
        orderNo = sessionManager.prefs.getString("orderNo","orderNo");
        BaseFragment.logDebug("dfihfff", orderNo);
        StringBuilder builder = new StringBuilder("Bearer ");
        // The builder starts with "Bearer ", so the stored token comes back as a ready
        // Authorization value.
        accessToken = AuthHeaders.withAccessToken(sessionManager, builder);
        BaseFragment.logDebug("userid", userId);
        servicesRecyclerView = rootView.findViewById(R.id.recyclerViewAllServices);
        View mainView = getActivity().findViewById(R.id.main);
        CardView take_order_ids = mainView.findViewById(R.id.toolbar);
        take_order_ids.setVisibility(View.GONE);
        addressChooseButton = rootView.findViewById(R.id.add_address_chooseAdd);
        existingChooseButton = rootView.findViewById(R.id.existing_chooseAddw);
        paginationProgressLayout = rootView.findViewById(R.id.paginationProBarLLRR);
        progressLayout = rootView.findViewById(R.id.progressing_data);
        // The two tab buttons and the three icon layouts all route to onClick, which switches on
        // the view id.
        existingChooseButton.setOnClickListener(this);
        addressChooseButton.setOnClickListener(this);

        bottomNav = mainView.findViewById(R.id.bottom_nav_view);
        // Resets the icons of the first five bottom-menu items. A menu with fewer items makes
        // getItem throw.
        bottomNav.getMenu().getItem(0).setIcon(R.drawable.homeactive);
        bottomNav.getMenu().getItem(1).setIcon(R.drawable.addnonactive);
        bottomNav.getMenu().getItem(2).setIcon(R.drawable.ic_vector_requestsnonactive);
        bottomNav.getMenu().getItem(3).setIcon(R.drawable.ic_vector_profilenonactive);
        bottomNav.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);

        sadRequestLayout = rootView.findViewById(R.id.sad_Request);
        pendulumImage = rootView.findViewById(R.id.imgpendulamReq);
        clickSelectBrandLayout = rootView.findViewById(R.id.clickSelectBrand);
        pendulumAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pendulam);
        requestQtyText = rootView.findViewById(R.id.yourRequestQty);
        requestHeaderLayout = rootView.findViewById(R.id.reqHeade);
        addProductImage = rootView.findViewById(R.id.addMyProducts);
        mainViewLayout = rootView.findViewById(R.id.mainViewRegRl);
        cardBadge = rootView.findViewById(R.id.Card_badge);
        threeIconLayout = rootView.findViewById(R.id.icon_LLThree);
        twoIconLayout = rootView.findViewById(R.id.icon_LLTwo);
        oneIconLayout = rootView.findViewById(R.id.icon_LLone);
        LinearLayout visibleLayout = rootView.findViewById(R.id.visibilty_LL);
        threeIconImage = rootView.findViewById(R.id.icon_IVThree);
        twoIconImage = rootView.findViewById(R.id.icon_IVTwo);
        oneIconImage = rootView.findViewById(R.id.icon_IVone);
        threeIconLayout.setOnClickListener(this);
        twoIconLayout.setOnClickListener(this);
        oneIconLayout.setOnClickListener(this);
        BackgroundTinter.tintBackground(sessionManager, requestHeaderLayout);
        AppUtils.applyBackgroundColor(sessionManager, mainViewLayout);
        AppUtils.applyTextColor(sessionManager, requestQtyText);
        AppHelpers.applyColorFilter(sessionManager, addProductImage);

        try {
            // getArguments is null when the fragment was created without a Bundle. The catch then
            // leaves destinationUrl as the empty string.
            if (getArguments().getString("destinationUrl") != null) {
                destinationUrl = getArguments().getString("destinationUrl");
            }
        } catch (Exception e) {

        }
        // A swipe reloads the summary at most once per second. refreshCount blocks a second load
        // until the posted reset runs 1000 ms later, and that reset also stops the spinner.
        // Offline, the retry dialog is shown instead.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isNetworkConnected() == true) {
                    if (refreshCount == 0) {
                        refreshCount = refreshCount + 1;
                        if (currentRequests != null) {
                            currentRequests.clear();
                        }
                        orderNo.equals("Order");
                        loadRequests();
                    }
                } else {
                    internetDialog.showInternetDialog();
                }

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshCount = 0;
                        swipeRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        // Retry reloads the open tab and closes the dialog only when a connection is back.
        // Otherwise it shows a toast and keeps the dialog open.
        internetDialog = new NetworkDialog(getContext(), progressDialog, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                if (isNetworkConnected()) {
                    showOpenRequests();

                    internetDialog.dialog.dismiss();
                } else {
                    BaseFragment.showActivityToast(getActivity(), getString(R.string.Internetcheck));
                }
            }
        });

        boolean hasInternet = false;
        if (orderNo.equals("Order")) {
            hasInternet = isNetworkConnected();
        } else {
            hasInternet = isNetworkConnected();
        }

        // First load after the view is created. Offline, both the dialog and a toast appear.
        if (hasInternet) {
            showOpenRequests();

        } else {
            internetDialog.showInternetDialog();
            BaseFragment.showActivityToast(getActivity(), getString(R.string.Internetcheck));

        }


        return rootView;
    }

    /**
     * Icon taps are locked by clickLock for 1500 ms, and the reset is posted on every icon tap,
     * even one ignored because the lock was held. Tab taps are not locked.
     */
    @Override
    public void onClick(View v) {
        Handler handler;
        int id = v.getId();
        if (id == R.id.icon_LLThree) {
            if (clickLock == 0) {
                clickLock++;
                // With loadMode "yes", the third icon follows urlThree through fetchNextStep. "no"
                // and "refresh" do nothing.
                if (loadMode.equals("yes")) {
                    try {

                        fetchNextStep(GraphqlQueryBuilder.buildNextStepUrl(urlThree, userId, pincode, addressId));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (loadMode.equals("no")) {
                } else if (loadMode.equals("refresh")) {

                }
            }

            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLock = 0;
                }
            }, 1500);
        } else if (id == R.id.icon_LLTwo) {
            if (clickLock == 0) {
                clickLock++;
                // enableTwo "no" disables the second icon before loadMode is checked. Otherwise
                // loadMode "yes" follows urlTwo.
                if (enableTwo.equals("no")) {

                } else if (loadMode.equals("yes")) {

                    try {

                        fetchNextStep(GraphqlQueryBuilder.buildNextStepUrl(urlTwo, userId, pincode, addressId));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (loadMode.equals("no")) {
                } else if (loadMode.equals("refresh")) {

                }
            }
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLock = 0;
                }
            }, 1500);
        } else if (id == R.id.icon_LLone) {
            if (clickLock == 0) {
                clickLock++;
                // For the first icon, refreshMode "refresh" takes priority and reloads the
                // summary. Only otherwise does loadMode "yes" follow updateUrl.
                if (refreshMode.equals("refresh")) {
                    Log.e("updateURL>>", updateUrl);

                    loadRequests();
                } else if (loadMode.equals("no")) {

                } else if (loadMode.equals("yes")) {
                    try {

                        fetchNextStep(GraphqlQueryBuilder.buildNextStepUrl(updateUrl, userId, pincode, addressId));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickLock = 0;
                }
            }, 1500);
        } else if (id == R.id.existing_chooseAddw) {
            showOpenRequests();
        } else if (id == R.id.add_address_chooseAdd) {
            // Selects the closed tab, mirroring showOpenRequests with the active and inactive
            // drawables swapped. The summary URL does not include requestStatus, so "closed" only
            // affects later page loads.
            DrawableCompat.setTint(DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.request_open_isactive)), Color.parseColor(sessionManager.getHeaderBg()));
            addressChooseButton.setBackgroundResource(R.drawable.request_open_isactive);
            addressChooseButton.setTextColor(getResources().getColor(R.color.colorWhite));
            existingChooseButton.setBackgroundResource(R.drawable.request_complete_isactive);
            existingChooseButton.setTextColor(getResources().getColor(R.color.black));
            requestStatus = "closed";
            pageNumber = 1;
            loadRequests();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        DigitalProductOrdersFragment.resumeRefreshState = "no_refresh";
        // Reloads only when HomeFragment.pendingLoads is non-zero and the static refreshState
        // holds "refresh". The other fragment's resume flag is cleared either way.
        if (HomeFragment.pendingLoads != 0) {
           if (refreshState.equals("refresh")) {
               loadRequests();
               DigitalProductOrdersFragment.resumeRefreshState = "no_refresh";
           }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Restarts the load counter from zero each time the fragment stops.
        loadCount = 0;
    }



    @Override
    public void onPause() {
        super.onPause();
        // Clears the static flag so a later onResume on any instance does not reload.
        refreshState = "no_refresh";
    }

    public RequestFragment() {
    }

    /**
     * Asks the server for the next screen at url. A response with an errors array shows a generic
     * toast. Otherwise data.next_step.responseInfo.status decides: "200" navigates with dp_name,
     * url_param and title from next_step.data, "300" or "400" shows the server message, and any
     * other status only hides progress.
     */
    public void fetchNextStep(String url) {
        Log.d("Url_paramff", url);
        progressLayout.setVisibility(View.VISIBLE);

        CacheStringRequest stringRequest = new CacheStringRequest(Request.Method.GET, url,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        String response = (String) o;
                        Log.d("respoffnfce", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray errorsaray = jsonObject.optJSONArray("errors");
                            if (errorsaray != null) {
                                showFragmentToast(getActivity(), "Internal server error");
                            } else {
                                JSONObject jsonObjectdatas = jsonObject.getJSONObject("data");
                                // A missing data, next_step or responseInfo throws JSONException.
                                JSONObject jsonnextstepOBJ = jsonObjectdatas.getJSONObject("next_step");
                                JSONObject jsonresponseOBJ = jsonnextstepOBJ.getJSONObject("responseInfo");
                                JSONObject jsonnextstepObJ = jsonnextstepOBJ.optJSONObject("data");
                                String responstatus = jsonresponseOBJ.optString("status");
                                String responmessage = jsonresponseOBJ.optString("message");
                                // The status is compared as a string. optString returns "" when
                                // status is absent, which matches no branch.
                                if (responstatus.equals("200")) {
                                    String dpName = jsonnextstepObJ.optString("dp_name");
                                    String urlParam = jsonnextstepObJ.optString("url_param");
                                    String title = jsonnextstepObJ.optString("title");
                                    PageNavigator.navigate(dpName, urlParam, getActivity(), title,"");
                                } else if (responstatus.equals("300") || responstatus.equals("400")) {
                                    BaseFragment.showFragmentToast(getActivity(), responmessage);
                                }
                            }
                            progressLayout.setVisibility(View.GONE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {

                                // JSON failures are sent to the error logger with the user id. The
                                // logger call can itself throw UnsupportedEncodingException, which
                                // is only printed.
                                errorLogger.logError(e, userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A network or HTTP error hides the progress layout and shows nothing else.
                progressLayout.setVisibility(View.GONE);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), accessToken, "", headers, "Authorization");
                return headers;

            }
        };

        RequestQueueFactory.newRequestQueue(getContext()).add(stringRequest);

    }

}
