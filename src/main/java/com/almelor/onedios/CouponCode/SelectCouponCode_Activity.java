/*
 * Coupon screen. onCreate reads the session, the intent's url and title, wires the search box, the
 * list and the apply text to their listeners, and then fetches the coupons. loadCoupons and
 * requestCoupons both show the progress dialog and queue a CouponRequest on a new queue. They
 * differ only in the reply handler: CouponListListener for the list and CouponResponseHandler for
 * next_step. showCoupons parses the list reply into couponItems, gives the adapter a copy and
 * marks the page as loaded.
 */
package com.almelor.onedios.CouponCode;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.model2.SearchResult;
import couponcode.ui.CouponBackClickListener;
import couponcode.ui.CouponDismissListener;
import couponcode.ui.CouponListListener;
import couponcode.ui.CouponRequest;
import couponcode.ui.CouponResponseHandler;
import couponcode.ui.CouponSearchWatcher;
import couponcode.ui.CouponSubmitListener;
import couponcode.ui.CouponTouchListener;

/**
 * Coupon page (dp_name "coupon_page"): lists the coupons for the page url, filters them as the
 * user types, and sends the chosen or typed code back through next_step.
 */
public class SelectCouponCode_Activity extends BaseActivity {
    /**
     * Set in onCreate and never cleared in this class, so it keeps pointing at the most recently
     * created instance even after that instance finishes.
     */
    public static SelectCouponCode_Activity activeInstance;

    public AppPreferences session;
    public ErrorLogger errorReporter;
    /**
     * accessToken carries the Bearer prefix; pincode and addressId become the third and fourth
     * values of next_step urls built from coupon taps.
     */
    public String accessToken, userId, pincode, addressId;
    /**
     * Holds the page's url param, and a missing url extra becomes empty here, so it is never null
     * after onCreate.
     */
    public String nextStepParams = "";
    public EditText modelSearch;
    public TextView applyCouponText;
    public RecyclerView couponRecycler;
    public CouponAdapter adapter;
    public ArrayList<SearchResult> couponItems = new ArrayList<>();
    public List<SearchResult> filteredItems = new ArrayList<>();
    /** 1 once the coupon list has loaded; the search filters only then. */
    public int pageState = 0;
    /** Tap guard for the coupon rows; ResetFlagRunnable sets it back to 0. */
    public int clickLock = 0;

    /**
     * Static so that listeners holding only the activity can call it. The reply goes to
     * CouponResponseHandler and errors go to CouponDismissListener.
     */
    public static void requestCoupons(SelectCouponCode_Activity activity, String url) {
        activity.showProgressDialog(activity);
        CouponRequest request = new CouponRequest(activity, url, new CouponResponseHandler(activity), new CouponDismissListener(activity));
        RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_model_no);
        activeInstance = this;
        session = new AppPreferences(this);
        errorReporter = new ErrorLogger(this, session);
        accessToken = "Bearer " + session.getAccessToken();
        userId = session.getId();
        pincode = session.getPincode();
        addressId = session.getAddressId();
        String url = getIntent().getStringExtra("url");
        // Guarding against a missing extra here lets buildCouponsUrl and later calls always
        // receive a String.
        nextStepParams = url == null ? "" : url;
        String title = getIntent().getStringExtra("title");
        TextView headerText = findViewById(R.id.header_tv);
        headerText.setText(title);
        modelSearch = findViewById(R.id.modelNo_search);
        applyCouponText = findViewById(R.id.skipModel__);
        couponRecycler = findViewById(R.id.rv_select_modelNo);
        couponRecycler.setLayoutManager(new LinearLayoutManager(this));
        // At first the adapter shares couponItems itself; showCoupons later replaces that with a
        // copy.
        adapter = new CouponAdapter(this, couponItems, new ActivityCouponSelectListener(this));
        couponRecycler.setAdapter(adapter);
        modelSearch.addTextChangedListener(new CouponSearchWatcher(this));
        modelSearch.setOnTouchListener(new CouponTouchListener(this));
        applyCouponText.setOnClickListener(new CouponSubmitListener(this));
        // The apply text starts hidden.
        applyCouponText.setVisibility(View.GONE);
        findViewById(R.id.headerbackWhiteImg).setOnClickListener(new CouponBackClickListener(this));
        // Nothing is listed until this reply arrives and goes through CouponListListener.
        loadCoupons(GraphqlQueryBuilder.buildCouponsUrl(userId, nextStepParams));
    }

    /** Fetches data.coupons; CouponListListener shows each entry as a row. */
    public void loadCoupons(String url) {
        showProgressDialog(this);
        CouponRequest request = new CouponRequest(this, url, new CouponListListener(this), new CouponDismissListener(this));
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(request);
    }

    public void showCoupons(String response) {
        try {
            // If data is missing, optJSONObject returns null and the chained call throws a
            // NullPointerException; if coupons is missing, the next line does. Either one is
            // caught and reported below.
            JSONObject coupons = new JSONObject(response).optJSONObject("data").optJSONObject("coupons");
            JSONArray data = coupons.optJSONArray("data");
            couponItems.clear();
            // A missing data array adds no rows, so the list ends up empty after the clear but the
            // page is still marked loaded.
            for (int i = 0; data != null && i < data.length(); i++) {
                // An entry that is not an object gives null here. The resulting
                // NullPointerException ends the loop, leaving couponItems partly filled while the
                // adapter keeps its earlier list.
                JSONObject coupon = data.optJSONObject(i);
                SearchResult item = new SearchResult();
                item.id = coupon.optString("id");
                item.cover = coupon.optString("cover");
                item.title = coupon.optString("name");
                item.description = coupon.optString("description");
                item.code = coupon.optString("code");
                item.subtitle = coupon.optString("button_title");
                item.urlParam = coupon.optString("url_param");
                couponItems.add(item);
            }
            // The copy decouples the shown rows from couponItems: a later clear of couponItems
            // does not empty the screen until the next copy.
            adapter.items = new ArrayList<>(couponItems);
            adapter.notifyDataSetChanged();
            // Only a parse that reaches this point sets pageState, and a failed parse leaves it as
            // it was.
            pageState = 1;
        } catch (JSONException | NullPointerException e) {
            try {
                // A failure here is only reported; the progress dialog and the rows are not
                // touched.
                errorReporter.report(e, userId, "SelectCouponCode_Activity.java", "coupons");
            } catch (java.io.UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
