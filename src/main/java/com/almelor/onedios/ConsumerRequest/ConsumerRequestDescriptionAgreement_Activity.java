/*
 * Shows the declaration screen of a consumer request, then decides where the flow goes next.
 * onCreate reads many intent extras: identifiers, flags sent as "0" or other strings, remarks, the
 * appointment date, and parcelled problem, appointment, help and price lists. It shows the problem
 * code, brand, product, SKU, images, the HTML description and the help items. The continue button
 * is debounced, then requires the agreement radio to be checked. If is_help is not "0", the flow
 * goes to the help agreement screen. Otherwise, if is_address_required is not "0", it goes to the
 * address screen. Otherwise the request is created directly on the server. The forwarded extras
 * use the same keys that are read here, so each next screen can read them under the same names.
 */
package com.almelor.onedios.ConsumerRequest;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import o2.HelpsConsumerAdapter;

import app.base.BaseActivity;
import app.consumer.request.AuthorizedRequest;
import app.consumer.request.CreateRequestResponseListener;
import app.consumer.request.DismissProgressListener;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;


import p2.AppointmentDate;
import model.HelpItem;
import model.PriceItem;
import p2.ProblemItem;

import navigation.ActivityNavigator;

/**
 * This activity is the click listener for the header back area, the continue button and the
 * agreement radio button.
 */
public class ConsumerRequestDescriptionAgreement_Activity extends BaseActivity implements View.OnClickListener {
    public RecyclerView agreementRecycler;
    public ArrayList<PriceItem> priceArray;
    public ArrayList<AppointmentDate> appointments;

    public HelpsConsumerAdapter helpAdapter;
    public ArrayList<HelpItem> helpItems;
    public ProblemItem problemsObject;
    public ProgressDialog progressDialog5;
    public AppPreferences sessionManager;
    /**
     * position arrives as text and is parsed as an integer before it is forwarded.
     */
    public String  userId,bearerToken,remarkStr,appointDateStr,order_no,position;
    public ErrorLogger errorLogger;
    public TextView problemCodeText,brandNameText,categoryText,modelNoText,descriptionText,headerText,agreementText;
    public ImageView brandImage,brandImageCr ;
    public LinearLayout continueLayout;
    public RadioButton agreeRadio;
    public LinearLayout headerBackLayout;
    public String productId,brandId;
    /**
     * The Required fields hold the flags from the intent; only a value other than "0" turns on the
     * help or address step.
     */
    public String PaymentRequired,AddressRequired,problemId,productCover,brandName,productName,chargeText,coverName;
    public String descriptionRequired;
    public String modelId,productSku,description,reqType,helpRequired;
    /**
     * Elapsed-realtime milliseconds of the last accepted continue tap; from 0, any tap later than
     * one second after boot is accepted.
     */
    private long lastClickTime = 0;


