/*
 * Shows the chosen brand, product and problem with a list of appointment dates, and when Continue
 * is tapped sends the consumer on to the next request step. onCreate copies every detail from the
 * launching intent into fields, fills the views, and binds the date list to an adapter that gets a
 * time-selection listener built with this activity. The click handler goes on only when mode is 1.
 * It then forwards the same extras, plus the cleaned remark and appointDate, to the description,
 * help or address screen in that order of priority, or, when none of these applies, submits the
 * request over the network.
 */
package com.almelor.onedios.ConsumerRequest;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.consumer.request.ConsumerReqCreateResponseListener;
import app.consumer.request.ConsumerReqErrorListener;
import app.consumer.request.ConsumerReqSelectDateRequest;
import app.consumer.request.ConsumerReqSelectTimeListener;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;

import com.bumptech.glide.Glide;

import o2.AppointmentDateAdapter;

import p2.AppointmentDate;
import model.HelpItem;
import model.PriceItem;
import p2.ProblemItem;

import navigation.ActivityNavigator;

import java.util.ArrayList;

public class ConsumerReqSelectDateAndTime extends BaseActivity implements View.OnClickListener {
    public LinearLayout headerBackLayout;
    public TextView headerText, categoryText, modelNoText, problemCodeText,
            actionButtonText,brandNameText;
    public EditText shortDescriptionEdit;
    public RecyclerView appointmentDateList;
    /**
     * Most of these strings come from the intent in onCreate and are sent on under the same keys;
     * the is_ flags are compared with "0", which means skip that step, and appointDate starts
     * empty so its forwarded extra is not null by default.
     */
    public String sessionKey, productId, productName, remark, productCover, brandId,
            reqType, problemId, description, coverName,isDescription, isHelp,
            isPaymentRequired, isAddressRequired, position,appointDate="",chargeText,bearerToken,brandName ,productSku,
            modelId,orderNo;
    public AppointmentDateAdapter appointmentAdapter;
    public ImageView brandImage, coverImage;
    /**
     * These lists start empty, but onCreate replaces each one with the list from the intent.
     */
    public ArrayList<AppointmentDate> appointments = new ArrayList<>();
    public ArrayList<HelpItem> helpItems = new ArrayList<>();
    public ArrayList<PriceItem> priceItems = new ArrayList<>();
    public ProblemItem problemDetails = new ProblemItem();
    /**
     * Gate for the Continue button: it starts at 0, and onClick goes on only when it equals 1.
     */
    public int mode = 0;
    public AppPreferences session;
    public ErrorLogger tokenHelper;
    /**
     * Created only on the network submission path in onClick.
     */
    public ProgressDialog progressDialog3;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.activity_consumer_req_select_date_and_time);

        shortDescriptionEdit = findViewById(R.id.et_shortdescription);
        headerBackLayout = findViewById(R.id.headerbackWhiteImg);

        appointmentDateList = findViewById(R.id.appointmentDate_rv);

        brandNameText = findViewById(R.id.TV_brandname_CrSelectDate);
        categoryText = findViewById(R.id.TV_CatName_CrSelectDate);
        brandImage = findViewById(R.id.brandImg_CrSelectDate);
        coverImage = findViewById(R.id.brandImg_Cover_Name);
        modelNoText = findViewById(R.id.Tv_modelNo_CrSelectDate);
        problemCodeText = findViewById(R.id.problemCodeTv);
        headerText = findViewById(R.id.header_tv);
        LinearLayout LLheaderImage = findViewById(R.id.LL_header_tv);

        LLheaderImage.setVisibility(View.VISIBLE);
        headerText.setVisibility(View.VISIBLE);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerText.setTextColor(getResources().getColor(R.color.colorWhite));
        actionButtonText = findViewById(R.id.Tv_selectDate_AndTime_Activity);

        LinearLayout continueLayout = findViewById(R.id.ConReqSaveAndContinueLay);
        // Both the Continue row and the header back button route to onClick, which tells them
        // apart by view id.
        continueLayout.setOnClickListener(this);
        headerBackLayout.setOnClickListener(this);

        // The flags is_payment_required, is_address_required and is_description must be present,
        // because they are dereferenced below without a null check.
        Intent getIntent = getIntent();
        brandName = getIntent.getStringExtra("brandName");
        productName = getIntent.getStringExtra("productName");
        productCover = getIntent.getStringExtra("productCover");
        productSku = getIntent.getStringExtra("ProductSku");
        brandId = getIntent.getStringExtra("brand_id");
        productId = getIntent.getStringExtra("productId");
        modelId = getIntent.getStringExtra("modelId");
        orderNo = getIntent.getStringExtra("order_no");
        reqType = getIntent.getStringExtra("reqType");
        coverName = getIntent.getStringExtra("Cover_Name");
        chargeText = getIntent.getStringExtra("Charge_text");
        problemId = getIntent.getStringExtra("problem_id");
        isDescription = getIntent.getStringExtra("is_description");
        isHelp = getIntent.getStringExtra("is_help");
        description = getIntent.getStringExtra("description");
        isPaymentRequired = getIntent.getStringExtra("is_payment_required");
        isAddressRequired = getIntent.getStringExtra("is_address_required");
        position = getIntent.getStringExtra("position");
        logDebug("positionposition", position);
        logDebug("reqType", reqType);
        logDebug("problem_id", problemId);
        logDebug("description", description);
        logDebug("order_no", orderNo);
        logDebug("Cover_Name", coverName);

        // The problem object and the three lists are read as Parcelable extras and later passed on
        // unchanged.
        problemDetails = getIntent.getParcelableExtra("problemsObject");
        appointments = getIntent.getParcelableArrayListExtra("listAppointment");
        helpItems = getIntent.getParcelableArrayListExtra("helpArray");
        priceItems = getIntent.getParcelableArrayListExtra("priceArray");

        // The sizes are logged right away, so a missing list extra fails here with a null
        // dereference.
        logDebug("helpArrayhelpArray", String.valueOf(helpItems.size()));
        logDebug("priceArraypriceArray", String.valueOf(priceItems.size()));
        logDebug("apppointmentArraydddd", String.valueOf(appointments.size()));
        headerText.setText(R.string.appointment);
        // notifyDataSetChanged after setAdapter redraws the list with the appointments read from
        // the intent.
        appointmentAdapter = new AppointmentDateAdapter(appointments, getApplicationContext(),new ConsumerReqSelectTimeListener(this));
        appointmentDateList.setAdapter(appointmentAdapter);
        appointmentAdapter.notifyDataSetChanged();
        // The placeholder image shows while loading and stays in place if the cover fails to load.
        Glide.with(this).load(coverName).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(coverImage);
        // problemDetails must be non-null here, so the problemsObject extra is required.
        problemCodeText.setText(problemDetails.code);

        brandNameText.setText(brandName);
        categoryText.setText(productName);
        modelNoText.setText(productSku);

        Glide.with(getApplicationContext()).load(productCover).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(brandImage);
        // The button reads Call Me only when payment, address and description flags are all "0";
        // flags 0, 0 and 1 give Save and Continue, and the help flag plays no part in the label.
        if (isPaymentRequired.equalsIgnoreCase("0") && isAddressRequired.equalsIgnoreCase("0") && isDescription.equals("0"))
            actionButtonText.setText(getString(R.string.callMe));
        else
            actionButtonText.setText(getString(R.string.save_and_continue));
        tokenHelper = new ErrorLogger(getApplicationContext(), session);
        // The id and the bearer token below are both read from these preferences.
        session = new AppPreferences(getApplicationContext());
        sessionKey = session.getId();
        // The token text is appended after the "Bearer " prefix already in the builder.
        bearerToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        logDebug("accessTokenHome", bearerToken);
    }

    /**
     * Back follows the same path as the header back button, through ActivityNavigator.close.
     */
    @Override
    public final void onBackPressed() {
        ActivityNavigator.close(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headerbackWhiteImg:
                ActivityNavigator.close(this);
                break;
            case R.id.ConReqSaveAndContinueLay:
                // Remark cleanup: each newline becomes a space and each double quote gets a
                // backslash, so the text say "hi" on two lines becomes say \"hi\" with the break
                // turned into a space; a carriage return is left in place.
                remark = shortDescriptionEdit.getText().toString();
                remark = remark.replaceAll("[\n]", " ");
                remark = remark.replace("\"", "\\\"");
                // Any mode other than 1 falls through to the toast asking for an appointment date.
                if (mode == 1) {
                    // The first flag that is not "0" decides the screen, checked in the order
                    // description, help, address; for example description "0", help "1" and
                    // address "1" goes to the help screen.
                    if (!isDescription.equals("0")) {
                        ProblemItem problemDetail= problemDetails;
                        // position is parsed and turned back into text, so "03" is forwarded as
                        // "3", while a null or non-numeric value throws NumberFormatException
                        // before any navigation.
                        int PositionValue = Integer.valueOf(position);
                        Intent intent = new Intent(getApplicationContext(), ConsumerRequestDescriptionAgreement_Activity.class);
                        intent.putExtra("brandName",  brandName);
                        intent.putExtra("productName",  productName);
                        intent.putExtra("productCover", productCover);
                        intent.putExtra("ProductSku", productSku);
                        intent.putExtra("brand_id", brandId);
                        intent.putExtra("productId", productId);
                        intent.putExtra("modelId", modelId);
                        intent.putExtra("order_no", orderNo);
                        intent.putExtra("reqType", reqType);
                        intent.putExtra("Charge_text", chargeText);
                        intent.putExtra("Cover_Name", coverName);
                        intent.putExtra("problem_id", problemId);

                        intent.putExtra("is_description", isDescription);
                        intent.putExtra("is_help", isHelp);
                        intent.putExtra("description", description);
                        intent.putExtra("is_payment_required", isPaymentRequired);
                        intent.putExtra("is_address_required", isAddressRequired);
                        intent.putExtra("remarkStr", remark);
                        intent.putExtra("appointDateStr", appointDate);
                        intent.putExtra("position", String.valueOf(PositionValue));
                        // The three lists go on unchanged, so the next screen can rebuild this
                        // one's state.
                        intent.putParcelableArrayListExtra("listAppointment", appointments);
                        intent.putParcelableArrayListExtra("helpArray",helpItems);
                        intent.putParcelableArrayListExtra("priceArray", priceItems);

                        // The cast picks the Parcelable overload of putExtra for the problem
                        // object.
                        intent.putExtra("problemsObject", (Parcelable) problemDetail);
                        ActivityNavigator.open(ConsumerReqSelectDateAndTime.this, intent);
                    } else if (!isHelp.equals("0")) {
                        ProblemItem problemDetail= problemDetails;
                        int PositionValue = Integer.parseInt(position);
                        Intent intent = new Intent(getApplicationContext(), ConsumerRequestHelpAgreement_Activity.class);
                        intent.putExtra("brandName",  brandName);
                        intent.putExtra("productName",  productName);
                        intent.putExtra("productCover", productCover);
                        intent.putExtra("ProductSku", productSku);
                        intent.putExtra("brand_id", brandId);
                        intent.putExtra("productId", productId);
                        intent.putExtra("modelId", modelId);
                        intent.putExtra("order_no", orderNo);
                        intent.putExtra("reqType", reqType);
                        intent.putExtra("Charge_text", chargeText);
                        intent.putExtra("Cover_Name", coverName);
                        intent.putExtra("problem_id", problemId);
                        intent.putExtra("is_description", isDescription);
                        intent.putExtra("is_help", isHelp);
                        intent.putExtra("description", description);
                        intent.putExtra("is_payment_required", isPaymentRequired);
                        intent.putExtra("is_address_required", isAddressRequired);
                        intent.putExtra("remarkStr", remark);
                        intent.putExtra("appointDateStr", appointDate);
                        intent.putExtra("position", String.valueOf(PositionValue));
                        intent.putParcelableArrayListExtra("listAppointment", appointments);
                        intent.putParcelableArrayListExtra("helpArray", helpItems);
                        intent.putParcelableArrayListExtra("priceArray", priceItems);

                        intent.putExtra("problemsObject", (Parcelable) problemDetail);
                        ActivityNavigator.open(ConsumerReqSelectDateAndTime.this, intent);
                    } else if (!isAddressRequired.equals("0")) {
                        ProblemItem problemDetail= problemDetails;
                        int PositionValue = Integer.valueOf(position);
                        // The extras match the other two branches; only the destination screen
                        // differs.
                        Intent intent = new Intent(getApplicationContext(), ConsumerRequestAddress_Activity.class);
                        intent.putExtra("brandName",  brandName);
                        intent.putExtra("productName",  productName);
                        intent.putExtra("productCover", productCover);
                        intent.putExtra("ProductSku", productSku);
                        intent.putExtra("brand_id", brandId);
                        intent.putExtra("productId", productId);
                        intent.putExtra("modelId", modelId);
                        intent.putExtra("order_no", orderNo);
                        intent.putExtra("reqType", reqType);
                        intent.putExtra("Charge_text", chargeText);
                        intent.putExtra("Cover_Name", coverName);
                        intent.putExtra("problem_id", problemId);
                        intent.putExtra("is_description", isDescription);
                        intent.putExtra("is_help", isHelp);
                        intent.putExtra("description", description);
                        intent.putExtra("is_payment_required", isPaymentRequired);
                        intent.putExtra("remarkStr", remark);
                        intent.putExtra("appointDateStr", appointDate);
                        intent.putExtra("is_address_required", isAddressRequired);
                        intent.putExtra("position", String.valueOf(PositionValue));
                        intent.putParcelableArrayListExtra("listAppointment", appointments);
                        intent.putParcelableArrayListExtra("helpArray", helpItems);
                        intent.putParcelableArrayListExtra("priceArray", priceItems);

                        intent.putExtra("problemsObject", (Parcelable) problemDetail);
                        ActivityNavigator.open(ConsumerReqSelectDateAndTime.this, intent);
                    } else {
                        // Reached when description, help and address are all "0"; the URL is built
                        // from the order number, request type, escaped remark and appointment
                        // date, with null as the second argument.
                        String urlRequestHistory = GraphqlQueryBuilder.buildCreateRequestUrl(orderNo, null, reqType, remark, appointDate);
                        // The dialog cannot be dismissed by tapping outside, which keeps the
                        // screen blocked while the request runs.
                        progressDialog3 = new ProgressDialog(ConsumerReqSelectDateAndTime.this);
                        progressDialog3.setMessage("loading...");
                        progressDialog3.setCanceledOnTouchOutside(false);
                        progressDialog3.show();
                        // Success and failure go to separate listeners, each built with this
                        // activity.
                        ConsumerReqSelectDateRequest setDateRequest = new ConsumerReqSelectDateRequest(ConsumerReqSelectDateAndTime.this,
                                urlRequestHistory,
                                new ConsumerReqCreateResponseListener(ConsumerReqSelectDateAndTime.this),
                                new ConsumerReqErrorListener(ConsumerReqSelectDateAndTime.this)
                        );
                        // A new request queue is created for each submission, and the request is
                        // added to it.
                        RequestQueueFactory.newRequestQueue(ConsumerReqSelectDateAndTime.this).add(setDateRequest);
                    }
                } else {

                    // Shown when Continue is tapped while mode is not 1.
                    showToast(this,getString(R.string.Please_select_appointment_date));
                }
                break;
        }
    }
}
