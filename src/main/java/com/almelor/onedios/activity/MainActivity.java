/*
 * Runs the app's main screen: a card toolbar, a container that holds one fragment at a time, and a
 * five-item bottom bar whose listener swaps fragments through showFragment. onCreate wires the
 * views and preferences, picks the first screen from the stored click position, then sends two GET
 * requests that fill the cart badge and the unread-notification state. navigateToUrl asks the
 * server for a page flow's next step and hands a usable answer to PageNavigator. currentTab,
 * headerColor and fragmentManager are public and static, so they outlive any one instance.
 * currentTab is reset to -1 in onResume, onPause and refreshHome so that the next tab tap rebuilds
 * its fragment.
 */
package com.almelor.onedios.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.almelor.onedios.R;
import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.almelor.onedios.fragments.MoreBrandsFragment;
import com.almelor.onedios.fragments.MoreFeaturedCategoriesFragment;
import com.almelor.onedios.fragments.MyProductDetailsFragment;
import com.almelor.onedios.fragments.NotificationFragment;
import com.almelor.onedios.product.ProductsFragment;
import com.almelor.onedios.service.BackgroundService;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.VersionCheckTask;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.home3.HomeFragment;
import app.brands.ShopFragment;
import app.cart.DashboardFragment;
import app.dashboard.RewardsFragment;
import app.http.RequestQueueFactory;
import app.selsatec.DigitalProductOrdersFragment;
import app.home.ProductOrdersFragment;
import app.listener2.ResultListener;
import app.listeners2.MainAuthorizedRequest;
import app.listeners2.MainNotificationListener;
import app.listeners2.MarketRedirectClickListener;
import app.listeners2.NoOpDialogClickListener;
import app.listeners2.NoOpDismissCallback;
import app.listeners3.RequestDetailsFragment;
import app.model2.SearchResult;
import app.navigation.AppConfig;
import app.navigation.PageNavigator;
import com.almelor.onedios.requestandProductRegistration.RequestRetryPolicy;

import app.util.HeaderUtils;
import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResultListener so the VersionCheckTask started in onCreate can report through
 * onResult whether a newer app version exists.
 */