    /**
     * These defaults are replaced in onCreate by the values read from the intent.
     */
    public ConsumerRequestDescriptionAgreement_Activity() {
        new ArrayList<>();
        new ArrayList<>();
        problemsObject = new ProblemItem();
        appointments = new ArrayList<AppointmentDate>();
        helpItems = new ArrayList<HelpItem>();
        priceArray = new ArrayList<PriceItem>();
    }
    @Override
    public final void onBackPressed()
    {
        ActivityNavigator.goBack(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overlay style is applied before setContentView, so the inflated layout picks up its
        // attributes.
        getTheme().applyStyle(R.style.OverlayPrimary, true);


        setContentView(R.layout.consumerrequestdescriptionagreement_activity);
        LinearLayout descriptionLayout = (LinearLayout) findViewById(R.id.description_Layout);
        descriptionLayout.setVisibility(View.VISIBLE);

        agreementRecycler = (RecyclerView) findViewById(R.id.rv_checkheretoAgree);

        agreementText = (TextView) findViewById(R.id.Tv_ConsumerReq_agreement);
        descriptionText = (TextView) findViewById(R.id.description_value);

        //Title
        headerBackLayout = (LinearLayout) findViewById(R.id.headerbackWhiteImg);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerText = (TextView) findViewById(R.id.header_tv);

        continueLayout = (LinearLayout) findViewById(R.id.saveAndContinue__choseAdd);
        agreeRadio =  (RadioButton) findViewById(R.id.clickheretoAgree);

        // The cast only restates that this activity implements View.OnClickListener.
        continueLayout.setOnClickListener((View.OnClickListener) this);
        agreeRadio.setOnClickListener((View.OnClickListener) this);
        headerBackLayout.setOnClickListener(this);

        brandImage = (ImageView) findViewById(R.id.brandImg_CrAgreement);
        problemCodeText = (TextView) findViewById(R.id.problemCode_CrAgreement_Tv);
        brandNameText = (TextView) findViewById(R.id.TV_brandname_CrAgreement);
        categoryText = (TextView) findViewById(R.id.TV_CatName_CrAgreement);
        modelNoText = (TextView) findViewById(R.id.Tv_modelNo_CrAgreement);

        headerText.setTextColor(getResources().getColor(R.color.colorWhite));

        brandImageCr = (ImageView) findViewById(R.id.brandImg_Cr);
        LinearLayout titlelayout = (LinearLayout) findViewById(R.id.LL_header_tv);
        titlelayout.setVisibility(View.VISIBLE);
        headerText.setText("Declaration");
        headerText.setVisibility(View.VISIBLE);

        Intent getIntent = getIntent();
        brandName = getIntent.getStringExtra("brandName");//brandName
        productName = getIntent.getStringExtra("productName");//productname
        productCover = getIntent.getStringExtra("productCover");//product cover
        productSku = getIntent.getStringExtra("ProductSku"); //product sku
        brandId = getIntent.getStringExtra("brand_id");//brandid
        productId =getIntent.getStringExtra("productId"); //productid
        modelId = getIntent.getStringExtra("modelId"); //modelid
        order_no = getIntent.getStringExtra("order_no");  //order_no
        reqType = getIntent.getStringExtra("reqType"); // reqType
        problemId = getIntent.getStringExtra("problem_id"); //problem_id
        descriptionRequired = getIntent.getStringExtra("is_description");//description
        chargeText = getIntent.getStringExtra("Charge_text");  // Charge_text
        coverName = getIntent.getStringExtra("Cover_Name");//coverName
        helpRequired = getIntent.getStringExtra("is_help");//help
        description = getIntent.getStringExtra("description");//description
        PaymentRequired = getIntent.getStringExtra("is_payment_required");
        AddressRequired= getIntent.getStringExtra("is_address_required");
        remarkStr = getIntent.getStringExtra("remarkStr");
        appointDateStr = getIntent.getStringExtra("appointDateStr");
        position = getIntent.getStringExtra("position");


        Log.d("positionposition",position);
        Log.d("reqType",reqType);
        Log.d("remarkStr",remarkStr);
        Log.d("problem_id",problemId);
        Log.d("description",description);
        Log.d("order_noorder_no",order_no);
        // The keys must match those put by the launching screen; the same keys are put again when
        // the flow continues.
        problemsObject = getIntent.getParcelableExtra("problemsObject");
        appointments = getIntent.getParcelableArrayListExtra("listAppointment");
        helpItems = getIntent.getParcelableArrayListExtra("helpArray");

        priceArray = getIntent().getParcelableArrayListExtra("priceArray");

        // helpArray must be supplied by the caller, because size() is called on it here.
        Log.d("helpArrayhelpArray",String.valueOf(helpItems.size()));


        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(coverName)
                .placeholder(R.drawable.default_image_placeholder)
                .error(R.drawable.default_image_placeholder);
        builder.into((brandImageCr));

        // Html.fromHtml turns the markup in the description into styled text.
        descriptionText.setText(Html.fromHtml(description));


        // The "call me" label appears when neither help nor address is required, because continue
        // will then submit at once; otherwise another screen follows. Both flags must be non-null
        // here, because equals is called on them.
        if (helpRequired.equals("0") && AddressRequired.equals("0") )
        {
            agreementText.setText(getString(R.string.callMe));
        }
        else
        {
            agreementText.setText(getString(R.string.save_and_continue));
        }

        // The adapter renders the parcelled help items received from the intent.
        helpAdapter = new HelpsConsumerAdapter(getApplicationContext(), helpItems);
        agreementRecycler.setAdapter(helpAdapter);
        helpAdapter.notifyDataSetChanged();

        // The problem code comes from the parcelled ProblemItem, so problemsObject must be present
        // in the intent.
        problemCodeText.setText(problemsObject.code);             // problem
        brandNameText.setText(brandName);                     // Brand
        categoryText.setText(productName);                      // product_Name
        modelNoText.setText(productSku);                      // product_Sku

        RequestBuilder<Drawable> coverRequest = Glide.with(getApplicationContext())
                .load(productCover)
                .placeholder(R.drawable.default_image_placeholder)
                .error(R.drawable.default_image_placeholder);
        coverRequest.into((brandImage));

        errorLogger = new ErrorLogger(getApplicationContext(), sessionManager);
        sessionManager = new AppPreferences(getApplicationContext());
        userId = sessionManager.getId();

        // The bearer header is the "Bearer " prefix followed by the stored access token.
        bearerToken = AuthHeaders.withAccessToken(sessionManager, new StringBuilder("Bearer "));
    }

    @Override
    public void onClick(View view)
    {
        // Taps on the agreement radio match no case; the radio toggles its own checked state,
        // which continue reads later.
        switch (view.getId())
        {
            case R.id.headerbackWhiteImg:
                ActivityNavigator.goBack(ConsumerRequestDescriptionAgreement_Activity.this);
                break;
            case R.id.saveAndContinue__choseAdd:

                // Ignores a repeat tap inside one second: after an accepted tap at 5000 ms, a tap
                // at 5600 ms is dropped, and one at 6100 ms passes because 1100 is at least 1000.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                // The time is recorded before the agreement check, so even a tap rejected for
                // missing agreement starts the one-second window.
                lastClickTime = SystemClock.elapsedRealtime();
                // The checks run in a fixed order: agreement, then help, then address, then direct
                // submission; help therefore wins when both help and address are required.
                if (!agreeRadio.isChecked())
                {
                    showSnackbar(view,"Please check click here to agree");
                }
              else if (!helpRequired.equals("0"))
                {

                    ProblemItem problemitem = problemsObject;
                    // Integer.valueOf throws NumberFormatException unless position is a decimal
                    // integer; it is turned back into text, so "007" is forwarded as "7".
                    Integer position1 = Integer.valueOf(position);

                    Context context = getApplicationContext();
                    Intent intent = new Intent(context, ConsumerRequestHelpAgreement_Activity.class);
                    intent.putExtra("brandName",brandName);
                    intent.putExtra("productName",productName);
                    intent.putExtra("productCover",productCover);
                    intent.putExtra("ProductSku",productSku);
                    intent.putExtra("brand_id",brandId);

                    intent.putExtra("productId",productId);
                    intent.putExtra("modelId",modelId);

                    intent.putExtra("order_no",order_no);
                    intent.putExtra("reqType",reqType);
                    intent.putExtra("problem_id",problemId);

                    intent.putExtra("is_description",descriptionRequired);
                    intent.putExtra("Charge_text",chargeText);
                    intent.putExtra("Cover_Name",coverName);
                    intent.putExtra("is_help",helpRequired);
                    intent.putExtra("description",description);
                    intent.putExtra("is_payment_required",PaymentRequired);
                    intent.putExtra("is_address_required",AddressRequired);
                    intent.putExtra("remarkStr",remarkStr);
                    intent.putExtra("appointDateStr",appointDateStr);
                    intent.putExtra("position", String.valueOf(position1));

                    intent.putParcelableArrayListExtra("listAppointment",appointments);

                    intent.putParcelableArrayListExtra("helpArray",helpItems);
                    intent.putParcelableArrayListExtra("priceArray",priceArray);
                    // The Parcelable cast selects the putExtra overload that stores the problem as
                    // a parcel.
                    intent.putExtra("problemsObject",(Parcelable) problemitem);

                    ActivityNavigator.navigateTo(this, intent);
                }else if (!AddressRequired.equalsIgnoreCase("0")){

                    // This branch forwards exactly the same extras as the help branch, so the
                    // address screen can continue the same flow.
                    ProblemItem problemitem = problemsObject;
                    Integer position1 = Integer.valueOf(position);

                    // The address screen is in this package, so it needs no import.
                    Intent intent = new Intent(getApplicationContext(), ConsumerRequestAddress_Activity.class);
                    intent.putExtra("brandName",brandName);
                    intent.putExtra("productName",productName);
                    intent.putExtra("productCover",productCover);
                    intent.putExtra("ProductSku",productSku);
                    intent.putExtra("brand_id",brandId);

                    intent.putExtra("productId",productId);
                    intent.putExtra("modelId",modelId);

                    intent.putExtra("order_no",order_no);
                    intent.putExtra("reqType",reqType);
                    intent.putExtra("problem_id",problemId);

                    intent.putExtra("is_description",descriptionRequired);
                    intent.putExtra("Charge_text",chargeText);
                    intent.putExtra("Cover_Name",coverName);
                    intent.putExtra("is_help",helpRequired);
                    intent.putExtra("description",description);
                    intent.putExtra("is_payment_required",PaymentRequired);
                    intent.putExtra("is_address_required",AddressRequired);
                    intent.putExtra("remarkStr",remarkStr);
                    intent.putExtra("appointDateStr",appointDateStr);
                    intent.putExtra("position", String.valueOf(position1));

                    intent.putParcelableArrayListExtra("listAppointment",appointments);

                    intent.putParcelableArrayListExtra("helpArray",helpItems);
                    intent.putParcelableArrayListExtra("priceArray",priceArray);
                    intent.putExtra("problemsObject",(Parcelable) problemitem);

                    ActivityNavigator.navigateTo(this, intent);

                }
                else
                {
                    // The direct submission uses only the order number, request type, remarks and
                    // date; the second argument is passed as null.
                    String requestUrl = GraphqlQueryBuilder.buildCreateRequestUrl(order_no, null,reqType, remarkStr, appointDateStr);


                    // Unlike the date screen's dialog, this one keeps the default cancelable
                    // behaviour.
                    progressDialog5 = new ProgressDialog(ConsumerRequestDescriptionAgreement_Activity.this);
                    progressDialog5.setMessage("loading...");
                    progressDialog5.show();

                    // The response listener and the DismissProgressListener error listener both
                    // receive this activity, so they can reach progressDialog5.
                    AuthorizedRequest authorizedRequest = new AuthorizedRequest(this, requestUrl, new CreateRequestResponseListener(this), new DismissProgressListener(this));

                    // A new request queue is built for each submission, with the activity as its
                    // context.
                    RequestQueueFactory.newRequestQueue(this).add(authorizedRequest);
                }
                break;
        }
    }
}
