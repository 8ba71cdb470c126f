/*
 * Starts the consumer request flow by fetching the problems for the product in the intent.
 * onCreate reads the user id and a Bearer access token from the session and binds the list,
 * shimmer and card views. It copies eight intent extras into fields, hides the card, and queues a
 * filtered problems query keyed by the brand, product and model ids. ProblemsResponseListener gets
 * this activity and fills its shared fields; errors go to NoOpDismissListener.
 */
package com.almelor.onedios.ConsumerRequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.consumer.request.ConsumerRequestActivityRequest;
import app.consumer.request.NoOpDismissListener;
import app.consumer.request.ProblemsResponseListener;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import io.supercharge.shimmerlayout.ShimmerLayout;
import model.HelpItem;
import model.PriceItem;
import navigation.ActivityNavigator;
import o2.ProblemAdapter;
import p2.AppointmentDate;
import p2.ProblemItem;

/**
 * Entry of the consumer request flow: lists the problems of the product in the intent (its brand, product and
 * model). A tap on one (o2.ProblemClickListener) copies it onto this screen's fields and opens the first step the
 * problem needs: the appointment, the description, the help, the address or the payment.
 */
public class ConsumerRequest_Activity extends BaseActivity {
    public RecyclerView recyclerView;
    public ShimmerLayout shimmerLayout2;
    public CardView requestCard;
    public ProblemAdapter issueAdapter;
    /**
     * Filled from the problems reply; the list is final, so the adapter can hold onto this same
     * instance.
     */
    public final ArrayList<ProblemItem> issues = new ArrayList<>();
    /**
     * dates starts empty, but timeSlots is declared without a value and stays null until it is
     * assigned.
     */
    public ArrayList<AppointmentDate> dates = new ArrayList<>(), timeSlots;
    public ArrayList<HelpItem> helps = new ArrayList<>();
    public ArrayList<PriceItem> prices = new ArrayList<>();
    /**
     * Built in onCreate from the application context and the session.
     */
    public ErrorLogger errorReporter;
    /**
     * accessToken is built from a StringBuilder that already starts with "Bearer ", so it is a
     * full header value.
     */
    public String userId, accessToken;
    /**
     * The tapped problem's values, copied by o2.ProblemClickListener and sent on as the later screens' extras.
     */
    public String isAddressRequired, isPaymentRequired, isDescription, isHelp, description, problemId, problemName, coverName, chargeText;
    /**
     * Copied from the intent in onCreate; any extra the caller did not supply is null.
     */
    public String brandName, productName, productCover, productSku, brandId, productId, modelId, orderNo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_request);
        applyStatusBarColor();
        AppPreferences session = new AppPreferences(getApplicationContext());
        errorReporter = new ErrorLogger(getApplicationContext(), session);
        userId = session.getId();
        accessToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));

        recyclerView = findViewById(R.id.rv_consumerRequest_problems);
        shimmerLayout2 = findViewById(R.id.shimmer_consumerRequest);
        requestCard = findViewById(R.id.consumerRequest_card);

        Intent intent = getIntent();
        brandName = intent.getStringExtra("brandName");
        productName = intent.getStringExtra("productName");
        productCover = intent.getStringExtra("productCover");
        // The extra keys mix styles (ProductSku, brand_id, order_no), so callers must use exactly
        // these spellings or the field is null.
        productSku = intent.getStringExtra("ProductSku");
        brandId = intent.getStringExtra("brand_id");
        productId = intent.getStringExtra("productId");
        modelId = intent.getStringExtra("modelId");
        orderNo = intent.getStringExtra("order_no");

        // The shimmer runs until the problems reply, which shows the card instead.
        requestCard.setVisibility(View.GONE);
        // brandId, productId and modelId go into the query straight from the intent, null
        // included.
        String url = GraphqlQueryBuilder.buildProblemsFilteredUrl(brandId, productId, modelId, null);
        ConsumerRequestActivityRequest request = new ConsumerRequestActivityRequest(this, url,
                new ProblemsResponseListener(this), new NoOpDismissListener());
        // Each call makes a new queue from the application context rather than reusing one.
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(request);
    }

    @Override
    public final void onBackPressed() {
        // Back always goes through ActivityNavigator.goBack in place of the default handling.
        ActivityNavigator.goBack(this);
    }
}
