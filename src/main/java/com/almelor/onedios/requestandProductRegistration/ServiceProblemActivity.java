/*
 * Shows the service-problem step. onCreate reads the url and title extras and the stored session,
 * styles the header and submit button from session colors, and queues a tab-list request built by
 * buildServicesFilteredUrl. Its response listener, cancel listener and retry policy are each given
 * the activity. The static requestServiceProblems queues a second kind of request,
 * ServiceProblemRequest2 with its own listeners, on the same shared queue. The newest instance is
 * kept in a static field, and the submit and back buttons get their own listener classes.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters3.ServiceTabAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.listeners.ServiceProblemBackClickListener;
import app.listeners.ServiceProblemCancelListener;
import app.listeners.ServiceProblemErrorListener;
import app.listeners.ServiceProblemRequest;
import app.listeners.ServiceProblemRequest2;
import app.listeners.ServiceProblemResponseListener;
import app.listeners.ServiceProblemResponseListener2;
import app.listeners.ServiceProblemRetryPolicy;
import app.model2.SearchResult;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import navigation.ActivityNavigator;
import app.theme.BackgroundTinter;

import couponcode.ui.AppUtils;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;

import java.util.ArrayList;

public class ServiceProblemActivity extends BaseActivity {
    public LinearLayout mainLayout, headerLayout;

    public RecyclerView tabRecycler, headerTabRecycler;
    public ServiceTabAdapter adapter;
    public TextView headerTitleView, productNameView, categoryNameView, brandNameView;
    public SearchResult selectedItem;
    public ImageView brandImage;
    public LinearLayout submitButtonLayout, backButtonLayout, backgroundLayout;
    public AppPreferences session;
    public String url, userToken, userRole, title, extraParam, categoryName, authHeader;
    public int pageIndex = 0;
    public final ArrayList<SearchResult> itemList = new ArrayList<>();
    public final ArrayList<String> stringList = new ArrayList<>();
    public boolean firstLoad = true;
    /**
     * Set to this in onCreate and never cleared in this class, so it keeps pointing to the last
     * created instance even after that activity closes.
     */
    public static ServiceProblemActivity currentInstance;

    /**
     * One queue per process for this class. It is created lazily from the application context, so
     * it does not hold a reference to an activity.
     */
    private static RequestQueue sharedQueue;

    /**
     * synchronized so that two first calls from different threads cannot each create a queue.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = RequestQueueFactory.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }


    /**
     * Public and static, it takes the activity explicitly and reloads with any given URL. It shows
     * the progress dialog and never closes it here; the response and error listeners receive the
     * activity.
     */
    public static void requestServiceProblems(ServiceProblemActivity activity, String url) {
        Context context = activity.getApplicationContext();
        activity.showProgressDialog(activity);

        ServiceProblemRequest2 request = new ServiceProblemRequest2(
                activity,
                url,
                new ServiceProblemResponseListener2(activity),
                new ServiceProblemErrorListener(activity)
        );

        getRequestQueue(context).add(request);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_problem);
        applyStatusBarColor();
        currentInstance = this;
        Context context = getApplicationContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        new MainActivity();

        session = new AppPreferences(context);
        String accessToken = session.getId();
        // authHeader is "Bearer " plus the stored access token. userToken and userRole come from
        // the session's id and pincode.
        authHeader = "Bearer " + session.getAccessToken();

        userToken = session.getId();
        userRole = session.getPincode();

        url = getIntent().getStringExtra("url");
        Log.d("url1_url1", url);

        title = getIntent().getStringExtra("title");
        dismiss();

        tabRecycler = findViewById(R.id.tabRv_serviceproblem);
        headerTabRecycler = findViewById(R.id.headerTabRv);
        productNameView = findViewById(R.id.TV_Sp_Productname);
        categoryNameView = findViewById(R.id.TV_Sp_Categoriesname);
        brandNameView = findViewById(R.id.TV_Sp_brandname);

        brandImage = findViewById(R.id.IM_Sp_brandnameImage);
        ImageView bgImageView = findViewById(R.id.serviceproblemHeaderImg);
        submitButtonLayout = findViewById(R.id.SubmitBtn_SP);
        backgroundLayout = findViewById(R.id.srv_problem_LLBg);
        backButtonLayout = findViewById(R.id.headerbackWhiteImg);
        backButtonLayout.setVisibility(View.VISIBLE);
        headerTitleView = findViewById(R.id.header_tv);
        mainLayout = findViewById(R.id.servicePrbMain_LL);
        headerLayout = findViewById(R.id.LL_header_tv);
        headerLayout.setVisibility(View.VISIBLE);
        headerTitleView.setText(title);
        headerTitleView.setVisibility(View.VISIBLE);
        headerTitleView.setTextColor(getResources().getColor(R.color.colorWhite));
        TextView customSpinnerCounter = findViewById(R.id.skipModel__);
        customSpinnerCounter.setVisibility(View.GONE);

        // The rounded background is painted white, while the submit button uses the button color
        // stored in the session.
        setTopRoundColor(this, backgroundLayout, "#FFFFFF");
        BaseActivity.setTopRoundColor(
                this,
                submitButtonLayout,
                session.getButtonColor()
        );
        BackgroundTinter.applyBackgroundColor(session, mainLayout);
        BackgroundTinter.applyBackgroundColor(session, headerLayout);
        AppUtils.applyTextColor(session, headerTitleView);

        backButtonLayout.setOnClickListener(new ServiceProblemBackClickListener(this));

        try {
            // userToken is the first argument and the intent url the last, with the three middle
            // arguments passed as null.
            String tabListUrl = GraphqlQueryBuilder.buildServicesFilteredUrl(userToken, null, null, null, url);
            showProgressDialog(this);
            ServiceProblemResponseListener responseListener = new ServiceProblemResponseListener(this);
            ServiceProblemCancelListener cancelListener = new ServiceProblemCancelListener(this);

            Request request = new ServiceProblemRequest(this, tabListUrl, responseListener, cancelListener);
            getRequestQueue(getApplicationContext()).add(request);

            request.setRetryPolicy(new ServiceProblemRetryPolicy(this));
        } catch (Exception e) {
            e.printStackTrace();
            // a failure while building the request is treated as fatal
            throw new NullPointerException();
        }

        // The submit listener is attached only after the tab-list request has been queued. If
        // building that request throws, the method exits before this line and the button gets no
        // listener.
        submitButtonLayout.setOnClickListener(new ServiceProblemClickListener(this));

    }


    @Override
    public final void onBackPressed() {
        ActivityNavigator.closeActivity(this);
    }

}
