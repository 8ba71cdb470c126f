/*
 * Lets the user fill in attributes for a brand category named by the "url" extra. onCreate reads
 * the access token and user id from AppPreferences, then queues two requests: loadAttributes, a
 * GraphQL GET for brand_category_attributes_new, and a category-with-brands request handled by
 * CategoryResponseListener. Each attribute becomes a SearchResult in listItems, shown by
 * ItemAdapter in mainRecycler. When a result for request code 1 brings back a model number, the
 * row at the static currentPosition takes it, later adapter rows are trimmed, mode switches to 1
 * and attributes for the returned url are appended rather than replacing the adapter.
 */
package com.almelor.onedios.paybillservice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.additionalinfo.ActiveScrollListener;
import app.additionalinfo.AuthHeaderRequest;
import app.additionalinfo.CategoryResponseListener;
import app.additionalinfo.EmptyErrorListener;
import app.additionalinfo.ItemClickListener;
import app.additionalinfo.PostRunnableTask;
import app.additionalinfo.ScrollToActiveRunnable;
import app.additionalinfo.ShowResultsRunnable;
import app.adapters2.PopupItemAdapter;
import app.adapters3.TabAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import app.model2.AreaItem;
import app.model2.SearchResult;
import app.paybill.sample.ItemAdapter;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import app.additionalinfo.PopupItemClickListener;
import com.android.volley.VolleyError;

