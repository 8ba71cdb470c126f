/*
 * Shows the detail screen for one offer. It reads an offer id, a destination URL and a parcelable
 * term list from the launching intent, and styles the header from stored preferences. It then
 * sends two GraphQL GET requests built from those intent values. The first asks for post
 * categories with their posts and goes to DetailBannersResponseListener; the second asks for the
 * model's name, cover and price fields and goes to DetailsModelResponseListener, each listener
 * receiving this activity. When the cached connectivity check fails, no request is sent and a
 * connectivity dialog is shown instead.
 */
package com.almelor.onedios.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import app.adapters2.DetailsTabAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.listeners2.DetailBackClickListener;
import app.listeners2.DetailBannersResponseListener;
import app.listeners2.DetailDismissListener;
import app.listeners2.DetailRequest;
import app.listeners2.DetailsModelResponseListener;
import app.listeners2.DetailsRequest;
import app.listeners2.NoOpDismissListener2;
import app.model2.SearchResult;
import navigation.ActivityNavigator;
import app.theme.BackgroundTinter;

import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class DetailActivity extends BaseActivity {
    public RecyclerView detailsRecycler, detailsHeaderRecycler;
    public TextView productNameView, priceView, headerTextView;
    public ImageView productImage;
    public ArrayList<SearchResult> termItems = new ArrayList<>();
    public ArrayList<SearchResult> listTerms = new ArrayList<>();
    public ArrayList<SearchResult> items = new ArrayList<>();
    public DetailsTabAdapter adapter;
    public LinearLayout backLayout, headerLayout;
    public LinearLayout rootLayout;

    public NetworkDialog loadingHelper;
    /**
     * offerId and destinationUrl are pasted straight into both query strings; they stay null when
     * the intent has no id extra or carries the literal text "null".
     */
    public String offerId, destinationUrl, authToken, userId;
      public AppPreferences session;
      public ErrorLogger errorReporter;

      @Override
      public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_detail);
            applyStatusBarColor();
            this.applyStatusBarColor();
            session = new AppPreferences(this);
            errorReporter = new ErrorLogger(this, session);
            userId = session.getId();
            // authToken is built by AuthHeaders from the session and a builder already holding
            // "Bearer ".
            authToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
            logDebug("userid", userId);
        try {
            // An id extra equal to the literal text "null" skips reading every extra, so offerId
            // and destinationUrl stay null and listTerms stays an empty list.
            if ("null".equals(getIntent().getStringExtra("id"))) {
            } else {
                offerId = getIntent().getStringExtra("id");
                destinationUrl = getIntent().getStringExtra("destinationUrl");
                listTerms = getIntent().getParcelableArrayListExtra("listTerm");
                logDebug("offsid", offerId);
                // If the intent has no "listTerm" list, listTerms becomes null and size() throws
                // the NullPointerException caught below; offerId and destinationUrl are already
                // assigned by then, so the requests still run with them.
                logDebug("getlist", String.valueOf(listTerms.size()));
            }

        } catch (NullPointerException e) {
            // Missing extras are ignored
        }

        rootLayout = findViewById(R.id.bg_DetailsActivityLL);

        LinearLayout includ = findViewById(R.id.detailsLinear1);
        headerTextView = findViewById(R.id.header_tv);
        headerLayout = findViewById(R.id.LL_header_tv);
        productNameView = findViewById(R.id.detailsProductName);
        priceView = findViewById(R.id.priceDetails);
        detailsRecycler = findViewById(R.id.details_rv);
        detailsHeaderRecycler = findViewById(R.id.details_rvH);
        productImage = findViewById(R.id.detailsImg);
        backLayout = findViewById(R.id.headerbackImg);
        backLayout.setVisibility(View.VISIBLE);
        headerLayout.setVisibility(View.VISIBLE);
        headerTextView.setText("Details");

        backLayout.setOnClickListener(new DetailBackClickListener(this));
        BackgroundTinter.applyBackground(session, rootLayout);
        BackgroundTinter.applyBackground(session, headerLayout);
        headerTextView.setTextColor(Color.parseColor(session.getHeaderTv()));

              // On retry with a connection the dialog is simply dismissed; while offline a
              // centered toast repeats the connectivity message.
              loadingHelper =        new NetworkDialog(this, BaseActivity.progressDialog, new NetworkDialog.RetryCallback() {
                  @Override
                  public  void onRetry() {
                      DetailActivity activity = DetailActivity.this;
                      if (activity.isNetworkConnected()) {
                          activity.loadingHelper.dialog.dismiss();
                      } else {
                          showCenteredToast(activity, activity.getString(R.string.Internetcheck));
                      }
                  }
              });
        // Each request is encoded in its own try block, so an encoding failure in the first does
        // not stop the second from being queued.
        if (isNetworkConnectedCached()) {
            try {
                // The GraphQL text is URL-encoded as UTF-8 and sent as the query parameter of a
                // GET URL; offerId goes in unquoted and destinationUrl in quotes, so offerId 42
                // and URL /a give model(id: 42 url:"/a" ...) followed by the channel parameters.
                String encodedTerm = URLEncoder.encode("query { model(id: " + offerId + " " + "url:\"" + destinationUrl + "\"  " + GraphqlQueryBuilder.channelParams + ") { post_categories { name posts { name content } } } }", "UTF-8");
                String url = "https://www.storefront.example/integration-api-center/graphql?query=" + encodedTerm;
                logDebug("urll==", url);
                // The progress dialog is opened only here, before the banners request.
                showProgressDialog(this);

                DetailRequest request = new DetailRequest(this, url, new DetailBannersResponseListener(this), new DetailDismissListener(this));
                // Each request gets a fresh queue from RequestQueueFactory.
                RequestQueueFactory.newRequestQueue(this).add(request);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    // logError can itself throw UnsupportedEncodingException, hence the nested
                    // catch; the file and method names it reports are fixed strings.
                    errorReporter.logError(e, userId, "DetailFragment.java", "onCreateView");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }

            try {
                // The second query asks for the model's id, name, cover and its original,
                // discounted and percent price values with their display forms.
                String encodedTerm = URLEncoder.encode("query { model(id:" + offerId + " url:\"" + destinationUrl + "\" " + GraphqlQueryBuilder.channelParams + ") { id name cover original_price discount_percent discounted_price original_price_display discounted_price_display discount_percent_display  } }", "UTF-8");
                String url = "https://www.storefront.example/integration-api-center/graphql?query=" + encodedTerm;
                DetailsRequest request = new DetailsRequest(this, url, new DetailsModelResponseListener(this), new NoOpDismissListener2());
                RequestQueueFactory.newRequestQueue(this).add(request);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userId, "DetailFragment.java", "onCreateView");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            // Offline at start, both the connectivity dialog and a plain toast are shown, and this
            // method sends no request.
            loadingHelper.showInternetDialog();
            showToast(this, getString(R.string.Internetcheck));

        }

    }

      // Colors the status bar with the app's header color
      @Override
      public final void applyStatusBarColor() {
        // MainActivity.headerColor must hold a string Color.parseColor accepts, such as "#RRGGBB",
        // or the call below throws.
        String color = MainActivity.headerColor;

        Window window = getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the status bar itself, which setStatusBarColor needs in order to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(color));
    }

      @Override
      public final void onBackPressed() {
        // Back navigation is handed to ActivityNavigator instead of calling the superclass.
        ActivityNavigator.navigateBack(this);
    }

    }
