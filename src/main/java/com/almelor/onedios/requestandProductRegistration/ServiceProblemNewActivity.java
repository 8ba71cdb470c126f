/*
 * Shows the newer service-problem step, following the same flow as ServiceProblemActivity with its
 * own request, listener and retry-policy classes. onCreate reads the url and title extras and the
 * session, styles the header and submit button from session colors, and queues a
 * ServiceProblemRequest22 for the tab list. The public static requestServiceProblems later queues
 * a ServiceProblemRequest3 on the same shared queue. The latest instance is published in a static
 * field, and the submit and back buttons get their own listener classes.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters3.ServiceHeaderAdapter;
import app.adapters3.ServiceProblemAdapter2;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.listeners.ServiceProblemBackClickListener2;
import app.listeners.ServiceProblemDismissListener;
import app.listeners.ServiceProblemNewErrorListener;
import app.listeners.ServiceProblemRequest22;
import app.listeners.ServiceProblemRequest3;
import app.listeners.ServiceProblemResponseListener3;
import app.listeners.ServiceProblemResponseListener4;
import app.listeners.ServiceProblemRetryPolicy2;
import app.model2.SearchResult;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import navigation.ActivityNavigator;
import app.theme.BackgroundTinter;

import couponcode.ui.AppUtils;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;

import java.util.ArrayList;

public class ServiceProblemNewActivity extends BaseActivity {
    public LinearLayout mainLayout, headerLayout;
    public RecyclerView tabRecycler, headerTabRecycler;
    public TextView headerTitleView, productNameView, categoryNameView, brandNameView;
    public ImageView brandImage;
    public LinearLayout submitButtonLayout, backButtonLayout;
    public AppPreferences session;
    public String url, userToken, userRole, title, unusedText, categoryName, authHeader;
    public int pageIndex = 0;
    public final ArrayList<SearchResult> itemList = new ArrayList<>();
    public ServiceProblemAdapter2 secondAdapter;
    public ServiceHeaderAdapter adapter;
    public final ArrayList<String> stringList = new ArrayList<>();
    public boolean firstLoad = true;
    public String extraParam;
    /**
     * Assigned in onCreate and not cleared in this class, so it refers to the most recently
     * created instance even after that screen closes.
     */
    public static ServiceProblemNewActivity currentInstance;
    public SearchResult selectedItem;
    /**
     * A separate queue from the one in ServiceProblemActivity, since each class owns its own
     * private static field.
     */
    private static RequestQueue sharedQueue;

    /**
     * Created lazily on the first call from the application context. synchronized prevents two
     * threads from creating two queues at once.
     */
    private static synchronized RequestQueue getSharedQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = RequestQueueFactory.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }



    /**
     * Shows the progress dialog and queues the request on the shared queue. This method does not
     * dismiss the dialog; the listeners it creates are given the activity.
     */
    public static void requestServiceProblems(ServiceProblemNewActivity activity, String url) {
        Context context = activity.getApplicationContext();
        activity.showProgressDialog(activity);

        ServiceProblemRequest3 request = new ServiceProblemRequest3(
                activity,
                url,
                new ServiceProblemResponseListener4(activity),
                new ServiceProblemNewErrorListener(activity)
        );

        getSharedQueue(context).add(request);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_problem_new);
        applyStatusBarColor();
        currentInstance = this;
        Context context = getApplicationContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        new MainActivity();

        session = new AppPreferences(context);
        String accessToken = session.getId();
        // The Authorization value is "Bearer " plus the stored access token. userToken and
        // userRole come from the session's id and pincode.
        authHeader = "Bearer " + session.getAccessToken();

        userToken = session.getId();
        userRole = session.getPincode();

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        tabRecycler = findViewById(R.id.tabRv_serviceproblem);
        headerTabRecycler = findViewById(R.id.headerTabRv);
        productNameView = findViewById(R.id.TV_Sp_Productname);
        categoryNameView = findViewById(R.id.TV_Sp_Categoriesname);
        brandNameView = findViewById(R.id.TV_Sp_brandname);

        brandImage = findViewById(R.id.IM_Sp_brandnameImage);
        ImageView bgImageView = findViewById(R.id.serviceproblemHeaderImg);
        submitButtonLayout = findViewById(R.id.SubmitBtn_SP);
        // Unlike ServiceProblemActivity, this screen keeps the rounded background only as a local
        // and applies no color to it.
        LinearLayout backgroundLayout = findViewById(R.id.srv_problem_LLBg);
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

        // Only the submit button takes the session's button color; the main and header layouts are
        // tinted by BackgroundTinter, and the title text by AppUtils.
        BaseActivity.setTopRoundColor(
                this,
                submitButtonLayout,
                session.getButtonColor()
        );
        BackgroundTinter.applyBackgroundColor(session, mainLayout);
        BackgroundTinter.applyBackgroundColor(session, headerLayout);
        AppUtils.applyTextColor(session, headerTitleView);

        backButtonLayout.setOnClickListener(new ServiceProblemBackClickListener2(this));

        try {
            // userToken is the first argument and the intent url the last, with the three middle
            // arguments null, matching the call in ServiceProblemActivity.
            String tabListUrl = GraphqlQueryBuilder.buildServicesFilteredUrl(userToken, null, null, null, url);
            showProgressDialog(this);
            ServiceProblemResponseListener3 responseListener = new ServiceProblemResponseListener3(this);
            ServiceProblemDismissListener cancelListener = new ServiceProblemDismissListener(this);
            Request request = new ServiceProblemRequest22(this, tabListUrl, responseListener, cancelListener);
            getSharedQueue(getApplicationContext()).add(request);
            request.setRetryPolicy(new ServiceProblemRetryPolicy2(this));
        } catch (Exception e) {
            e.printStackTrace();
            // a failure while building the request is treated as fatal
            throw new NullPointerException();
        }

        // The submit listener is set only after the tab-list request is queued, so a failure in
        // the block above leaves the button without one.
        submitButtonLayout.setOnClickListener(new ServiceProblemNewClickListener(this));

    }


    @Override
    public final void onBackPressed() {
        ActivityNavigator.closeActivity(this);
    }

}