public class MainActivity extends BaseActivity
        implements ResultListener {
    /**
     * Holds 0 to 4 for the tab last built by navigationListener or by the MYCardView start, or -1
     * when no tab counts as shown. A tap on the stored tab returns early and keeps the current
     * fragment.
     */
    public static int currentTab = -1;
    /**
     * Holds the latest header background colour. onCreate copies it from preferences and
     * loadCartSummary overwrites it from the server's header_color.
     */
    public static String headerColor = "#FFFFFF";
    public final ArrayList<SearchResult> resultList = new ArrayList<>();
    public BottomNavigationView bottomNav;
    /**
     * Public and static, so it can be reached without an instance. onCreate assigns it from
     * R.id.my_letter, and it stays null until then.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView letterText;
    public AlertDialog.Builder alertBuilder;
    public LinearLayout dashboardLayout;
    public LinearLayout searchLayout;
    public LinearLayout notificationBell;
    public LinearLayout cardNotificationBell;
    public String buttonColor;
    /**
     * Pincode, address id and user id come from preferences in onCreate and go into every GraphQL
     * URL built here. bearerToken is the Authorization value sent with each request.
     */
    public String pincode,addressId,userId,headerTextColor ,clickPosition,headerBgColor,orderNo, bearerToken;
    public ErrorLogger errorLogger;
    public TextView badgeText, cardBadgeText, versionText;

    /**
     * Static; onResume and onActivityResult both set it back to 0.
     */
    public static int resultFlag = 0;

    /**
     * Counts Back presses while HomeFragment is shown: 1 shows the exit hint and 2 closes the app.
     * A delayed task returns it to 0.
     */
    public int backPressCount = 0;
    public RelativeLayout menuButton;
    /**
     * Holds the fragment last built by navigationListener or onCreate; showFragment puts it in the
     * container.
     */
    public Fragment currentFragment = null;
    /**
     * Static copy of the support fragment manager, set in onCreate. The static addFragment
     * therefore only works after an instance has been created.
     */
    public static FragmentManager fragmentManager;
    public AppPreferences appPreferences;
    /**
     * Same manager as fragmentManager, held per instance and used by showFragment.
     */
    public FragmentManager activeFragmentManager;
    /**
     * Replaces whatever the container holds with the given fragment, tagged TestFragment. The
     * change is recorded on the back stack so that the final branch of onBackPressed can pop it.
     */
    static public void addFragment(BaseFragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.containFrameLayout, fragment, "TestFragment");
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        ft.addToBackStack(null);
        ft.commit();
    }
    /**
     * Fetches the cart view, then updates the cart badge and stores the header, text and button
     * colours the server sends. A failed request goes to EmptyCallback and changes nothing.
     */
    public void loadCartSummary(String url) {
        logDebug("urls==", url);
        Request stringRequest = new StringRequest(
                Request.Method.GET, url,
                o -> {
                    String response = o;
                    logDebug("homerxss__", response);
                    resultList.clear();
                    try {
                        JSONObject json = new JSONObject(response);
                        // A GraphQL errors array means there is no data. The user sees a toast and
                        // the three colours fall back to fixed defaults, while the badge is left
                        // as it was.
                        if (json.optJSONArray("errors") != null) {
                            showToast(getApplicationContext(), "Internal server error");
                            appPreferences.setHeaderBg("#41AB82");
                            appPreferences.setHeaderTv("#ffffff");
                            appPreferences.editor.putString("button_color", "#EAA128").commit();
                        } else {
                            JSONObject data = json.getJSONObject("data");
                            JSONObject viewCart = data.getJSONObject("viewcart");
                            // optString returns an empty string for a missing key, so status and
                            // totalItems are never null and the equals calls below cannot throw
                            // when those fields are absent.
                            String totalItems = viewCart.optString("total_items");
                            String totalValue = viewCart.optString("total_value");
                            String status = viewCart.optString("status");
                            String message = viewCart.optString("message");
                            try {
                                JSONObject background_objects = viewCart.getJSONObject("background_objects");
                                // The server sends colours without the hash, so "41AB82" is stored
                                // as "#41AB82", the form Color.parseColor accepts. A missing or null
                                // header colour keeps the stored one.
                                headerBgColor = background_objects.isNull("header_color") ? appPreferences.getHeaderBg() : "#" + background_objects.optString("header_color");
                                headerTextColor ="#"+background_objects.optString("header_text_color");
                                buttonColor ="#"+ background_objects.optString("button_color");
                                appPreferences.setHeaderBg(headerBgColor);
                                appPreferences.setHeaderTv(headerTextColor);
                                // The button colour is written through the preferences editor with
                                // commit, so the value is on disk before the callback goes on.
                                appPreferences.editor.putString("button_color", buttonColor).commit();
                                logDebug("stat_usBar_bg__", headerBgColor);
                                // Keeps the static copy in step with the stored header background.
                                headerColor = headerBgColor;
                            }catch (NullPointerException npe)
                            {
                                // If the colour block throws a NullPointerException, the header
                                // falls back to white with black text. The button colour keeps its
                                // stored value.
                                appPreferences.setHeaderBg("#ffffff");
                                appPreferences.setHeaderTv("#000000");
                            }
                            // Status 200 always shows the count, even 0; any other status hides
                            // the badge only when the count is 0. Example: status 300 with
                            // total_items 0 hides the badge, and status 300 with 5 shows 5.
                            if (status.equals("200")) {
                                cardBadgeText.setText(totalItems);
                                cardBadgeText.setVisibility(View.VISIBLE);
                            } else {
                                if (totalItems.equals("0")) {
                                    cardBadgeText.setVisibility(View.GONE);
                                } else {
                                    cardBadgeText.setText(totalItems);
                                    cardBadgeText.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (JSONException jsonException) {
                        // Malformed JSON, or a missing data or viewcart object, lands here. The
                        // error is printed and sent through ErrorLogger with the user id, and the
                        // badge is left unchanged.
                        jsonException.printStackTrace();
                        try {
                            errorLogger.logError(jsonException, userId, "MainActivity.java", "addtoBagViewCart");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }, new EmptyCallback()) {
            // Called for each attempt of this request. The header map is filled by
            // HeaderUtils.appendAndPut from bearerToken and the key Authorization.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                HeaderUtils.appendAndPut(new StringBuilder(""), bearerToken, "", params, "Authorization");
                return params;
            }
        };

        // Each call gets a queue from RequestQueueFactory and adds this request to it. The retry
        // policy is set on the request object afterwards.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(stringRequest);
        stringRequest.setRetryPolicy(new LongTimeoutRetryPolicy());
    }
    /**
     * Returns the screen to Home: selects the home item, sets Home's icon active and the other
     * four inactive, and puts a new HomeFragment in the container. onBackPressed uses it for
     * several fragment types.
     */
    public void setupDefaultTab() {
        bottomNav = findViewById(R.id.bottom_nav_view);
        // Make sure first item is selected in UI
        bottomNav.setSelectedItemId(R.id.navigation_home);
        // Reset icons
        bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_active);
        bottomNav.getMenu().getItem(1).setIcon(R.drawable.addnonactive);
        bottomNav.getMenu().getItem(2).setIcon(R.drawable.product_tab_inactive);
        bottomNav.getMenu().getItem(3).setIcon(R.drawable.request_tab_inactive);
        bottomNav.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);
        // Show fragment manually
        showFragment(new HomeFragment());
    }
    /**
     * Swaps the container's fragment and adds the change to the back stack. commit schedules the
     * change rather than running it at once, and onCreate must already have set
     * activeFragmentManager.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = activeFragmentManager.beginTransaction();
        ft.replace(R.id.containFrameLayout, fragment, "TestFragment");
        ft.addToBackStack(null);
        ft.commit();
    }
    /**
     * Called by VersionCheckTask. Only a true status shows the dialog, whose Update button goes to
     * MarketRedirectClickListener and whose Not Now button goes to NoOpDialogClickListener.
     */
    @Override
    public void onResult(String newVersion, String currentVersion, boolean status) {
        logDebug("ResultAPPMAIN", String.valueOf(status));
        logDebug("newVersion12", newVersion);
        logDebug("currentVersion12", currentVersion);

        if (status) {
            alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Update Now");
            String versionName = newVersion;
            alertBuilder.setMessage("A new version of Examplemart is available. Please update to version " + versionName + " now. ");
            alertBuilder.setPositiveButton("Update", new MarketRedirectClickListener(this));
            alertBuilder.setNegativeButton("Not Now", new NoOpDialogClickListener());
            alertBuilder.show();
        }
    }

/**
 * Request code checked in onActivityResult, where a result for it reads the response extra.
 */
public final int activityRequestCode = 2000;
    /**
     * Handles bottom bar taps. All five icons go inactive, the tapped one turns active, and a new
     * fragment is built only when the tapped tab differs from currentTab. Example: with currentTab
     * 2, tapping Products keeps the shown fragment, while tapping Home sets currentTab to 0 and
     * shows a new HomeFragment.
     */
    public final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(final MenuItem item) {
            int id = item.getItemId();
            // Icon slots 0 to 4 match the home, add, product, request and cart cases below, going
            // by their drawables.
            bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_inactive);
            bottomNav.getMenu().getItem(1).setIcon(R.drawable.addnonactive);
            bottomNav.getMenu().getItem(2).setIcon(R.drawable.product_tab_inactive);
            bottomNav.getMenu().getItem(3).setIcon(R.drawable.request_tab_inactive);
            bottomNav.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);

            switch (id) {
                case R.id.navigation_home:
                    item.setIcon(R.drawable.home_tab_active);
                    if (currentTab == 0) return true;
                    currentTab = 0;
                    currentFragment = new HomeFragment();
                    break;
                case R.id.navigation_add:
                    // Preference writes placed before the early return run on every tap, even when
                    // the tab is already current.
                    appPreferences.setPosition("1");
                    item.setIcon(R.drawable.addactive);
                    if (currentTab == 1) return true;
                    currentTab = 1;
                    currentFragment = new ShopFragment();
                    break;
                case R.id.navigation_product:
                    appPreferences.setPosition("1");
                    item.setIcon(R.drawable.product_tab_active);
                    logDebug("bo___mm", String.valueOf(currentTab));
                    // navigationFlag is cleared before the currentTab check, so it is reset even
                    // on a repeat tap.
                    AppConfig.navigationFlag = "0";
                    if (currentTab == 2) return true;
                    currentTab = 2;
                    currentFragment = new DigitalProductOrdersFragment();
                    // The key argument 2 is the same value onCreate passes when it opens this list
                    // for the Myproduct click position.
                    Bundle args = new Bundle();
                    args.putString("key", "2");
                    currentFragment.setArguments(args);
                    break;
                case R.id.navigation_request:
                    item.setIcon(R.drawable.request_tab_active);
                    appPreferences.setOrderNo("Order");
                    appPreferences.setPosition("1");
                    AppConfig.navigationFlag = "0";
                    String flagC = DigitalProductOrdersFragment.resultRefreshState;
                    if (currentTab == 3) return true;
                    currentTab = 3;
                    currentFragment = new ProductOrdersFragment();
                    break;
                case R.id.navigation_cart:
                    appPreferences.setPosition("1");
                    item.setIcon(R.drawable.icons_trophy_activit);
                    appPreferences.setOrderNo("Order");
                    // The status bar takes the stored header colour before the early return, so a
                    // repeat tap still applies it.
                    setStatusBarColor(appPreferences.getHeaderBg());
                    if (currentTab == 4) return true;
                    currentTab = 4;
                    currentFragment = new RewardsFragment();
                    break;
                default:
                    // Ids outside the five cases return false, so the bar does not mark the item
                    // as selected.
                    return false;
            }
            // Only reached when the tab has changed; each case above sets currentFragment first.
            showFragment(currentFragment);
            return true;
        }
    };

    /**
     * Asks the server for the next step of a page flow. A progress dialog shows until a response
     * or an error arrives, and a status of 200 with a data object goes to PageNavigator as
     * dp_name, url_param and title.
     */
    public void navigateToUrl(String url) {
        showProgressDialog(this);
        Request stringRequest = new StringRequest(Request.Method.GET, url, o -> {
            String response = o;
            logDebug("respoffnfce", response);
            dismiss();
            try {
                JSONObject json = new JSONObject(response);
                // A GraphQL errors array only shows a toast, and no navigation follows.
                if (json.optJSONArray("errors") != null) {
                    showToast(getApplicationContext(), "Internal server error");
                } else {
                    JSONObject dataObject = json.getJSONObject("data");
                    JSONObject rootObject = dataObject.getJSONObject("next_step");
                    JSONObject responseInfo = rootObject.getJSONObject("responseInfo");
                    JSONObject stepData = rootObject.optJSONObject("data");
                    String status = responseInfo.optString("status");
                    String message = responseInfo.optString("message");
                    // A status of 300 shows the server's message. A 200 without a data object, a
                    // 400, or any other status leaves the screen as it is.
                    if (status.equals("200") && stepData != null) {
                        PageNavigator.navigate(stepData.optString("dp_name"), stepData.optString("url_param"), this, stepData.optString("title"),"");
                    }
                    else if (status.equals("300")) {
                        showToast(this, message);
                    } else if (status.equals("400")) {
                    }
                }
            } catch (JSONException jsonException) {
                // Parsing failures are printed and logged through ErrorLogger with the user id.
                // The dialog has already been dismissed above.
                jsonException.printStackTrace();
                try {
                    errorLogger.logError(jsonException, userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }, volleyError -> dismiss()) {
            // Sends the same Authorization header as loadCartSummary, built from bearerToken.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                HeaderUtils.appendAndPut(new StringBuilder(""), bearerToken, "", params, "Authorization");
                return params;
            }
        };

        // No retry policy is set here, so the request keeps the default policy that Volley's
        // request constructor sets.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(stringRequest);
    }

    /**
     * Called on an instance that is never started, so it touches static state only: no tab counts as
     * shown, and tapping Home builds the home screen afresh (the reset other screens inline).
     */
    public void refreshHome() {
        currentTab = -1;
    }

    /**
     * Hides the card toolbar found under the root layout R.id.main. Within this class, only
     * onCreate makes it visible.
     */
    public void hideToolbar() {
        View root = findViewById(R.id.main); // your root layout id
        CardView toolbar = root.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
    }

  /**
   * Colours the status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for setStatusBarColor to
   * take effect. Color.parseColor accepts forms such as #41AB82 and throws
   * IllegalArgumentException for text it cannot read.
   */
  public void setStatusBarColor(String color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(color));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results do anything. The position preference goes back to 1, resultFlag
        // to 0, and the status bar to the stored header colour.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == activityRequestCode) {
                String response = data.getStringExtra("response");
            }
            resultFlag = 0;
            appPreferences.setPosition("1");
            logDebug("bo___mm", String.valueOf(currentTab));
            setStatusBarColor(appPreferences.getHeaderBg());
            // For request code 101 with data, the colour from getStatusBarColor replaces the
            // header colour applied just above.
            if (requestCode == 101) {
                if (data != null) {
                    setStatusBarColor(appPreferences.getStatusBarColor());
                    String email = data.getStringExtra("email");
                    String name = data.getStringExtra("name");
                }
            }
        }
    }
    /**
     * The order of set-up matters. The fragment managers come first because showFragment uses
     * them, preferences come before the user id and token that every request needs, and the click
     * position picks the first screen before the cart and notification requests go out.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activeFragmentManager = getSupportFragmentManager();
        fragmentManager = getSupportFragmentManager();
        requestFreeStorage();
        alertBuilder = new AlertDialog.Builder(this);
        // Starts the version check with this activity as the listener; its answer arrives in
        // onResult.
        new VersionCheckTask(this.getApplicationContext(), (ResultListener) this).execute(new String[0]);
        appPreferences = new AppPreferences(this);
        // Read from the key clickPorition with the same string as its default, so an unset value
        // matches none of the named branches below and reaches the last else.
        clickPosition = appPreferences.prefs.getString("clickPorition", "clickPorition");
        logDebug("losasassd", clickPosition);
        // Replaces the preferences object with one built on the application context; the click
        // position read above came from the first object.
        appPreferences = new AppPreferences(getApplicationContext());
        errorLogger = new ErrorLogger(getApplicationContext(), appPreferences);
        // Builds the Authorization value from the stored access token, starting from Bearer
        // followed by a space.
        bearerToken = AuthHeaders.withAccessToken(appPreferences, new StringBuilder("Bearer "));
        appPreferences.setOrderNo("Order");
        userId = appPreferences.getId();
        pincode = appPreferences.getPincode();
        addressId = appPreferences.getAddressId();
        logDebug("getHeader_tv____",appPreferences.getHeaderTv());
      // A failure to start the background service is printed and does not stop set-up.
      try {
          startService(new Intent(getApplicationContext(), BackgroundService.class));
      }catch (Exception e)
      {
          e.printStackTrace();
      }
      // A stored text colour equal to headertv marks colours that were never set, so a green
      // header with white text is written as the default.
      if (appPreferences.getHeaderTv().equals("headertv"))
      {
          appPreferences.setHeaderBg("#41AB82");
          appPreferences.setHeaderTv("#ffffff");
      }
        logDebug("baseurll_", "https://www.examplemart.example/examplemart-integration-api-center/graphql?query=");
        logDebug("upload_images", "https://www.examplemart.example/api/v1/upload_images/orders/order_no=");
        logDebug("upload_media", "https://www.examplemart.example/api/v1/upload_media/profile/entity_id=");
        // The static header colour starts from preferences here, and loadCartSummary updates it
        // again.
        headerColor = appPreferences.getHeaderBg();
        FrameLayout toolbarLayout = findViewById(R.id.containFrameLayout);
        CardView cardView = findViewById(R.id.toolbar);
         // Each time the activity is created, the toolbar is shown and the logo hidden.
         cardView.setVisibility(View.VISIBLE);
        CardView cardView_bottom = findViewById(R.id.card_bottom);
        ImageView imageView = findViewById(R.id.imageLogo);
        imageView.setVisibility(View.INVISIBLE);
        menuButton = findViewById(R.id.menuBtn);
        dashboardLayout = findViewById(R.id.dashboardclick);
        searchLayout = findViewById(R.id.LL_SearchClick);
        // Search is shown and the dashboard shortcut hidden, although both get click listeners
        // below.
        searchLayout.setVisibility(View.VISIBLE);
        dashboardLayout.setVisibility(View.GONE);
        notificationBell = findViewById(R.id.notificationBell);
        TextView badgeTextView = findViewById(R.id.notificationsBadgeTextView);
        cardBadgeText = findViewById(R.id.Card_badge);
        cardNotificationBell = findViewById(R.id.Card_notificationBell);
        badgeText = findViewById(R.id.badge);
        LinearLayout backarrowhomeLL = findViewById(R.id.backarrowhome);
        backarrowhomeLL.setVisibility(View.GONE);
        appPreferences.setOrderNo("Order");
        versionText = findViewById(R.id.homeShowVersion);

        RelativeLayout drawerLayout = findViewById(R.id.main);
        letterText =findViewById(R.id.my_letter);
        ImageView nameValuebh =findViewById(R.id.nameValue);
        // A notification launch carries notificationValue. When the extra is absent, calling
        // equals on null throws, the empty catch below swallows it, and set-up goes on.
        try {
            if (!getIntent().getStringExtra("notificationValue").equals("null") && !getIntent().getStringExtra("notificationValue").equals("")) {
                logDebug("notificationValue_", getIntent().getStringExtra("notificationValue"));
                String urlParam = getIntent().getStringExtra("url_param");
                Log.e("notificationValue_url_param", urlParam);
                String dpName = getIntent().getStringExtra("dp_name");
                Log.e("notificationValue_dp_name", dpName);
                String Url = null;
                try {
                    // The notification's url_param is built into a next-step URL with the user id,
                    // pincode and address id, and navigateToUrl then handles it.
                    Url = GraphqlQueryBuilder.buildNextStepUrl(urlParam, userId, pincode, addressId);
                    navigateToUrl(Url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
        // Shows the installed version name from the base class helper.
        versionText.setText(getAppVersionName(this));
        // Home shows HomeFragment, each named click position opens its own screen and highlights a
        // tab, and an unknown value only selects Home. Every branch attaches the listener after
        // setSelectedItemId, so the selection itself shows nothing, and a branch that needs a
        // screen calls showFragment itself.
        if (!clickPosition.equals("Home")) {
            if (clickPosition.equals("Myproduct")) {
                // Setting currentTab to -1 keeps the Products tab live: a tap rebuilds the list
                // instead of returning early.
                currentTab = -1;
                currentFragment = new DigitalProductOrdersFragment();
                Bundle args = new Bundle();
                args.putString("key", "2");
                currentFragment.setArguments(args);
                showFragment(currentFragment);
                bottomNav = findViewById(R.id.bottom_nav_view);
                bottomNav.setSelectedItemId(R.id.navigation_product);
                bottomNav.setOnNavigationItemSelectedListener(navigationListener);
                bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_inactive);
                bottomNav.getMenu().getItem(1).setIcon(R.drawable.addnonactive);
                bottomNav.getMenu().getItem(2).setIcon(R.drawable.product_tab_active);
                bottomNav.getMenu().getItem(3).setIcon(R.drawable.request_tab_inactive);
                bottomNav.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);
            } else if (clickPosition.equals("MyRequest")) {
                // The Products item is selected here, but the icons mark Requests as active.
                currentFragment = new ProductOrdersFragment();
                showFragment(currentFragment);
                currentTab = -1;
                bottomNav = findViewById(R.id.bottom_nav_view);
                bottomNav.setSelectedItemId(R.id.navigation_product);
                bottomNav.setOnNavigationItemSelectedListener(navigationListener);
                bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_inactive);
                bottomNav.getMenu().getItem(1).setIcon(R.drawable.addnonactive);
                bottomNav.getMenu().getItem(2).setIcon(R.drawable.product_tab_inactive);
                bottomNav.getMenu().getItem(3).setIcon(R.drawable.request_tab_active);
                bottomNav.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);
            } else if (clickPosition.equals("MyproductDetails")) {
                currentTab = -1;
                // The order number and destination URL come from the launching intent and go to
                // the details fragment together with an empty product id.
                orderNo = getIntent().getStringExtra("order_no");
                String destionURL = getIntent().getStringExtra("url");
                currentFragment = new MyProductDetailsFragment();
                Bundle bundleP = new Bundle();
                bundleP.putString("no", orderNo);
                bundleP.putString("product_id", "");
                bundleP.putString("destinationUrl", destionURL);
                currentFragment.setArguments(bundleP);
                showFragment(currentFragment);
                bottomNav = findViewById(R.id.bottom_nav_view);
                bottomNav.setSelectedItemId(R.id.navigation_product);
                bottomNav.setOnNavigationItemSelectedListener(navigationListener);
                bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_inactive);
                bottomNav.getMenu().getItem(1).setIcon(R.drawable.addnonactive);
                bottomNav.getMenu().getItem(2).setIcon(R.drawable.product_tab_active);
                bottomNav.getMenu().getItem(3).setIcon(R.drawable.request_tab_inactive);
                bottomNav.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);
            } else if (clickPosition.equals("product Details")) {
                // This click position returns to Home rather than to a details screen.
                currentFragment = new HomeFragment();
                showFragment(currentFragment);
                bottomNav = findViewById(R.id.bottom_nav_view);
                bottomNav.setSelectedItemId(R.id.navigation_home);
                bottomNav.setOnNavigationItemSelectedListener(navigationListener);
                bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_active);
            } else if (clickPosition.equals("RequestDetials")) {
                // Four intent extras are passed unchanged to RequestDetailsFragment under the same
                // keys.
                String destinUrl = getIntent().getStringExtra("destinationUrl");
                String request_number = getIntent().getStringExtra("ordernumberRequest");
                String requestNumber = getIntent().getStringExtra("requestNumber");
                String trackRequest_id = getIntent().getStringExtra("request_id");
                currentTab = -1;
                currentFragment = new RequestDetailsFragment();
                Bundle bundleP = new Bundle();
                bundleP.putString("destinationUrl", destinUrl);
                bundleP.putString("ordernumberRequest", request_number);
                bundleP.putString("requestNumber", requestNumber);
                bundleP.putString("request_id", trackRequest_id);
                currentFragment.setArguments(bundleP);
                showFragment(currentFragment);
                bottomNav = findViewById(R.id.bottom_nav_view);
                bottomNav.setSelectedItemId(R.id.navigation_product);
                bottomNav.setOnNavigationItemSelectedListener(navigationListener);
                bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_inactive);
                bottomNav.getMenu().getItem(1).setIcon(R.drawable.addnonactive);
                bottomNav.getMenu().getItem(2).setIcon(R.drawable.product_tab_inactive);
                bottomNav.getMenu().getItem(3).setIcon(R.drawable.request_tab_active);
                bottomNav.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);
            } else if (clickPosition.equals("ProductActivity")) {
                String destinUrl = getIntent().getStringExtra("destinationUrl");
                // ProductsFragment is started as an activity through ActivityNavigator with Key
                // MODEL1 and the destination URL, while this screen only selects Home underneath.
                Intent intent = new Intent(this, ProductsFragment.class);
                intent.putExtra("Key", "MODEL1");
                intent.putExtra("destinationUrl", destinUrl);
                ActivityNavigator.startActivity( this,intent);
                bottomNav = findViewById(R.id.bottom_nav_view);
                bottomNav.setSelectedItemId(R.id.navigation_home);
                bottomNav.setOnNavigationItemSelectedListener(navigationListener);
                bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_active);
            } else if (clickPosition.equals("MYCardView")) {
                // Selects the cart item and sets currentTab to 4 up front, so the first tap on
                // that tab returns early and keeps this RewardsFragment with its destination URL.
                bottomNav = findViewById(R.id.bottom_nav_view);
                bottomNav.setSelectedItemId(R.id.navigation_cart);
                bottomNav.setOnNavigationItemSelectedListener(navigationListener);
                bottomNav.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);
                appPreferences.setPosition("1");
                setStatusBarColor(appPreferences.getHeaderBg());
                currentTab = 4;
                Bundle bundleP = new Bundle();
                String destionURL = getIntent().getStringExtra("destinationUrl");
                currentFragment = new RewardsFragment();
                bundleP.putString("destinationUrl", destionURL);
                currentFragment.setArguments(bundleP);
                showFragment(currentFragment);
            } else if (clickPosition.equals("Categories")) {
                String destinUrl = getIntent().getStringExtra("destinationUrl");
                Bundle bundle = new Bundle();
                // The Categories position opens DashboardFragment with the destination URL and
                // keeps Home selected.
                currentFragment = new DashboardFragment();
                bundle.putString("destinationUrl", destinUrl);
                currentFragment.setArguments(bundle);
                showFragment(currentFragment);
                bottomNav = findViewById(R.id.bottom_nav_view);
                bottomNav.setSelectedItemId(R.id.navigation_home);
                bottomNav.setOnNavigationItemSelectedListener(navigationListener);
                bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_active);
            } else {
                bottomNav = findViewById(R.id.bottom_nav_view);
                bottomNav.setSelectedItemId(R.id.navigation_home);
                bottomNav.setOnNavigationItemSelectedListener(navigationListener);
            }
        } else { // Show fragment manually
            currentFragment = new HomeFragment();
            showFragment(currentFragment);
            bottomNav = findViewById(R.id.bottom_nav_view);
            bottomNav.setSelectedItemId(R.id.navigation_home);
            bottomNav.setOnNavigationItemSelectedListener(navigationListener);
            bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_active);

        }
        // Applied after the branches, so every click position ends with the stored header colour.
        setStatusBarColor(appPreferences.getHeaderBg());
        // First load of the cart badge. onResume sends the same request each time the activity
        // comes to the front, so on first start two requests go out.
        loadCartSummary(GraphqlQueryBuilder.buildCartViewUrl(userId, "MainActivity", ""));
        String url = GraphqlQueryBuilder.buildUnreadNotificationUrl(userId);
        // The unread-notification response goes to MainNotificationListener, and
        // NoOpDismissCallback is passed as the request's last argument.
        MainAuthorizedRequest notificationRequest = new MainAuthorizedRequest(
                this,
                url,
                new MainNotificationListener(this),
                new NoOpDismissCallback()
        );
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(notificationRequest);
        // The retry policy is attached to the request object after it has been queued.
        notificationRequest.setRetryPolicy(new RequestRetryPolicy());
        dashboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPreferences.setPosition("1");
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                // Restarts MainActivity in a new task, clearing the current one, after the
                // position preference is set to 1.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityNavigator.startActivity(MainActivity.this, intent);
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivity(MainActivity.this, new Intent(MainActivity.this, GlobalSearch_Activity.class));
            }
        });
        cardNotificationBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens CardViewActivity through ActivityNavigator.
                ActivityNavigator.startActivity(MainActivity.this, new Intent(MainActivity.this, CardViewActivity.class));
                CardViewActivity cardViewActivity = CardViewActivity.currentInstance;
            }
        });
        notificationBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NotificationFragment is started as an activity, and the position preference is
                // then set to 1.
                ActivityNavigator.startActivity(MainActivity.this, new Intent(MainActivity.this, NotificationFragment.class));
                appPreferences.setPosition("1");
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The menu button asks the server for the profile menu step with a fixed
                    // parameter string and follows the answer through navigateToUrl.
                    String url = GraphqlQueryBuilder.buildNextStepUrl("sp_name=home_page;unique_page=my_profile;unique_page_title=Menu;resource_name=Dashboard;", userId, pincode, addressId);
                    navigateToUrl(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action; any other item goes to the base class.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back first makes the bottom bar visible and lets touch input through again, then closes
        // an open drawer. Only when no drawer is open does it act on the fragment in the
        // container.
        bottomNav = findViewById(R.id.bottom_nav_view);
        bottomNav.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        DrawerLayout drawer = findViewById(R.id.drawer_layout_main);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof HomeFragment) {
            // Example: one press sets the count to 1 and shows the hint, and a second press within
            // 3000 ms makes it 2 and closes the app's activities through finishAffinity. If 3000
            // ms pass first, the reset posted by the first press brings the count back to 0, so
            // the next press counts as the first again.
            backPressCount++;
            if (backPressCount == 1) {
                // The first press also hides three static HomeFragment views, so HomeFragment must
                // have set them before this runs.
                HomeFragment.pincodeLayout.setVisibility(View.GONE);
                HomeFragment.providerLayout.setVisibility(View.GONE);
                HomeFragment.overlayGradient.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, "Press again to exit", Toast.LENGTH_SHORT).show();
            } else if (backPressCount == 2) {
                finishAffinity();
                finish();
            }
            // Every press posts its own reset, so a reset from an earlier press can also clear the
            // count.
            new Handler().postDelayed(() -> backPressCount = 0, 3000);
        } else if (getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof ShopFragment
                || getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof DigitalProductOrdersFragment
                || getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof ProductOrdersFragment) {
            // The shop list, product orders and request orders go back to Home instead of popping
            // the back stack.
            backPressCount = 0;
            setupDefaultTab();
        } else if (getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof ShopFragment) {
            if (currentTab == 1) {
                bottomNav = findViewById(R.id.bottom_nav_view);
                // set active states
                bottomNav.setSelectedItemId(R.id.navigation_add);
                bottomNav.getMenu().getItem(0).setIcon(R.drawable.home_tab_inactive);
                // set icon for add product(active)
                bottomNav.getMenu().getItem(1).setIcon(R.drawable.addactive);
                bottomNav.getMenu().getItem(2).setIcon(R.drawable.product_tab_inactive);
                bottomNav.getMenu().getItem(3).setIcon(R.drawable.request_tab_inactive);
                bottomNav.getMenu().getItem(4).setIcon(R.drawable.icons_trophy);
                showFragment(new ShopFragment());
            } else {
                setupDefaultTab();
            }
            backPressCount = 0;
        } else if (getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof MyProductDetailsFragment) {
            // From product details, Back selects the Products item and its icon, and the back
            // stack is not popped here.
            bottomNav = findViewById(R.id.bottom_nav_view);
            bottomNav.setSelectedItemId(R.id.navigation_product);
            bottomNav.getMenu().getItem(2).setIcon(R.drawable.product_tab_active);
        } else if (getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof MoreBrandsFragment
                || getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof MoreFeaturedCategoriesFragment
                || getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof RequestDetailsFragment){
            // More brands, more featured categories and request details also return to Home.
            setupDefaultTab();
        } else if (getSupportFragmentManager().findFragmentById(R.id.containFrameLayout) instanceof DashboardFragment) {
            backPressCount = 0;
            setupDefaultTab();
        }
        else {
            // Any other fragment goes back to the previous back stack entry recorded by
            // showFragment or addFragment.
            getSupportFragmentManager().popBackStack();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart badge on every return using the user id read in onCreate. It then
        // builds a new preferences object and clears currentTab and resultFlag, so the next tap on
        // any tab rebuilds its fragment.
        loadCartSummary(GraphqlQueryBuilder.buildCartViewUrl(userId, "MainActivity", ""));
        appPreferences = new AppPreferences(getApplicationContext());
        currentTab = -1;
        resultFlag = 0;

    }
    @Override
    public void onPause() {
        super.onPause();
        appPreferences = new AppPreferences(getApplicationContext());
        // Clearing currentTab on pause as well means a tab shown before leaving is not treated as
        // current on return.
        currentTab = -1;
    }
}