import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdditionalInfoNewActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and keeps its value between them. It marks the row
     * being edited, and 0 also means the first request, when loadAttributes shows and later
     * dismisses the progress dialog instead of clearing selections.
     */
    public static int currentPosition;
    public RecyclerView additionalInfoRecycler;
    public RecyclerView mainRecycler;
    public RecyclerView brandRecycler;
    public PopupItemAdapter listAdapter;
    public TabAdapter tabAdapter;
    public ItemAdapter valueAdapter;
    public AppPreferences sessionManager;
    public ErrorLogger dealerHelper;
    public LinearLayout submitLayout;
    public LinearLayout mainLayout;
    public LinearLayout locationLayout;
    public List<AreaItem> attributeList;
    public ArrayList<SearchResult> attributeItems;
    public String authToken;
    public String userId;
    public String selectedAddressId;
    public EditText searchEdit;
    public TextView headerText;
    public String title;
    public ArrayList<String> selectedNames = new ArrayList<>();
    public final ArrayList<String> selectedValues= new ArrayList<>();
    /**
     * Points at the most recently created instance; onCreate sets it before any request is queued.
     */
    public static AdditionalInfoNewActivity instance;
    public ArrayList<AreaItem> selectedAttributes = new ArrayList<>();
    /**
     * Passed by reference to ItemAdapter and PopupItemClickListener when the mode-0 adapter is
     * built; being final, the field always refers to that one list.
     */
    public final ArrayList<SearchResult> listItems= new ArrayList<>();
    /**
     * Holds only the rows parsed from the latest response; it is cleared at the start of every
     * response before mode-1 rows are collected and appended to listItems.
     */
    public final ArrayList<SearchResult> filteredItems= new ArrayList<>();
    public RelativeLayout swipeLayout;
    public FrameLayout selectBrandFrame;
    public FrameLayout submitFrame;
    public ImageView locationIcon;
    public String  brandName, brandCode, sessionCode, sessionKey;
    public TextView selectBrandText;
    public Animation slideUpAnimation, slideDownAnimation;
    /**
     * Static copy of the url extra taken in onCreate.
     */
    public static String currentUrl = "";
    public int headerLayout = 0;
    public int backLayout = 0;
    public int loadCount=0;
    public String url="";
    public String modelNo="";
    public String extraValueA="";
    public String extraValueB="";
    public String searchText="";
    /**
     * 0 builds a fresh ItemAdapter from listItems on each response; 1 collects rows in
     * filteredItems, appends them to listItems and notifies the existing adapter. Only
     * onActivityResult changes it, to 1.
     */
    public int mode=0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for request code 1 with data is handled; mode becomes 1 even when no
        // model number comes back.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            this.modelNo = intent.getStringExtra("strModelNo");
            this.url = intent.getStringExtra("url");
            Log.d("urlurl___",url);
            this.mode=1;
            if (modelNo != null && !modelNo.equals("")) {
                ArrayList<SearchResult> arrayList = this.listItems;
                // The returned model number replaces address, which for parsed rows first held
                // default_value, and only that row is redrawn.
                arrayList.get(currentPosition).address = modelNo;
                this.valueAdapter.notifyItemChanged(currentPosition);
                try {
                    // Drops adapter rows after currentPosition. Removal counts down from the end
                    // so no row shifts into a freed index; any exception ends the trim silently.
                    for (int pass = 0; pass < arrayList.size(); pass++) {
                        // Only the first outer pass removes anything, since afterwards no index
                        // exceeds position; notifyDataSetChanged runs once per removed row.
                        ItemAdapter itemAdapter = this.valueAdapter;
                        int position = currentPosition;
                        for (int index = itemAdapter.items.size() - 1; index >= 0; index--) {
                            if (index > position) {
                                itemAdapter.items.remove(index);
                                itemAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                logDebug("sdkhbfhjsf__", String.valueOf(arrayList.size()));

                    try {
                        // Reached only with a non-empty model number. With currentPosition above 0
                        // no progress dialog is shown, and the response clears the previous
                        // selections before appending its rows.
                        loadAttributes(url);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    /**
     * Queues one GraphQL GET for the attributes of attributeUrl and parses the response into
     * SearchResult rows, each carrying its attribute_values as AreaItem entries in gallery, placed
     * according to mode. The declared UnsupportedEncodingException never leaves this method,
     * because the encoding step sits inside a catch of Exception.
     */
    public final void loadAttributes(String attributeUrl) throws UnsupportedEncodingException {
        // Show loading dialog for the first request (when currentPosition == 0)
        if (currentPosition == 0) {
            showProgressDialog(AdditionalInfoNewActivity.this);
        }
        // userId is inserted unquoted after user_id:, and channelParams follows it verbatim, so
        // both must already be valid GraphQL argument text.
        String userIdToUse = userId;
        String whatsAppNumberValue = GraphqlQueryBuilder.channelParams;
        try {
            // This string is only logged; the URL below repeats the same query, with small
            // whitespace differences, and URL-encodes it as UTF-8.
            String queryString ="query { brand_category_attributes_new( url: \"" + attributeUrl + "\" user_id: " + userIdToUse + " "
                    + whatsAppNumberValue
                        + " ) { responseInfo { status message error } previousSelectedValues { id sample_cover cover_display value url_param } data { id name value default_value entity_type type is_editable allowed_character hint attribute_values {sample_title value url_param cover_display sample_cover id} } } }";

                Log.d("brand_categoibutes_new_", queryString);
                // The encoded URL is stored in the public static
                // GraphqlQueryBuilder.reservedUrlLowerC0 and read back into myURL below, so any
                // code reading that field sees the last URL built here.
                GraphqlQueryBuilder.reservedUrlLowerC0 = "https://app.example/integration-api-center/graphql?query=" + URLEncoder.encode("query { brand_category_attributes_new( url: \"" + attributeUrl + "\" user_id: " + userIdToUse + " " +
                                whatsAppNumberValue + " ) { responseInfo { status message error }" +
                                "previousSelectedValues { id sample_cover cover_display value url_param } " +
                                "data { id name value default_value entity_type type is_editable allowed_character hint attribute_values { " +
                                "sample_title value url_param cover_display sample_cover id} } } }", "UTF-8");


        } catch (Exception e) {
            e.printStackTrace();
        }
        String myURL=GraphqlQueryBuilder.reservedUrlLowerC0;
        // GET request (method 0) with the authorization header
        CacheStringRequest stringRequest = new CacheStringRequest(
                Request.Method.GET,
                myURL,
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {
                        // Handle a successful response from the API
                        logDebug("brand_categ_atri_new_", response);
                        // Dismiss the loader on the first request, otherwise clear the previous selections
                        if(currentPosition==0) {
                            dismiss();
                        } else {
                            try {
                                // Clear the previous data
                                valueAdapter.selectedValues.clear();
                                selectedNames.clear();
                                selectedValues.clear();
                            } catch (Exception ignored) {
                            }
                        }

                            filteredItems.clear();
                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                // A GraphQL errors array ends handling with a toast before any
                                // list changes; the dialog, if one was shown, is already
                                // dismissed.
                                if(jsonObj.optJSONArray("errors")!=null){
                                    showToast(getApplicationContext(),"Internal server error");
                                    return;
                                }
                                JSONObject data = jsonObj.optJSONObject("data");
                                JSONObject brand = data.optJSONObject("brand_category_attributes_new");
                                if(data.optJSONObject("previousSelectedValues")!=null){
                                    JSONObject brand_category_attributes_new = data.optJSONObject("previousSelectedValues");
                                    String sampleCover = brand_category_attributes_new.optString("sample_cover");
                                    String coverDisplay = brand_category_attributes_new.optString("cover_display");
                                    String value = brand_category_attributes_new.optString("value");

                                }
                                JSONArray dataArray = brand.optJSONArray("data");

                                for (int i = 0; i < dataArray.length(); i++) {
                                    // Extract data from the JSON object
                                    JSONObject dataobj = dataArray.optJSONObject(i);
                                    // Attribute properties go into SearchResult fields named for
                                    // other data: name to title, value to type, default_value to
                                    // address, entity_type to city, type to linkedinUrl,
                                    // is_editable to pinterestUrl, hint to sku, allowed_character
                                    // to barcode; code, zipCode, country and tag are emptied.
                                    SearchResult res = new SearchResult();
                                    res.title = dataobj.optString("name");
                                    res.type = dataobj.optString("value");
                                    res.address = dataobj.optString("default_value");
                                    res.city = dataobj.optString("entity_type");
                                    res.code = "";
                                    res.zipCode = "";
                                    res.country = "";
                                    res.tag = "";
                                    res.linkedinUrl = dataobj.optString("type");
                                    res.pinterestUrl = dataobj.optString("is_editable");
                                    Log.e("value\u00a0of\u00a0the\u00a0data\u00a0check Hint", dataobj.optString("hint"));
                                    // optString renders a JSON null hint as the text "null"; that
                                    // case takes the fallback branch so the text is not stored as
                                    // the hint.
                                    res.sku = !dataobj.optString("hint").equals("null") ? dataobj.optString("hint") : dataobj.optString("");
                                    res.barcode = dataobj.optString("allowed_character");
                                    JSONArray attributes = dataobj.optJSONArray("attribute_values");
                                    ArrayList<AreaItem> galleryArea = new ArrayList<AreaItem>();

                                    for (int a = 0; a < attributes.length(); a++) {
                                        // getString throws JSONException for any missing key; the
                                        // catch below then returns, keeping rows already added to
                                        // listItems or filteredItems but building or notifying no
                                        // adapter.
                                        JSONObject attributesObj = attributes.getJSONObject(a);
                                        AreaItem attributeArea = new AreaItem();
                                        attributeArea.value = attributesObj.getString("value");
                                        attributeArea.urlParam = attributesObj.getString("url_param");
                                        attributeArea.coverDisplay = attributesObj.getString("cover_display");
                                        attributeArea.id = attributesObj.getString("id");
                                        attributeArea.sampleCover = attributesObj.getString("sample_cover");
                                        // Set sample title based on availability
                                        attributeArea.sampleTitle = !attributesObj.getString("sample_title").equals("null") ? attributesObj.getString("sample_title") : attributesObj.optString("");
                                        galleryArea.add(attributeArea);
                                        // gallery is set only when attribute_values has at least
                                        // one entry.
                                        res.gallery = galleryArea;
                                    }
                                    // Add the 'res' object to the respective list based on 'mode'
                                    if(mode==0){
                                        listItems.add(res);
                                    }else{
                                        filteredItems.add(res);
                                    }
                                }

                            } catch (final JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            // Create an adapter for the RecyclerView and set it to the RecyclerView
                        if(mode==0){
                            valueAdapter = new ItemAdapter(AdditionalInfoNewActivity.this, new PopupItemClickListener(AdditionalInfoNewActivity.this, listItems), listItems);
                            mainRecycler.setAdapter(valueAdapter);
                        }else {
                            // Mode 1 reuses the existing adapter: the new rows go after whatever
                            // listItems already holds, and a full refresh redraws them.
                            listItems.addAll(filteredItems);
                            valueAdapter.notifyDataSetChanged();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures on later positions leave the screen unchanged with no message.
                if(currentPosition==0) {
                    dismiss();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Every request attempt sends Authorization with the "Bearer " value built in
                // onCreate.
                Map<String, String> params = new HashMap<String, String>();
                String auth = "" + authToken + "";
                params.put("Authorization",auth);
                return params;
            }
        };
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(stringRequest);
    }
    @Override
    public final void onBackPressed() {
        ActivityNavigator.goBack(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional_info_new);
        logDebug("statusBar_bg__", MainActivity.headerColor);
        // status_color
        Window window = getWindow();
        // Clearing the translucent flag and drawing system bar backgrounds lets setStatusBarColor
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#eeeeee"));
        // Both slide animations are loaded once here; showPanelDelayed uses slideDownAnimation.
        slideDownAnimation = AnimationUtils.loadAnimation(AdditionalInfoNewActivity.this, R.anim.slide_down);
        slideUpAnimation = AnimationUtils.loadAnimation(AdditionalInfoNewActivity.this, R.anim.slide_up);
        dealerHelper = new ErrorLogger(getApplicationContext(), sessionManager);
        sessionManager = new AppPreferences(this);
        // The bearer value is built from getAccessToken; userId comes from getId.
        authToken = "Bearer " + sessionManager.getAccessToken() + "";
        userId = sessionManager.getId();
        instance = this;
        additionalInfoRecycler = findViewById(R.id.additionalInfoRv_tab);
        LinearLayout popupLayout = findViewById(R.id.popupLL);
        mainRecycler = findViewById(R.id.rv_main);
        RecyclerView subAttributesList = findViewById(R.id.additional_infoSublist_new);
        EditText searchEditText = findViewById(R.id.modelNo_search_new);
        searchEdit = findViewById(R.id.modelNo_search_new1);

        ImageView backArrowImage = findViewById(R.id.backarrow_popup);
        LinearLayout cancelLayout = findViewById(R.id.cancelSelAdd_new);
        submitLayout = findViewById(R.id.SubmitBtn_new);
        headerText= findViewById(R.id.header_tv);
        mainLayout = findViewById(R.id.mainLL_new);
        LinearLayout led =findViewById(R.id.LL_header_tv);
            // The header, main layout and title are forced visible whatever the layout file sets.
            led.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.VISIBLE);
        RelativeLayout demoRelativeLayout = findViewById(R.id.demoRR_new);
        locationIcon = findViewById(R.id.img_loc);
        LinearLayout headerBackwhiteImg = findViewById(R.id.headerbackWhiteImg);
            headerBackwhiteImg.setVisibility(View.VISIBLE);
        LinearLayout headerBackImg = findViewById(R.id.headerBg_);
            sessionCode = sessionManager.getPincode();
            sessionKey = sessionManager.getAddressId();

                // url and title come from the launching intent; url is also copied to the static
                // currentUrl before both requests use it.
                url = getIntent().getStringExtra("url");
                title = getIntent().getStringExtra("title");
                currentUrl = url;
                Log.d("listvalue2_url__", currentUrl);
                headerText.setText(title);
                selectBrandFrame = findViewById(R.id.selectBrandLocDealerFm);
                submitFrame = findViewById(R.id.SubmitBtn_new_FL);
                locationLayout = findViewById(R.id.linearLayLoc);
                swipeLayout = findViewById(R.id.swipLocDealer);
                selectBrandText = findViewById(R.id.selectBrandSmall);
                brandRecycler = findViewById(R.id.rvSelectBrandLocDealer);

                // A press (ACTION_DOWN) on the swipe area starts showPanelDelayed; returning false
                // does not consume the event, so other touch handling still runs.
                swipeLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            showPanelDelayed(AdditionalInfoNewActivity.this);
                        }
                        return false;
                    }
                });
                locationIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The location icon leaves the screen the same way as the back button.
                        ActivityNavigator.goBack(AdditionalInfoNewActivity.this);
                    }
                });
                try {
                    // Any failure applying the stored button colour leaves the submit layout's
                    // default look.
                    BaseActivity.setTopRoundColor(this, submitLayout, sessionManager.getButtonColor());
                } catch (Exception ignored) {
                }



        try {
            // The attribute request and the category request below go out back to back; nothing
            // orders their responses.
            loadAttributes(url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // The category URL comes from GraphqlQueryBuilder for the same url and user id; its
            // response goes to CategoryResponseListener and errors to EmptyErrorListener.
            String myUrl = GraphqlQueryBuilder.buildCategoryWithBrandsUrl(url,userId);

            // Request for the category with its brands
            AuthHeaderRequest stringRequest = new AuthHeaderRequest(this, myUrl,
                    new CategoryResponseListener(this),
                    new EmptyErrorListener()
            );

            // Add the request to the RequestQueue for processing
            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(stringRequest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        BaseActivity.hideKeyboardForFocus(this);
        // Submission is handled by AdditionalInfoClickListener.
        submitLayout.setOnClickListener(new AdditionalInfoClickListener(this));
    }
    /**
     * Starts the slide-down animation on the brand frame, then after 320 ms a Timer fires
     * PostRunnableTask, which is given ShowResultsRunnable and a Handler created here on the
     * calling thread. Each call creates a new Timer, whose task runs on that Timer's own thread,
     * not the UI thread.
     */
    public static void showPanelDelayed(AdditionalInfoNewActivity activity) {
        activity.selectBrandFrame.startAnimation(activity.slideDownAnimation);
        final Handler handler = new Handler();
        TimerTask delayedTask = new PostRunnableTask(handler, new ShowResultsRunnable(activity));
        Timer t = new Timer();
        t.schedule(delayedTask, 320);
    }
    /**
     * Installs a TabAdapter over items with ItemClickListener, schedules ScrollToActiveRunnable
     * for 20 s later and adds an ActiveScrollListener. addOnScrollListener adds rather than
     * replaces, so calling this again registers another listener and schedules another scroll.
     */
    public static void setupAdapter(final AdditionalInfoNewActivity activity, ArrayList<SearchResult> items) {
        // Create a new TabAdapter and set it to the additionalInfoRecycler
        activity.tabAdapter = new TabAdapter(items, activity, new ItemClickListener(activity), "RequestResistration");
        activity.additionalInfoRecycler.setAdapter(activity.tabAdapter);
        // Notify the adapter that the dataset has changed
        activity.tabAdapter.notifyDataSetChanged();

        // Post the delayed runnable after 20 seconds
        new Handler().postDelayed(new ScrollToActiveRunnable(activity), 20000);

        // Add a custom scroll listener to the additionalInfoRecycler
        activity.additionalInfoRecycler.addOnScrollListener(new ActiveScrollListener(activity));
    }

}
