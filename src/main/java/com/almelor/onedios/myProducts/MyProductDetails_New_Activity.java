/*
 * Shows one registered product order and lets the user change, delete, share or add documents to
 * it. onCreate reads the order number and url from the intent, sends a documents query and starts
 * loadProductDetails. That response fills the detail fields, the info, service, history and
 * purchase lists and the tab titles, then chains fetchOrderDetailsRequest for the help list.
 * Model, dealer and address edits come back through onActivityResult with request code 101 and go
 * to updateOrderInfo, which reloads the details when the server answers "200". Picked files also
 * arrive in onActivityResult; uploadDocument sends them, and the shared uploadType field picks the
 * document slot both when sending and when the response refreshes an image view.
 */
package com.almelor.onedios.myProducts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.LocateDealerActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;
import com.almelor.onedios.paybillservice.AdditionalInfoNewNextActivity;
import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.almelor.onedios.requestandProductRegistration.SearchDealer_Activity;
import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.almelor.onedios.requestandProductRegistration.SelectModelNo;
import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.adapters2.ProductAddressAdapter;
import app.adapters2.WarrantyOrderAdapter;

import app.adapters3.AdditionalInfoAdapter;
import app.adapters3.HelpAdapter;
import app.adapters3.RequestTypeAdapter;
import app.adapters3.TabAdapter;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.selsatec.DigitalProductOrdersFragment;
import app.home3.HomeFragment;
import app.model2.SearchResult;
import app.navigation.AppConfig;
import app.network.MultipartUploadRequest;
import app.network.NetworkOperationHelper;
import app.search.listeners.AppHelpers;
import app.ui.ActionSheetBuilder;

import couponcode.ui.AppUtils;

import navigation.ActivityNavigator;

import app.util.HeaderUtils;
import app.theme.BackgroundTinter;

import app.myproducts.handlers.AddressesClickListener;
import app.myproducts.handlers.BackClickListener;
import app.myproducts.handlers.DeleteImageClickListener;
import app.myproducts.handlers.DeleteOrderConfirmListener;
import app.myproducts.handlers.DocumentActionClickListener;
import app.myproducts.handlers.DocumentRequest;
import app.myproducts.handlers.DocumentResponseListener;
import app.myproducts.handlers.DrawableLoadCallback;
import app.myproducts.handlers.EmptyCallback;
import app.myproducts.handlers.EmptyDialogListener;
import app.myproducts.handlers.FirstImageLoadCallback;
import app.myproducts.handlers.HelpsApiResponseListener;
import app.myproducts.handlers.ImageShareListener;
import app.myproducts.handlers.InternetCheckCallback;
import app.myproducts.handlers.InvoiceImageClickListener;
import app.myproducts.handlers.KeyboardModeClickListener;
import app.myproducts.handlers.LocateDealerClickListener2;
import app.myproducts.handlers.LongTimeoutRetryPolicy;
import app.myproducts.handlers.DismissCallback2;
import app.myproducts.handlers.NextStepRequest;
import app.myproducts.handlers.NextStepResponseListener;
import app.myproducts.handlers.PendingEditClickListener;
import app.myproducts.handlers.ProductDetailsRequest;
import app.myproducts.handlers.SecondDrawableLoadCallback;
import app.myproducts.handlers.SecondImageLoadCallback;
import app.myproducts.handlers.SerialNoClickListener;
import app.myproducts.handlers.SoftInputModeClickListener;
import app.myproducts.handlers.Tab4ClickListener;
import app.myproducts.handlers.Tab5ClickListener;
import app.myproducts.handlers.Tab6ClickListener;
import app.myproducts.handlers.TabClickListener;
import app.myproducts.handlers.ThirdImageLoadCallback;
import app.myproducts.handlers.UploadOptionsListener;
import app.myproducts.handlers.WarrantyImageClickListener;
import app.myproducts.handlers.WarrantyImageLoadCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The progress, toast, logging and connectivity helpers used here (showProgressDialog, dismiss,
 * showToast, showCenteredToast, logDebug, isNetworkConnected, isNetworkConnectedCached) are not
 * defined in this class and come from BaseActivity or its ancestors; each showProgressDialog call
 * here is closed by dismiss in the matching response or error listener.
 */
public class MyProductDetails_New_Activity extends BaseActivity {

    /**
     * Static, so a value stays set for later instances of this activity; it is null until the
     * model picker result in onActivityResult assigns it, and updateOrderInfo sends it as the
     * model id.
     */
    public static String modelId;
    /**
     * Static like modelId; assigned from the address picker result in onActivityResult and sent by
     * updateOrderInfo as the address id, and null until then.
     */
    public static String addressId;
    public AppPreferences sessionManager;
    public LinearLayout historyLayout, actionLayout, offerLayout, infoLayout;
    public RecyclerView tabRecycler;
    public RecyclerView historyRecycler, purchaseRecycler, serviceRecycler;

    public ImageView custAddImage, iconAdd1Image, deleteImage1, dealerImage, purchaseImage, modelImage, otherImage1, otherImage2, otherImage3;
    public RelativeLayout iconAdd1;
    public RelativeLayout iconAdd2, iconAdd3;
    public ImageView warrantyImage, invoiceImage, productDocImage;
    /**
     * Filled from detail.additional_infos in the details response and handed to
     * setAdditionalInfoList; each entry keeps value as category, active as subCategory and the
     * attribute detail value as language.
     */
    public final ArrayList<SearchResult> additionalInfos = new ArrayList<>();
    /**
     * Filled from detail.user_services; its size becomes the count shown in the Services tab title
     * and its entries feed the service list whose taps start a next-step request.
     */
    public final ArrayList<SearchResult> serviceItems = new ArrayList<>();
    /**
     * Cleared at the start of every details response and refilled from detail.requests, so its
     * size in the History tab title always matches the latest load.
     */
    public final ArrayList<SearchResult> historyItems = new ArrayList<>();
    /**
     * Filled from purchased_warranties only when that array is not empty; its size is the count in
     * the Purchases tab title.
     */
    public final ArrayList<SearchResult> purchaseItems = new ArrayList<>();
    public RecyclerView additionalInfoRecycler;
    public AdditionalInfoAdapter additionalInfoAdapter2;
    public HelpAdapter helpAdapter;
    public RecyclerView helpRecycler;
    /**
     * Empty when the intent has no "no" extra; loadProductDetails replaces it with the server's
     * number and the dealer picker result can replace it again, and it is placed in the GraphQL
     * queries and the upload URL.
     */
    public String orderNo = "";
    /**
     * Document slot for the next picked file: 1 warranty, 2 invoice, 3 label, 4 to 6 the other
     * images; any other value makes onActivityResult skip the upload. ServerResponseListener reads
     * it again when the upload answers, so it has to keep the same value from picking to response.
     */
    public int uploadType = 0;
    public TextView productNameText, productNameText1;
    /**
     * Location id of the order's dealer from the details response or the dealer picker;
     * updateOrderInfo turns "0" into null so no dealer is sent, and it must be non-null when
     * updateOrderInfo runs.
     */
    public String locationId;
    public View addressView;
    public View dealerViewLayout;
    public String address1;
    public String contactName;
    public String fullAddress;
    public String pincodeId;
    /**
     * Created anew by each deleteProduct call and dismissed by that call's response listener.
     */
    public ProgressDialog progressDialog16;
    public TextView customerAddressView;
    public String dealerName;
    public String purchaseDate;
    public String consumerAddress;
    public String productName, productSku, categoryName, categoryId, brandName, brandId, productImageUrl;

    /**
     * Built once in onCreate by AuthHeaders from the session, starting from a "Bearer " prefix;
     * reused for the Authorization header of the delete, details and update requests and placed in
     * the upload URL.
     */
    public String accessToken;
    /**
     * Server id of the order from the details response; fetchOrderDetailsRequest needs it, which
     * is why that request is only sent after the details are parsed.
     */
    public String orderId;
    /**
     * Status of the loaded order; "Pending" leaves the detail fields editable, and any other value
     * locks them and hides the edit icons.
     */
    public String orderStatus;
    public LinearLayout addressLayout;
    public View modelView;
    public View purchaseView;
    public View serialNoView;
    public TextView purchaseDateView;
    public TextView dealerView;
    public TextView modelNoView;
    public EditText serialNoField;
    public String serialNumber;
    public LinearLayout modelNoLayout;
    public LinearLayout serialNoLayout;
    public LinearLayout purchaseDateLayout;
    public LinearLayout dealerLayout, myProductsLayout, purchaseLayout;

    public TextView updateSrNoView;
    public ErrorLogger errorHandler;
    public LinearLayout headerColorLayout;
    public String pincode;
    public int requestGuard;
    public TextView headerText;
    public LinearLayout headerBackLayout;
    public ImageView backArrow;
    public LinearLayout activateWarrantyLayout;
    public NetworkDialog networkHelper;
    /**
     * One bar per document slot, numbered like uploadType; ServerResponseListener shows the
     * matching bar and hides the image view before loading the uploaded file.
     */
    public ProgressBar progressBar1, progressBar2, progressBar3, progressBar4, progressBar5, progressBar6;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product_new_details);
        sessionManager = new AppPreferences(this);
        // The user id taken from the session goes into every GraphQL query and the upload URL.
        userId = sessionManager.getId();
        pincode = sessionManager.getPincode();
        errorHandler = new ErrorLogger(this, sessionManager);

        // The token is built once here, so a token renewed in the session later is not seen by
        // this instance.
        accessToken = AuthHeaders.withAccessToken(sessionManager, new StringBuilder("Bearer "));
        // The intent must carry extras: "no" and "product_id" are read from them, and "url" is
        // read from the intent.
        final Bundle extras = getIntent().getExtras();

        productUrl = getIntent().getStringExtra("url");
        getIntent().getStringExtra("title");

        logDebug("responseStsr", productUrl);

        // With no "no" extra the order number stays empty and the query relies on the url value to
        // find the order.
        if (extras.getString("no") != null) {
            orderNo = extras.getString("no");

            Log.d("order_no__", orderNo);

        } else {
            orderNo = "";
        }
        final String productId = extras.getString("product_id");
        // The retry action of the offline dialog loads the details and closes the dialog only when
        // the network is back; while still offline it just shows a toast and the dialog stays
        // open.
        networkHelper = new NetworkDialog(this, progressDialog16, () -> {
            if (isNetworkConnected()) {
                loadProductDetails();
                networkHelper.dialog.dismiss();
            } else {
                showCenteredToast(MyProductDetails_New_Activity.this, getString(R.string.Internetcheck));
            }
        });
        // The documents query goes out only when the cached connectivity state says online;
        // otherwise just a centered toast is shown.
        if (isNetworkConnectedCached()) {
            try {
                if (isNetworkConnectedCached()) {

                    // The shared localization arguments from GraphqlQueryBuilder are spliced into
                    // the query as raw text after the order arguments.
                    final String localizationParams = GraphqlQueryBuilder.localizationParams;
                    // Both values are escaped because they sit between double quotes in the query,
                    // so a quote or backslash inside them cannot end the string literal early; a
                    // null url becomes the text "null" when concatenated.
                    final String orderNoValue = escapeGraphqlString(orderNo);
                    final String productUrlValue = escapeGraphqlString(productUrl);
                    logDebug("viewdoc", "query { orderNew(user: " + userId + " no:\"" + orderNoValue + "\" url:\"" + productUrlValue + "\" " + localizationParams + ") " +
                            "{ data { id no documents { name type cover } } } }");

                    // Asks orderNew for the order's id, number and its documents with name, type
                    // and cover.
                    String query = "query { orderNew(user: " + userId + " url:\"" + productUrlValue + "\"  no:\"" + orderNoValue + "\" " + localizationParams + ") " +
                            "{ data { id no documents { name type cover } } } }";

                    // Encoded as UTF-8 form data so the whole query can travel as one GET
                    // parameter; spaces become "+" and double quotes become "%22".
                    String urlEn = URLEncoder.encode(query, "UTF-8");
                    String documentUrl = "https://www.acme.example/acme-integration-api-center/graphql?query=" + urlEn;
                    // Response and error handling of the documents query are done by the listener
                    // objects built with this activity.
                    DocumentRequest documentRequest = new DocumentRequest(MyProductDetails_New_Activity.this, documentUrl, new DocumentResponseListener(this), new InternetCheckCallback(this));

                    RequestQueueFactory.newRequestQueue(MyProductDetails_New_Activity.this).add(documentRequest);
                } else {
                    showToast(MyProductDetails_New_Activity.this, getString(R.string.Internetcheck));
                }
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorHandler.logError(e, userId, "AcitivateProductUploadDocuments.java", "onCreate");
                } catch (final UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            showCenteredToast(MyProductDetails_New_Activity.this, getString(R.string.Internetcheck));
        }


        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav_view);


        custAddImage = findViewById(R.id.imgCustaddMPD);
        iconAdd1Image = findViewById(R.id.deleteImgMyprdImage);
        deleteImage1 = findViewById(R.id.deleteImgMyprdImage1);
        dealerImage = findViewById(R.id.imgdealerMPD);
        purchaseImage = findViewById(R.id.imgpurchaseMPD);
        modelImage = findViewById(R.id.imgModelMPD);
        customerAddressView = findViewById(R.id.customeraddMyprdDetail);
        dealerView = findViewById(R.id.dealeraddMyPrdDetail);
        purchaseDateView = findViewById(R.id.purchasedateMyprdDetail);
        modelNoView = findViewById(R.id.modelNo_myprddetail);
        serialNoField = findViewById(R.id.SRNoMyprdDetail_Et);

        // The cursor stays hidden until the details response finds a pending order and turns it
        // on.
        serialNoField.setCursorVisible(false);

        addressLayout = findViewById(R.id.LLaddress_Myprddetail);
        modelNoLayout = findViewById(R.id.LLmodelNo_Myprddetail);
        serialNoLayout = findViewById(R.id.LLserailNo_Myprddetail);
        purchaseDateLayout = findViewById(R.id.LLpurchaseDate_Myprddetail);
        dealerLayout = findViewById(R.id.LLdealer_Myprddetail);
        infoLayout = findViewById(R.id.LL_infoMyprdDetail);
        historyRecycler=findViewById(R.id.rv_history);
        purchaseRecycler=findViewById(R.id.rv_Purchase);
        historyLayout = findViewById(R.id.LL_historyMyprdDetail);
        actionLayout = findViewById(R.id.LL_actionMyprdDetail);
        offerLayout = findViewById(R.id.LL_offerMyprdDetail);

        // The info section is the one visible when the screen opens.
        infoLayout.setVisibility(View.VISIBLE);

        serviceRecycler = findViewById(R.id.rv_service);
        LinearLayout documentLayout = findViewById(R.id.documentLayoutDetails);
        headerBackLayout = findViewById(R.id.headerbackImg);
        backArrow = findViewById(R.id.backarrowCom);
        headerText = findViewById(R.id.header_tv);
        updateSrNoView = findViewById(R.id.TV_updateSRNoMyprdDetail);
        LinearLayout headerText1 = findViewById(R.id.LL_header_tv);
        headerText1.setVisibility(View.VISIBLE);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerText.setText(R.string.productDetail);
        productImage = findViewById(R.id.imageProductDetails);
        productImage1 = findViewById(R.id.imageProductDetails1);
        productNameText = findViewById(R.id.productNamePDetails);
        productNameText1 = findViewById(R.id.productNamePDetails1);
        productNoText = findViewById(R.id.productNo);
        productNoText1 = findViewById(R.id.productNo1);
        addressView = findViewById(R.id.addressview);
        dealerViewLayout = findViewById(R.id.dealerview);
        purchaseView = findViewById(R.id.purchaseview);
        serialNoView = findViewById(R.id.serialnoview);
        modelView = findViewById(R.id.modelview);
        headerColorLayout = findViewById(R.id.cardHeaderMyPrdDetailsColorLL);
        additionalInfoRecycler = findViewById(R.id.rv_additional_info);
        LinearLayout additionalInfoLayout = findViewById(R.id.LL_additional_info);
        NestedScrollView nestedScrollView = findViewById(R.id.nested);
        helpRecycler = findViewById(R.id.rv_helpsListPrdDetails);
        warrantyImage = findViewById(R.id.warrantyImgdoc1);
        invoiceImage = findViewById(R.id.invoiceImgDoc2);
        productDocImage = findViewById(R.id.productImgDoc3);
        otherImage1 = findViewById(R.id.otherImg1);
        otherImage2 = findViewById(R.id.otherImg2);
        otherImage3 = findViewById(R.id.otherImg3);
        progressBar1 = findViewById(R.id.pgDp1);
        progressBar2 = findViewById(R.id.pgDp2);
        progressBar3 = findViewById(R.id.pgDp3);
        progressBar4 = findViewById(R.id.pgDp4);
        progressBar5 = findViewById(R.id.pgDp5);
        progressBar6 = findViewById(R.id.pgDp6);
        iconAdd1 = findViewById(R.id.iconAdd1);
        iconAdd2 = findViewById(R.id.iconAdd2);
        iconAdd3 = findViewById(R.id.iconAdd3);
        activateWarrantyLayout = findViewById(R.id.ActivateWarrantyId);
        tabRecycler = findViewById(R.id.tab_recyler);
        headerBgLayout = findViewById(R.id.headerBg_);
        mainLayout = findViewById(R.id.myPrdDetsMain);
        myProductsLayout=findViewById(R.id.LL_MyProducts);
        purchaseLayout= findViewById(R.id.LL_Purchase);
        // Button, background, header and back-arrow colors all come from values stored in the
        // session.
        setOrangeButtonColor(this, activateWarrantyLayout, sessionManager.getButtonColor());
        AppUtils.applyBackgroundColor(sessionManager, mainLayout);
        BackgroundTinter.tint(sessionManager, headerBgLayout);
        AppHelpers.applyColorFilter(sessionManager, backArrow);
        // Color.parseColor throws IllegalArgumentException if the stored header color is not a
        // valid color string such as "#RRGGBB".
        headerText.setTextColor(Color.parseColor(sessionManager.getHeaderTv()));
        applyStatusBarColor();
        // Each listener object receives this activity so it can call back into its public methods
        // and fields.
        serialNoField.setOnClickListener(new SerialNoClickListener(this));
        updateSrNoView.setOnClickListener(new NewProductDetailsRetryListener(this));
        serialNoLayout.setOnClickListener(new KeyboardModeClickListener(this));
        // The delete icon and the second delete image share the same listener type, so both
        // trigger the same action.
        iconAdd1Image.setOnClickListener(new DeleteImageClickListener(this));
        deleteImage1.setOnClickListener(new DeleteImageClickListener(this));
        warrantyImage.setOnClickListener(new WarrantyImageClickListener(this));
        invoiceImage.setOnClickListener(new InvoiceImageClickListener(this));
        productDocImage.setOnClickListener(new DocumentActionClickListener(this));
        otherImage1.setOnClickListener(new Tab4ClickListener(this));
        otherImage2.setOnClickListener(new Tab5ClickListener(this));
        otherImage3.setOnClickListener(new Tab6ClickListener(this));
        modelNoLayout.setOnClickListener(new PendingEditClickListener(this));
        // A view holds only one click listener, so this SoftInputModeClickListener replaces the
        // KeyboardModeClickListener set on serialNoLayout above.
        serialNoLayout.setOnClickListener(new SoftInputModeClickListener(this));
        dealerLayout.setOnClickListener(new LocateDealerClickListener2(this));
        addressLayout.setOnClickListener(new AddressesClickListener(this));
        purchaseDateLayout.setOnClickListener(new NewProductDetailsDatePickerListener(this));
        activateWarrantyLayout.setOnClickListener(new NewProductDetailsActivateWarrantyListener(this));
        headerBackLayout.setOnClickListener(new BackClickListener(this));

        // Details are loaded now when online; otherwise the offline dialog is shown and its retry
        // action loads them later.
        if (isNetworkConnected()) {
            loadProductDetails();
        } else {
            networkHelper.showInternetDialog();
        }
        // Entries appear in the upload action sheet in this order; onCreate adds them, and a new
        // instance starts with empty lists.
        uploadOptions.add("Upload Image");
        uploadOptions.add("View Image");

        // Options shown by showImageOptionsDialog, in this order.
        imageOptions.add("View Image");
        imageOptions.add("Download");
        imageOptions.add("Share Image");
        MainActivity mainActivity = new MainActivity();
        MainActivity.currentTab = -1;

        String resultRefteshState = DigitalProductOrdersFragment.resultRefreshState;

        // Created after loadProductDetails has been started, which works because the details
        // response is delivered after onCreate returns when Volley posts responses to the main
        // thread, as it does by default; setTabCounts attaches this adapter.
        additionalInfoAdapter = new TabAdapter(tabItems, this, new TabClickListener(this), "MyproductDetailFragment");

    }

    /**
     * Holds the five tab entries that setTabCounts rebuilds after each details response; empty
     * until then.
     */
    public final ArrayList<SearchResult> tabItems = new ArrayList<>();

    private static String escapeGraphqlString(final String value) {
        if (value == null) {
            return null;
        }
        // The input length is only the starting capacity; the builder grows when escapes add
        // characters.
        final StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            final char c = value.charAt(i);
            if (c == '\\' || c == '"') {
                builder.append('\\').append(c);
            } else if (c == '\n') {
                builder.append("\\n");
            } else if (c == '\r') {
                builder.append("\\r");
            } else if (c == '\t') {
                builder.append("\\t");
            } else if (c < 0x20) {
                builder.append(String.format("\\u%04x", (int) c));
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * 0 when a service tap may start a request; a tap sets it to 1 and a handler resets it to 0
     * after 1500 ms, and onStop also resets it so the guard cannot stay set after leaving the
     * screen.
     */
    public int serviceClickGuard = 0;

    public final ArrayList<String> uploadOptions = new ArrayList<>();
    /**
     * Starts as the intent's "url" extra and is replaced by detail.url_param after each details
     * response.
     */
    public String productUrl = null;
    public RequestTypeAdapter listAdapter;
    public final ArrayList<String> helpItems = new ArrayList<>();
    public final ArrayList<SearchResult> extraItems = new ArrayList<>();
    public int pickerYear;
    public int pickerMonth;
    /**
     * Set to 1 once every checked permission is granted; nothing in this class sets it back to 0.
     */
    public int permissionGranted = 0;
    public int pickerDay = 0;

    /**
     * Paths read by shareContent; only the first entry and the extensions of the entries matter
     * there.
     */
    public final ArrayList<String> sharePaths = new ArrayList<>();
    public final ArrayList<String> imageOptions = new ArrayList<>();
    public String lastImageUrl;
    public String documentExtension, productId;
    /**
     * Server paths of the three other images, stored by ServerResponseListener after an upload
     * succeeds.
     */
    public String otherImageUrl1, otherImageUrl2, otherImageUrl3;
    public String invoiceImageUrl, warrantyImageUrl, labelImageUrl;
    public TextView productNoText;
    public TextView productNoText1;
    public LinearLayout headerBgLayout;
    public RelativeLayout mainLayout;
    public ImageView productImage, productImage1;

    public String userId;

    /**
     * super is not called, so a back press never simply pops this activity; it always navigates
     * home.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // With AppConfig.backFlag equal to "1" the registration screens are finished around the
        // navigation home; with any other value the flag is forced to "0" and only the navigation
        // happens.
        if (AppConfig.backFlag.equals("1")) {

            finishRelatedActivities();
            ActivityNavigator.goHome(MyProductDetails_New_Activity.this);
            finishRelatedActivities();
        } else {
            AppConfig.backFlag = "0";
            ActivityNavigator.goHome(MyProductDetails_New_Activity.this);

        }
    }

    /**
     * Sets the home and order-list refresh markers, then finishes each registration screen through
     * its static reference and finally this activity; a screen whose reference is null throws
     * inside its own try, so only that screen is skipped.
     */
    public void finishRelatedActivities() {
        try {

            // These static markers on HomeFragment and DigitalProductOrdersFragment are set before
            // any finish call, so they are in place even if a later finish fails.
            HomeFragment.pendingLoads = 1;
            DigitalProductOrdersFragment.resumeRefreshState = "refresh";
            SelectBrandsActivity.instance.finish();
            try {
                SelectProductActivity.current.finish();
            } catch (Exception ignored) {

            }
            try {
                SelectModelNo.current.finish();
            } catch (Exception ignored) {

            }
            try {
                ConsumerAddressActivity.instance.finish();
            } catch (Exception ignored) {

            }
            try {
                SearchDealer_Activity.instance.finish();
            } catch (Exception ignored) {

            }
            try {
                LocateDealerActivity.instance.finish();
            } catch (Exception ignored) {

            }
            try {
                purchase_info_Ac.instance.finish();
            } catch (Exception ignored) {

            }
            try {
                AdditionalInfoNewActivity.instance.finish();
            } catch (Exception ignored) {

            }
            try {
                AdditionalInfoNewNextActivity.instance.finish();
            } catch (Exception ignored) {

            }
            // finish on this activity comes last, after the other screens.
            finish();
        } catch (Exception e) {

            e.printStackTrace();
        }


    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum is 0 only
     * when all are granted; camera is checked twice, so a denied camera alone gives -1 + -1 + 0 +
     * 0 = -2.
     */
    public void requestPermissions() {
        int state = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int state2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int state3 = ContextCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int state4 = ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_EXTERNAL_STORAGE);

        // The empty branch falls through to the request below; only the all-granted case records
        // the flag and returns.
        if (state + state2 + state3 + state4 != 0) {

        } else {
            permissionGranted = 1;
            return;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
            || ActivityCompat.shouldShowRequestPermissionRationale(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            || ActivityCompat.shouldShowRequestPermissionRationale(this,
            Manifest.permission.READ_EXTERNAL_STORAGE)) {
            final String[] permissions1 =
                {android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            // When a rationale is due, the three permissions are requested at once with request
            // code 121, which onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(this, permissions1, 121);

            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("Camera, Read and Write External Storage permissions are required to do the task.");
            alertDialog.setTitle("Please grant those permissions");
            alertDialog.setPositiveButton("OK", (dialog, which) -> {
                String[] permissions =
                    {android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};

                ActivityCompat.requestPermissions(MyProductDetails_New_Activity.this,
                        permissions, 121);
            });
            alertDialog.create();
        } else {
            final String[] permissions =
                {android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};

            // Without a rationale the same three permissions are requested directly under code
            // 121.
            ActivityCompat.requestPermissions(this, permissions, 121);
        }
    }

    /**
     * Only request code 121 is handled; results for any other code are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
        int[] grantResults) {

        switch (requestCode) {
            case 121: {
                logDebug("grantResults1 ", String.valueOf(grantResults.length));
                // An interrupted request delivers no results
                if (grantResults.length < 3) {
                    return;
                }
                logDebug("grantResults2 ", String.valueOf(grantResults[0]));
                logDebug("grantResults3 ", String.valueOf(grantResults[1]));
                logDebug("grantResults4 ", String.valueOf(grantResults[2]));

                // Results follow the order of the requested array, camera, write storage, read
                // storage; all three must be granted, e.g. results {0, 0, -1} leave
                // permissionGranted unchanged.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = 1;
                }

                return;
            }
        }

    }

    /**
     * Sends the given URL as an authorized GET with a loading dialog shown; when data.deleteOrder
     * has status "200" it sets the refresh markers, goes home and finishes the registration
     * screens and this activity. The server message is shown as a toast whenever the body has no
     * "errors" array.
     */
    public void deleteProduct(final String url) {

        progressDialog16 = new ProgressDialog(MyProductDetails_New_Activity.this);
        progressDialog16.setMessage("loading...");
        progressDialog16.show();

        final StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                progressDialog16.dismiss();

                logDebug("deteletProductApi", response);

                String result;
                final String message;

                try {
                    // The delete flag is set before the body is parsed, so it is "1" even when the
                    // response turns out to be an error.
                    AppConfig.deleteFlag = "1";
                    final JSONObject responseObj = new JSONObject(response);

                    // A body that carries an "errors" array shows a generic server error toast
                    // instead of the message.
                    if (responseObj.optJSONArray("errors") == null) {

                        final JSONObject jsondata = responseObj.getJSONObject("data");

                        final JSONObject object = jsondata.getJSONObject("deleteOrder");

                        message = object.optString("message");

                        result = object.optString("status");

                        // The status is compared as the string "200", so a numeric 200 in the JSON
                        // also matches because optString converts it.
                        if (result.equals("200")) {
                            AppConfig.deleteFlag = "1";
                            HomeFragment.pendingLoads = 1;
                            DigitalProductOrdersFragment.resumeRefreshState = "refresh";


                            if (AppConfig.deleteFlag.equals("1")) {


                                HomeFragment.pendingLoads = 1;
                                ActivityNavigator.goHome(MyProductDetails_New_Activity.this);
                                RequestResistration.refreshState = "refresh";
                                finishRelatedActivities();
                            }  else {
                                ActivityNavigator.goHome(MyProductDetails_New_Activity.this);
                            }

                        }
                        // The toast is shown for every status once data.deleteOrder was read,
                        // after any navigation home.
                        showToast(MyProductDetails_New_Activity.this, message);

                    } else {
                        showToast(getApplicationContext(), "Internal server error");
                    }
                } catch (final JSONException e) {
                    try {
                        errorHandler.logError(e, userId, "MyProductDetailsFragment.java", "deteletProductApi");
                    } catch (final UnsupportedEncodingException ex) {
                        e.printStackTrace();
                    }
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            // Failures only produce a message when the cached state says offline.
            @Override
            public void onErrorResponse(VolleyError error) {

                if (!isNetworkConnectedCached()) {
                    showToast(MyProductDetails_New_Activity.this, getString(R.string.Internetcheck));
                }
            }
        }) {
            // Adds the Authorization header built from accessToken by HeaderUtils; the details and
            // update requests build their headers the same way.
            @Override
            public Map<String, String> getHeaders() {

                final Map<String, String> headers = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), accessToken, "", headers, "Authorization");

                return headers;
            }
        };

        RequestQueueFactory.newRequestQueue(MyProductDetails_New_Activity.this).add(stringRequest);
    }


    /**
     * Opens an action sheet over uploadOptions with colorPrimary for title, items and cancel; the
     * tapped item goes to UploadOptionsListener.
     */
    public void showUploadOptionsDialog() {

        new ActionSheetBuilder(MyProductDetails_New_Activity.this, uploadOptions).init()
            .setTheme().setTitleColor(getResources().getColor(R.color.colorPrimary))
            .setItemColor(getResources().getColor(R.color.colorPrimary))
            .setCancelColor(getResources().getColor(R.color.colorPrimary))
            .setOnItemClickListener(new UploadOptionsListener(this));

    }


    /**
     * Looks through sharePaths for an entry whose extension contains jpg, jpeg or png; when one is
     * found the list's first path is stored in shareImageUrl and ShareImageTask downloads and
     * shares it with the promo text. A null first entry instead sends a chooser with the text and
     * shareImageUrl as stream.
     */
    public void shareContent() {
        final Intent share = new Intent();
        final ArrayList<String> imgPaths = sharePaths;

        try {
            boolean shareImg = false;

            // An empty sharePaths makes get(0) throw, which the outer catch swallows, so nothing
            // is shared.
            if (imgPaths.get(0) != null && imgPaths.size() >= 0) {

                try {
                    for (int i = 0; i < imgPaths.size(); i++) {
                        String ext = "";

                        // The extension is everything from the last dot, and the match is
                        // case-sensitive: "photo.JPG" gives ".JPG" and is not matched, while
                        // "a.jpg?x=1" gives ".jpg?x=1" and is.
                        if (imgPaths.get(i).contains(".")) {

                            ext = imgPaths.get(i)
                                .substring(imgPaths.get(i).lastIndexOf("."));
                        }
                        if (ext.contains("jpg") || ext.contains("jpeg") || ext.contains("png")) {
                            shareImageUrl = imgPaths.get(0);
                            shareImg = true;
                            break;
                        }

                    }

                    // When no entry matched, the method returns without sharing anything.
                    if (shareImg) {
                        new ShareImageTask().execute("Shared via Acme app\nhttps://www.acme.example/consumer-app");
                    }
                    return;
                } catch (final Exception e) {
                    e.printStackTrace();
                }

            } else {

                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "Shared via Acme app\nhttps://www.acme.example/consumer-app");

                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, shareImageUrl);
                startActivity(Intent.createChooser(share, "Share with"));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public String shareImageUrl;

    /**
     * Downloads shareImageUrl and decodes it on a background thread, then on the main thread
     * stores the bitmap in MediaStore and opens a share chooser with the image and message,
     * falling back to a text share when no image was stored.
     */
    public final class ShareImageTask extends AsyncTask<String, Void, Bitmap> {

        public String message;
        public boolean isOnlyText = false;

        @Override
        protected Bitmap doInBackground(final String...message) {
            Bitmap bitmap = null;
            try {
                // The message is kept in a field so onPostExecute can put it in the share intent.
                this.message = message[0];
                // Download and decode the shared image
                final URL url = new URL(shareImageUrl);
                final HttpURLConnection connection =
                    (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // decodeStream returns null when the body is not a decodable image, and any
                // network exception is caught, so onPostExecute receives null in both cases.
                bitmap = BitmapFactory.decodeStream(connection.getInputStream());

            } catch (final Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(final Bitmap result) {
            super.onPostExecute(result);
            final Context context = MyProductDetails_New_Activity.this;
            String url = "";
            // insertImage returns the new content URI as a string, or null when the insert fails.
            if (result != null) {
                try {
                    final String shareUrl = addressId;

                    int count = 0;
                    final ArrayList<Object> messages = new ArrayList<>();

                    if (count > 0) {
                        count = messages.size();

                    } else {
                        isOnlyText = true;
                    }

                    url = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        result, "inGroups Image", "description");
                } catch (final Exception e) {
                    e.printStackTrace();
                    url = "";
                }
            }
            final Intent share = new Intent();
            // isOnlyText becomes true only after a bitmap was decoded, because the count check
            // just above always takes its else branch; so this branch means an image was stored
            // and gets shared as a stream, with the message as text when it is not empty.
            if ((url != null) && !"".equals(url) && isOnlyText) {

                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));

                share.setType("image/*");
                if ((message != null) && !"".equals(message)) {
                    share.putExtra(Intent.EXTRA_TEXT, message);
                }
            } else {
                // Text-only fallback: with an empty or null message nothing is shared and the
                // method returns.
                share.setAction(Intent.ACTION_SEND);
                share.setType("text/plain");
                if ((message != null) && !"".equals(message)) {
                    share.putExtra(Intent.EXTRA_TEXT, message);
                    share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.sharedFrom));
                } else {
                    return;
                }
            }
            // The activity context is used, so the chooser opens from this screen.
            context.startActivity(Intent.createChooser(share, "Share with"));
        }
    }


    /**
     * Loads the label document into productDocImage with Glide, showing the placeholder while
     * loading and on error; SecondImageLoadCallback is the request listener told when loading
     * finishes or fails.
     */
    public void loadProductImage(final String imagePath) {

        final RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(imagePath);
        requestBuilder.listener(new SecondImageLoadCallback(this));
        requestBuilder.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(productDocImage);

    }

    /**
     * Same loading pattern for the invoice slot: invoiceImage with FirstImageLoadCallback as
     * listener.
     */
    public void loadInvoiceImage(final String invoiceImagePath) {

        final RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(invoiceImagePath);
        requestBuilder.listener(new FirstImageLoadCallback(this));
        requestBuilder.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(invoiceImage);

    }

    /**
     * Same loading pattern for the warranty slot: warrantyImage with WarrantyImageLoadCallback as
     * listener.
     */
    public void loadWarrantyImage(final String warrantyImagePath) {

        final RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(warrantyImagePath);
        requestBuilder.listener(new WarrantyImageLoadCallback(this));
        requestBuilder.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(warrantyImage);

    }

    /**
     * Same loading pattern for the first other image, with ThirdImageLoadCallback as listener.
     */
    public void loadOtherImage1(final String label1ImagePath) {

        final RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(label1ImagePath);
        requestBuilder.listener(new ThirdImageLoadCallback(this));
        requestBuilder.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(otherImage1);
    }

    /**
     * Same loading pattern for the second other image, with DrawableLoadCallback as listener.
     */
    public void loadOtherImage2(final String label2ImagePath) {

        final RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(label2ImagePath);
        requestBuilder.listener(new DrawableLoadCallback(this));
        requestBuilder.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(otherImage2);
    }

    /**
     * Same loading pattern for the third other image, with SecondDrawableLoadCallback as listener.
     */
    public void loadOtherImage3(final String label3ImagePath) {

        final RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(label3ImagePath);
        requestBuilder.listener(new SecondDrawableLoadCallback(this));
        requestBuilder.placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(otherImage3);
    }


    /**
     * On API levels 23 to 28 without storage permission, this only requests permissions and does
     * not download; the user has to trigger it again. Otherwise the download is queued directly.
     */
    public void downloadDocument(final String imagePath, final String filename) {
        logDebug("fodtypedcjcv ", filename);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();

        } else {
            final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imagePath));
            request.setDescription("your document downloaded  successfully");
            request.setTitle(filename);
            request.setMimeType("Acme");
            request.setVisibleInDownloadsUi(true);
            // The MIME type comes from the URL's extension, e.g. a path ending in ".pdf" gives
            // "application/pdf"; an unknown extension gives null.
            request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension((MimeTypeMap.getFileExtensionFromUrl(imagePath))));
            request.setDestinationInExternalFilesDir(this, "/File", filename);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
            final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            request.allowScanningByMediaScanner();
            // The download may use either Wi-Fi or mobile data.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            // requireNonNull throws NullPointerException if the download service cannot be
            // obtained.
            Objects.requireNonNull(manager).enqueue(request);

            String msg = "Your document has been saved in download folder !";
            // Only a filename that is exactly ".pdf" opens the viewer; "invoice.pdf" does not
            // match and just gets the saved-to-downloads toast.
            if (filename.equals(".pdf")) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(imagePath), "application/pdf");
                // FLAG_ACTIVITY_CLEAR_TOP is set on the viewer intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(intent);
                    return;
                } catch (final ActivityNotFoundException e) {
                    msg = "No Application available to view pdf";
                }
            }

            showToast(this, msg);
        }


    }

    /**
     * Shows the progress dialog, hides the products layout, clears the editable fields and sends
     * the order query built by GraphqlQueryBuilder with the bearer header. The response handler
     * fills all fields, lists and tab titles and, after a full parse, chains
     * fetchOrderDetailsRequest.
     */
    public void loadProductDetails() {

        showProgressDialog(this);
        myProductsLayout.setVisibility(View.GONE);
        String url = null;
        try {

            url = GraphqlQueryBuilder.buildOrderUrl(null, 0, userId, orderNo, "MyProductDetails", null, productUrl);
            // Clearing the fields here matters because the response appends to customerAddressView
            // instead of setting it.
            modelNoView.setText("");
            serialNoField.setCursorVisible(false);
            serialNoField.getText().clear();
            purchaseDateView.setText("");
            dealerView.setText("");
            customerAddressView.setText("");

        } catch (Exception e1) {
            e1.printStackTrace();
            try {
                errorHandler.logError(e1, userId, "MyProductDetailsFragmentNew.java", "orderProductDetailsApi");
            } catch (final UnsupportedEncodingException ignored) {
                e1.printStackTrace();
            }
        }

        final StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                logDebug("orderdbbbbataresponce", response);
                historyItems.clear();
                // The dialog is dismissed before parsing, so it closes even when the body fails to
                // parse.
                dismiss();


                try {
                    final JSONObject responseObj = new JSONObject(response);

                    // The layout becomes visible as soon as the body parses as JSON, so a
                    // JSONException further down leaves the fields filled up to that point on
                    // screen.
                    myProductsLayout.setVisibility(View.VISIBLE);

                    final JSONObject jsonData = responseObj.getJSONObject("data");
                    final JSONObject jsonOrderNew = jsonData.getJSONObject("orderNew");
                    final JSONArray jsonDataArray = jsonOrderNew.getJSONArray("data");
                    // Only the first order in data is used; an empty array throws JSONException,
                    // which is logged, and the cleared fields stay empty.
                    JSONObject jsonObj = jsonDataArray.getJSONObject(0);

                    orderStatus = jsonObj.optString("status");

                    Log.d("status__", orderStatus);
                    orderId = jsonObj.optString("id");

                    orderNo = jsonObj.optString("no");
                    purchaseDate = jsonObj.optString("purchase_date");
                    // Keeps the part before the first space, so a date with a time part shows only
                    // the date; a value without spaces is shown whole.
                    final String purchaseDateStr[] = purchaseDate.split(" ");
                    purchaseDateView.setText(purchaseDateStr[0]);
                    final String serialNo = jsonObj.optString("serial_no");
                    // org.json's optString returns the text "null" for a JSON null, which is why
                    // the check compares against that string.
                    if (serialNo.equals("null")) {
                        serialNoField.setText("");
                    } else {
                        serialNoField.setText(serialNo);
                        serialNoField.setCursorVisible(false);
                    }
                    productNoText.setText(orderNo);
                    productNoText1.setText(orderNo);
                    // location and its nested dealer, address, area, pincode, city, state and
                    // country are all read with getJSONObject, so any missing or null level throws
                    // and stops the rest of the parsing.
                    JSONObject dealerInfo = jsonObj.getJSONObject("location");
                    String dealerName1 = dealerInfo.optString("name");

                    locationId = dealerInfo.optString("id");
                    Log.d("dealeLocation_id", locationId);

                    final JSONObject dealerInfo1 = dealerInfo.getJSONObject("dealer");
                    final String dealerName2 = dealerInfo1.optString("name");
                    JSONObject dealerInfo2 = dealerInfo.getJSONObject("address");
                    String dealerAddress1 = dealerInfo2.optString("address_1");
                    JSONObject dealerInfo3 = dealerInfo2.getJSONObject("area");
                    String area = dealerInfo3.optString("name");


                    JSONObject dealerInfo4 = dealerInfo2.getJSONObject("pincode");
                    String pincode = dealerInfo4.optString("pincode");
                    JSONObject dealerInfo5 = dealerInfo4.getJSONObject("city");
                    String city = dealerInfo5.optString("name");
                    JSONObject dealerInfo6 = dealerInfo5.getJSONObject("state");
                    String state = dealerInfo6.optString("name");
                    JSONObject dealerInfo7 = dealerInfo6.getJSONObject("country");
                    String country = dealerInfo7.optString("name");

                    // The dealer line joins the parts with commas, e.g. name N, address A, area R,
                    // city C, state S, pincode P, country K give "N,A, R,C,S,P,K".
                    if (dealerName2.equals("null")) {
                        dealerView.setText("");
                    } else {
                        String dealer = dealerName2 + "," + dealerAddress1 + ", " + area + "," + city + "," + state + "," + pincode + "," + country;
                        dealerView.setText(dealer);
                    }

                    final JSONObject jsonProduct = jsonObj.getJSONObject("detail");
                    final JSONArray jsonDetails = jsonProduct.getJSONArray("additional_infos");

                    // Info entries go into additionalInfos for setAdditionalInfoList; the service
                    // entries below go into serviceItems for setServiceList.
                    for (int i = 0; i < jsonDetails.length(); i++) {
                        SearchResult add = new SearchResult();
                        JSONObject jsondata = jsonDetails.getJSONObject(i);
                        String additionalValues = jsondata.optString("value");
                        String adid = jsondata.optString("active");
                        add.setCategory(additionalValues);
                        add.setSubCategory(adid);
                        JSONObject jsonattriuteDetail = jsondata.getJSONObject("warranty_attribute_detail");
                        String val = jsonattriuteDetail.optString("value");
                        add.setLanguage(val);
                        additionalInfos.add(add);
                    }
                    Log.d("listReqType___", String.valueOf(additionalInfos.size()));
                    setAdditionalInfoList(additionalInfos);

                    final JSONArray userService = jsonProduct.getJSONArray("user_services");
                    for (int i = 0; i < userService.length(); i++) {
                        // Services map name to state, description to phone, cover to country and
                        // url_param to reviewCount; setServiceList reads reviewCount as the code
                        // for the next-step request.
                        SearchResult searchResult = new SearchResult();
                        JSONObject jsonarrayService = userService.getJSONObject(i);
                        String serviceName = jsonarrayService.optString("name");
                        String serviceDescription = jsonarrayService.optString("description");
                        String serviceCover = jsonarrayService.optString("cover");
                        String serviceUrl = jsonarrayService.optString("url_param");
                        searchResult.setState(serviceName);
                        searchResult.setPhone(serviceDescription);
                        searchResult.setCountry(serviceCover);
                        searchResult.setReviewCount(serviceUrl);
                        serviceItems.add(searchResult);
                    }


                    Log.d("listReqType___", String.valueOf(additionalInfos.size()));

                    setServiceList(serviceItems);


                    String sku = jsonProduct.optString("sku");
                    // A stored "41AB82" becomes "#41AB82"; an empty color gives "#", which
                    // Color.parseColor rejects with IllegalArgumentException.
                    String color = "#" + jsonProduct.optString("color");
                    Log.d("colorprddd_", color);
                    headerColorLayout.setBackgroundColor(Color.parseColor(color));
                    // Alpha 40 out of 255 leaves the header tint at about 16 percent opacity.
                    headerColorLayout.getBackground().setAlpha(40);

                    // From here productUrl holds the detail's url_param, which later reloads and
                    // queries use.
                    productUrl = jsonProduct.optString("url_param");
                    modelNoView.setText(sku);
                    final JSONObject brandObject = jsonProduct.getJSONObject("brand");
                    brandName = brandObject.optString("name");
                    brandId = brandObject.optString("id");
                    final JSONObject categoryObject = jsonProduct.getJSONObject("brand_category");
                    categoryId = categoryObject.optString("id");
                    categoryName = categoryObject.optString("name");
                    String brandImage = categoryObject.optString("cover");

                    final JSONObject productObject = jsonProduct.getJSONObject("product");
                    final String productId = productObject.optString("id");
                    productName = productObject.optString("name");

                    productImageUrl = productObject.optString("cover");
                    productSku = productObject.optString("sku");

                    String warrantyleft = jsonObj.optString("warrantyleft");

                    logDebug("strwarnnty", warrantyleft);
                    final JSONArray requests = jsonProduct.getJSONArray("requests");

                    // History entries map id to code, no to duration, url_param to format, "type -
                    // name" of the problem to size, its cover to distance, remarks to weight,
                    // ticket_status to rating and the date part of created_at to color; e.g. type
                    // "Repair" and name "Noise" give "Repair - Noise".
                    for (int i = 0; i < requests.length(); i++) {

                        JSONObject jsondata = requests.getJSONObject(i);
                        SearchResult searchResult1 = new SearchResult();
                        searchResult1.code = jsondata.optString("id");
                        searchResult1.duration = jsondata.optString("no");
                        searchResult1.format = jsondata.optString("url_param");
                        Log.d("urlsparam",jsondata.optString("url_param"));

                        JSONObject jsonproblem = jsondata.getJSONObject("problem");
                        String value = jsonproblem.optString("type") + " - " + jsonproblem.optString("name");
                        searchResult1.size = value;
                        String cover = jsonproblem.optString("cover");
                        searchResult1.distance = cover;
                        String reamerks = jsondata.optString("remarks");
                        searchResult1.weight = reamerks;
                        String status = jsondata.optString("ticket_status");
                        searchResult1.rating = status;
                        String date = jsondata.optString("created_at");
                        String dateParts[] = date.split(" ");
                        String dates = dateParts[0];
                        searchResult1.color = dates;
                        historyItems.add(searchResult1);


                    }

                    setHistoryList(historyItems);
                    logDebug("historylist", String.valueOf(historyItems.size()));
                    JSONArray purchaseList = jsonObj.getJSONArray("purchased_warranties");
                    // With no purchases the purchase list is not set, so the recycler keeps
                    // whatever adapter it had before, if any.
                    if (purchaseList.length() > 0) {
                        for(int i=0;i<purchaseList.length();i++){
                            JSONObject jsonPurchase = purchaseList.optJSONObject(i);
                            SearchResult searchResult2 = new SearchResult();
                            searchResult2.code = jsonPurchase.optString("id");
                            searchResult2.startDate = jsonPurchase.optString("amount_display");
                            JSONObject productOrder = jsonPurchase.getJSONObject("product");
                            searchResult2.startTime = productOrder.optString("name");
                            searchResult2.endDate = productOrder.optString("cover");
                            JSONObject salesOrder = jsonPurchase.getJSONObject("salesOrder");
                            searchResult2.price = salesOrder.optString("order_no");
                            purchaseItems.add(searchResult2);

                        }
                        setPurchaseList(purchaseItems);
                    }



                    // The services count is the size of serviceItems, e.g. 2 services show
                    // "Services (2)".
                    setTabCounts(String.valueOf(historyItems.size()),String.valueOf(serviceItems.size()),String.valueOf(purchaseItems.size()));

                    // "null".equals is tested first so a null productSku cannot throw; without a
                    // product SKU the brand category cover and "brand category" are shown, e.g.
                    // brand "B" and category "C" give "B C", with the detail's sku as model
                    // number.
                    if ("null".equals(productSku) || productSku == null || productSku.equals("")) {
                        logDebug("dosafffg", brandImage);
                        Glide.with(MyProductDetails_New_Activity.this).load(brandImage).into(productImage);
                        productNameText.setText(brandName + " " + categoryName);
                        productNameText1.setText(brandName + " " + categoryName);
                        modelNoView.setText(sku);

                    } else {
                        // With a product SKU, that SKU is the model number and the product name
                        // and cover fill both header views.
                        modelNoView.setText(productSku);
                        try {
                            final String productName1 = productName;
                            productNameText.setText(productName1);
                            productNameText1.setText(productName1);
                            Glide.with(MyProductDetails_New_Activity.this).load(productImageUrl).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(productImage);
                            Glide.with(MyProductDetails_New_Activity.this).load(productImageUrl).placeholder(R.drawable.default_image_placeholder).error(R.drawable.default_image_placeholder).into(productImage1);
                        } catch (final Exception exception) {
                            try {
                                errorHandler.logError(exception, userId, "MyProductDetailsFragment.java", "orderProductDetailsApi");
                            } catch (final UnsupportedEncodingException ex) {
                                exception.printStackTrace();
                            }
                        }

                    }


                    logDebug("warranty_left", warrantyleft);
                    // optJSONObject returns null when transaction_address is missing or JSON null,
                    // which clears the address text instead of throwing.
                    final JSONObject addressObject = jsonObj.optJSONObject("transaction_address");

                    if (addressObject != null) {
                        fullAddress = addressObject.optString("full_address");
                        contactName = addressObject.optString("contact_name");
                        address1 = addressObject.optString("address_1");

                        try {
                            addressObject.optString("address_2");
                        } catch (Exception ex) {
                            try {
                                errorHandler.logError(ex, userId, "ProductInformationsView.java",
                                    "orderProductDetailsApi");
                            } catch (final UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        addressObject.optString("alias");
                        // Inside the address, area, pincode, city, state and country are required
                        // objects; a missing one throws and stops the parsing here.
                        final JSONObject areaObject = addressObject.getJSONObject("area");
                        final String areaName = areaObject.optString("name");
                        final String areaId = areaObject.optString("id");

                        final JSONObject pincodeObject = addressObject.getJSONObject("pincode");
                        // pincodeId is kept in a field for use outside this response handler.
                        pincodeId = pincodeObject.optString("id");
                        logDebug("pincodeIdss", pincodeId);
                        final String pincod = pincodeObject.optString("pincode");
                        final JSONObject cityObject = pincodeObject.getJSONObject("city");
                        final String cityName = cityObject.optString("name");
                        final JSONObject stateObject = cityObject.getJSONObject("state");
                        final String stateName = stateObject.optString("name");
                        final JSONObject countryObject = stateObject.getJSONObject("country");
                        final String countryName = countryObject.optString("name");


                        logDebug("cuujckdc", contactName + ", " + address1 + ", " +
                            areaName + "," + cityName + "," + stateName + "-" + pincod + ", " +
                            countryName);

                        // The view was cleared before the request, so the appends give "contact,
                        // full address", e.g. "C" and "F" give "C, F".
                        customerAddressView.append(contactName);
                        customerAddressView.append(", " + fullAddress);
                    } else {
                        customerAddressView.setText("");
                    }
                    // Any status other than "Pending" locks the screen: the row chevrons and edit
                    // icons are hidden, the name turns green (#41AB82), the rows get the
                    // bg_activate_prd background and the serial field cannot be focused or edited.
                    if (!orderStatus.equals("Pending")) {

                        modelView.setVisibility(View.GONE);
                        serialNoView.setVisibility(View.GONE);
                        purchaseView.setVisibility(View.GONE);
                        dealerViewLayout.setVisibility(View.GONE);
                        addressView.setVisibility(View.GONE);

                        modelImage.setVisibility(View.GONE);
                        purchaseImage.setVisibility(View.GONE);
                        custAddImage.setVisibility(View.GONE);
                        dealerImage.setVisibility(View.GONE);
                        productNameText.setTextColor(Color.parseColor("#41AB82"));
                        productNameText1.setTextColor(Color.parseColor("#41AB82"));
                        modelNoLayout.setBackgroundResource(R.drawable.bg_activate_prd);
                        serialNoLayout.setBackgroundResource(R.drawable.bg_activate_prd);
                        purchaseDateLayout.setBackgroundResource(R.drawable.bg_activate_prd);

                        updateSrNoView.setVisibility(View.GONE);
                        dealerLayout.setBackgroundResource(R.drawable.bg_activate_prd);
                        addressLayout.setBackgroundResource(R.drawable.bg_activate_prd);
                        // setPadding takes pixels in left, top, right, bottom order, so rows get
                        // 10 px left and 5 px top and bottom.
                        addressLayout.setPadding(10, 5, 0, 5);
                        modelNoLayout.setPadding(10, 5, 0, 5);
                        updateSrNoView.setPadding(10, 5, 0, 5);
                        serialNoLayout.setPadding(10, 5, 0, 5);
                        purchaseDateLayout.setPadding(10, 5, 0, 5);
                        dealerLayout.setPadding(10, 5, 0, 5);

                        iconAdd1.setVisibility(View.GONE);

                        iconAdd2.setVisibility(View.GONE);
                        iconAdd3.setVisibility(View.GONE);

                        serialNoField.setClickable(false);
                        serialNoField.setCursorVisible(false);
                        serialNoField.setEnabled(false);
                        serialNoField.setFocusable(false);
                        serialNoField.setClickable(false);
                        serialNoField.setFocusableInTouchMode(false);

                    } else {
                        // For a pending order the edit icons and chevrons are shown again and the
                        // serial field becomes clickable with a visible cursor.
                        modelImage.setVisibility(View.VISIBLE);
                        purchaseImage.setVisibility(View.VISIBLE);
                        custAddImage.setVisibility(View.VISIBLE);
                        dealerImage.setVisibility(View.VISIBLE);

                        try {
                            modelView.setVisibility(View.VISIBLE);
                            serialNoView.setVisibility(View.VISIBLE);
                            purchaseView.setVisibility(View.VISIBLE);
                            dealerViewLayout.setVisibility(View.VISIBLE);
                            addressView.setVisibility(View.VISIBLE);
                        } catch (final Exception ignored) {
                        }
                        updateSrNoView.setVisibility(View.VISIBLE);

                        iconAdd1.setVisibility(View.VISIBLE);

                        iconAdd2.setVisibility(View.VISIBLE);
                        iconAdd3.setVisibility(View.VISIBLE);
                        serialNoField.setClickable(true);
                        serialNoField.setCursorVisible(true);

                    }

                    logDebug("ProductSkuProductSku", productSku);
                    try{
                        // The help list request is chained here because it needs orderId, which is
                        // only known once the order has been parsed.
                        fetchOrderDetailsRequest();

                    } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            errorHandler.logError(e, userId, "MyProductDetailsFragment.java", "orderProductDetailsApi");
                        } catch (final UnsupportedEncodingException ignored) {
                            e.printStackTrace();
                        }
                    }


                } catch (final JSONException exception) {

                    try {
                        errorHandler.logError(exception, userId, "MyProductDetailsFragment.java", "orderProductDetailsApi");
                    } catch (final UnsupportedEncodingException ignored) {
                        exception.printStackTrace();
                    }
                    exception.printStackTrace();

                }

            }


        }, new Response.ErrorListener() {
            // On failure only the dialog is closed; the fields cleared before the request stay
            // empty.
            @Override
            public void onErrorResponse(VolleyError error) {
                dismiss();


            }
        }) {
            @Override
            public Map<String, String> getHeaders() {

                final Map<String, String> headers = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), accessToken, "", headers, "Authorization");

                return headers;
            }
        };

        RequestQueueFactory.newRequestQueue(MyProductDetails_New_Activity.this).add(stringRequest);
    }

    /**
     * Rebuilds the five tabs in the order Info, Services, History, Purchases, Offers; the
     * parameters come in history, services, purchase order, e.g. "3", "2", "0" give "Services
     * (2)", "History (3)", "Purchases (0)". The adapter is reattached and notified on every call.
     */
    public void setTabCounts(String historyCount,String servicesCount,String purchaseCount){
        String name="";
        tabItems.clear();
        for(int i=0;i<5;i++){
            SearchResult searchResult = new SearchResult();

            Log.d("ivalue", String.valueOf(i));
            if(i==0){
                name="Info";
                searchResult.title=name;
            }else if (i==1){
                name="Services ("+servicesCount+")";
                searchResult.title=name;
            }else if (i==2){
                name="History ("+historyCount+")";
                searchResult.title=name;
            }else if(i==3){
                name="Purchases ("+purchaseCount+")";
                searchResult.title=name;
            }else if(i==4){
                name="Offers";
                searchResult.title=name;
            }
            tabItems.add(searchResult);
        }
        tabRecycler.setAdapter(additionalInfoAdapter);
        additionalInfoAdapter.notifyDataSetChanged();




    }

    /**
     * A new adapter is created on every call; a tap builds the next-step URL from the item's
     * reviewCount (the service url_param), the user id and the pincode, and fetches it.
     */
    public void setServiceList(ArrayList<SearchResult> items) {
        listAdapter = new RequestTypeAdapter(items, this, new RequestTypeAdapter.RequestTypeListener() {
            @Override
            public void onItemSelected(SearchResult requestType) {
                final String nextDesc = requestType.duration;
                final String nextCode = requestType.reviewCount;
                logDebug("serviceType",nextDesc);

                // Taps are accepted only while the guard is 0; e.g. taps at 0 and 800 ms send one
                // request, and a tap after the 1500 ms reset sends another.
                if (serviceClickGuard == 0) {
                    serviceClickGuard += 1;
                    try {
                        final String nextUrl = GraphqlQueryBuilder.buildNextStepUrl(nextCode, userId, pincode, null);
                        fetchDocument(nextUrl);
                    } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // A no-argument Handler binds to the looper of the calling thread, here the
                    // main thread where the tap is handled.
                    final Handler handler = new Handler();
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            serviceClickGuard = 0;
                        }
                    };

                    handler.postDelayed(runnable, 1500);
                    return;
                }


            }
        },"MyProductdetails");
        serviceRecycler.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the progress dialog and sends a NextStepRequest for the given URL;
     * NextStepResponseListener handles the answer and DismissCallback2 handles errors.
     */
    public void fetchDocument(final String url) {

        showProgressDialog(this);
        final NextStepRequest documentRequest = new NextStepRequest(this, url, new NextStepResponseListener(this), new DismissCallback2(this));
        RequestQueueFactory.newRequestQueue(this).add(documentRequest);

    }

    /**
     * The click listener gets the same list the adapter shows, so a tapped position can be looked
     * up in it.
     */
    public void setHistoryList(ArrayList<SearchResult> items) {
        logDebug("size", String.valueOf(items.size()));
        final ProductAddressAdapter adapter = new ProductAddressAdapter(this, items,"MyproductDetailFragment", null, new NewProductDetailsItemClickListener(this,items));

        historyRecycler.setAdapter(adapter);

    }

    /**
     * The purchase adapter is built with the application context, not this activity.
     */
    public void setPurchaseList(ArrayList<SearchResult> items) {
        WarrantyOrderAdapter adapter = new WarrantyOrderAdapter(items, getApplicationContext());
        purchaseRecycler.setAdapter(adapter);
    }

    /**
     * A new adapter over the given list replaces the previous one on every details load.
     */
    public void setAdditionalInfoList(ArrayList<SearchResult> items) {
        additionalInfoAdapter2 = new AdditionalInfoAdapter(items, this);
        additionalInfoRecycler.setAdapter(additionalInfoAdapter2);
        additionalInfoAdapter2.notifyDataSetChanged();
    }



    /**
     * Despite its name this is the TabAdapter over tabItems, created in onCreate and attached by
     * setTabCounts.
     */
    public TabAdapter additionalInfoAdapter;

    /**
     * "Yes" is handled by DeleteOrderConfirmListener and "No" by EmptyDialogListener.
     */
    public void confirmDelete() {

        final AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(this);
        alertDialog1.setTitle("Alert!");
        alertDialog1.setMessage(("Are you sure you want to delete this product?"));
        alertDialog1.setPositiveButton("Yes", new DeleteOrderConfirmListener(this));
        alertDialog1.setNegativeButton("No", new EmptyDialogListener());
        alertDialog1.create().show();
    }

    /**
     * Opens an action sheet over imageOptions colored like the upload sheet; taps go to
     * ImageShareListener.
     */
    public void showImageOptionsDialog() {

        new ActionSheetBuilder(MyProductDetails_New_Activity.this, imageOptions).init()
            .setTheme().setTitleColor(getResources().getColor(R.color.colorPrimary))
            .setItemColor(getResources().getColor(R.color.colorPrimary))
            .setCancelColor(getResources().getColor(R.color.colorPrimary))
            .setOnItemClickListener(new ImageShareListener(this));

    }


    /**
     * Reads the serial number, sends the update with model, address, purchase date and dealer
     * location, and on status "200" sets the refresh flags, shows the message and reloads the
     * details. Another status only shows the message, and a parse error is logged without
     * reloading.
     */
    public void updateOrderInfo() throws UnsupportedEncodingException {

        serialNumber = serialNoField.getText().toString();
        Log.d("serialnos", serialNumber);
        showProgressDialog(this);
        // locationId must be set before this call, by the details response or the dealer picker;
        // "0" means no dealer and is sent as null.
        if (locationId.equals("0")) {
            locationId = null;
        }
        // modelId and addressId are the static picker values and stay null until a picker result
        // sets them.
        final String url = GraphqlQueryBuilder.buildUpdateOrderInfoUrl(userId, orderNo, modelId, serialNumber, addressId, purchaseDate, locationId);
        final StringRequest updateOrderInfoRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                logDebug("updateOrderInfoApi", response);
                dismiss();
                try {
                    final JSONObject jsonObject = new JSONObject(response);
                    final JSONObject jsonData = jsonObject.getJSONObject("data");
                    final JSONObject jsonInfo = jsonData.getJSONObject("updateOrderInfo");
                    final String result = jsonInfo.optString("status");
                    final String message = jsonInfo.optString("message");
                    if (result.equals("200")) {
                        DigitalProductOrdersFragment.resumeRefreshState = "refresh";
                        AppConfig.updateFlag = "1";
                        AppConfig.deleteFlag = "1";

                        showToast(MyProductDetails_New_Activity.this, message);


                    } else {

                        showToast(MyProductDetails_New_Activity.this, message);
                        return;
                    }

                } catch (final JSONException exception) {
                    exception.printStackTrace();
                    try {
                        errorHandler.logError(exception, userId, "ProductInformationsView.java", "updateOrderInfoApi");
                    } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Reached only after status "200"; the other paths return before reloading.
                try {
                    loadProductDetails();
                } catch (final Exception exception) {
                    exception.printStackTrace();
                    try {
                        errorHandler.logError(exception, userId, "ProductInformationsView.java", "updateOrderInfoApi");
                    } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is closed; no message is shown.
                dismiss();

            }


        }) {
            @Override
            public Map<String, String> getHeaders() {

                final Map<String, String> headers = new HashMap<>();
                HeaderUtils.putHeader(new StringBuilder(""), accessToken, "", headers, "Authorization");

                return headers;
            }
        };

        RequestQueueFactory.newRequestQueue(MyProductDetails_New_Activity.this).add(updateOrderInfoRequest);
    }

    public void hideKeyboard(final View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // SOFT_INPUT_ADJUST_NOTHING is applied on every resume, so the keyboard covers the layout
        // without resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * The three checks are separate ifs, so a RESULT_OK from request 1 or 101 also reaches the
     * upload block below, which then depends only on uploadType.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("reqeustcodew", String.valueOf(requestCode));
        Log.d("resultCodeq", String.valueOf(resultCode));

        // Request code 1 with RESULT_OK reloads the details when the cached state says online.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (isNetworkConnectedCached()) {
                        loadProductDetails();
                    } else {
                        showToast(this, getString(R.string.no_internet_connection));
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    try {
                        errorHandler.logError(e, userId, "MyProductDetailsFragment.java", "onActivityResult");
                    } catch (final UnsupportedEncodingException ex) {
                        e.printStackTrace();
                    }

                }

            }

        }
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {

            if (data != null) {
                try {
                    // "AddressID" sets the address, "LocateDealer" sets the dealer name, location
                    // id and order number, and any other key sets the model id and model number;
                    // each case then sends updateOrderInfo. A null key throws here and is only
                    // logged.
                    final String key = data.getStringExtra("Key");
                    if (key.equals("AddressID")) {
                        consumerAddress = data.getStringExtra("consumer_add");
                        addressId = data.getStringExtra("addressId");
                        customerAddressView.setText(consumerAddress);

                    } else {

                        if (key.equals("LocateDealer")) {
                            dealerName = data.getStringExtra("Dealer");

                            locationId=data.getStringExtra("location_id");
                            orderNo = data.getStringExtra("order_no");
                            dealerView.setText(dealerName);
                        } else {
                            modelId=data.getStringExtra("modelId");
                            logDebug("ffddffddf", modelId);
                            productSku=data.getStringExtra("modelNoStr");

                            modelNoView.setText(productSku);
                        }
                    }
                    try {
                        updateOrderInfo();
                    } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } catch (final Exception exception) {
                    try {
                        errorHandler.logError(exception, userId, "MyProdcuctDetail.java", "onActivityResult");
                    } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

            }

        }

        if (resultCode == Activity.RESULT_OK) {

            final Uri fileUri = data.getData();

            String documentType;
            String documentName;
            // uploadType picks the document name and server type, e.g. 2 gives "Invoice" and
            // "invoices"; any value outside 1 to 6 returns without uploading.
            if (uploadType == 1) {
                logDebug("str_Idddmage", fileUri.getPath());
                logDebug("str_Idddmage", orderId);
                documentName = "Warranty";
                documentType = "warranties";

            } else if (uploadType == 2) {
                logDebug("str_Idffffddmage", fileUri.getPath());
                documentName = "Invoice";
                documentType = "invoices";

            } else if (uploadType == 3) {
                logDebug("str_Idddmage", fileUri.getPath());
                documentName = "Label";
                documentType = "labels";

            } else if (uploadType == 4) {
                fileUri.getPath();
                documentName = "Others1";
                documentType = "others1";

            } else if (uploadType == 5) {
                fileUri.getPath();
                documentName = "Others2";
                documentType = "others2";

            } else if (uploadType == 6) {
                fileUri.getPath();
                documentName = "Others3";
                documentType = "others3";

            } else {
                return;
            }
            uploadDocument(new File(fileUri.getPath()), documentName, documentType);

        }

    }

    /**
     * Shows a non-cancelable dialog, builds the multipart request with the upload URL, adds the
     * file and enqueues it through NetworkOperationHelper; both listeners get the dialog so they
     * can act on it.
     */
    public void uploadDocument(final File file, final String documentName, final String documentType) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(MyProductDetails_New_Activity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Uploading document...");
        progressDialog.show();
        final Map<String, String> params = new HashMap<>();
        MultipartUploadRequest uploadRequest;
        try {
            // Order number, document name, type, user id and token are appended as plain text; the
            // logged copy below leaves the token out.
            final String url = "https://www.acme.example/api/v1/upload_images/orders/order_no=" + orderNo + "&name=" + documentName + "&type=" + documentType + "&user_id=" + userId + "&access_token=" + accessToken;

            logDebug("fddd", "https://www.acme.example/api/v1/upload_images/orders/order_no=" + orderNo + "&name=" + documentName + "&type=" + documentType + "&user_id=" + userId + " ");
            // Both listeners are bound to this upload's own dialog, not to progressDialog16.
            uploadRequest = new MultipartUploadRequest(url, new ServerErrorListener(progressDialog), new ServerResponseListener(progressDialog), params);
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                errorHandler.logError(e, userId, "ActivateProductActivity.java", "uploadDocument");
            } catch (final UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            uploadRequest = null;
        }
        uploadRequest.addFile(file);
        NetworkOperationHelper.getInstance(MyProductDetails_New_Activity.this).enqueue(uploadRequest);
        // DismissRetryPolicy answers a 50000 ms timeout and, on any error, dismisses the dialog
        // and rethrows, which makes Volley give up instead of retrying.
        uploadRequest.setRetryPolicy(new DismissRetryPolicy(progressDialog));

    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the service tap guard so it cannot remain set when the user returns.
        serviceClickGuard = 0;
    }

    /**
     * Handles the upload answer: dismisses the dialog, reads status, message, data.filename and
     * data.path, and on status "200" stores the path for the slot given by uploadType and reloads
     * that slot's image. getString throws for any missing key, which ends in the catch below.
     */
    private class ServerResponseListener implements Response.Listener<String> {
        private final ProgressDialog mProgressDialog;

        public ServerResponseListener(final ProgressDialog mProgressDialog) {
            super();
            this.mProgressDialog = mProgressDialog;
        }

        @Override
        public void onResponse(final String data) {
            logDebug("resMurtReqActivateurl", data);
            String message;
            String result;
            mProgressDialog.dismiss();
            try {

                final JSONObject jsonObject = new JSONObject(data);
                result = jsonObject.getString("status");
                message = jsonObject.getString("message");

                final JSONObject resultsObject = jsonObject.getJSONObject("data");
                resultsObject.getString("filename");
                logDebug("pathpathpath", resultsObject.getString("path"));
                // E.g. uploadType 2 with path P stores P in invoiceImageUrl, shows progressBar2,
                // hides invoiceImage and calls loadInvoiceImage(P).
                if (result.equals("200")) {

                    if (uploadType == 1) {
                        warrantyImageUrl = resultsObject.getString("path");
                        if (warrantyImageUrl != null) {
                            progressBar1.setVisibility(View.VISIBLE);
                            warrantyImage.setVisibility(View.GONE);
                        } else {
                            progressBar1.setVisibility(View.GONE);
                        }
                        loadWarrantyImage(warrantyImageUrl);

                    } else if (uploadType == 2) {
                        invoiceImageUrl = resultsObject.getString("path");
                        if (invoiceImageUrl != null) {
                            progressBar2.setVisibility(View.VISIBLE);
                            invoiceImage.setVisibility(View.GONE);
                        } else {
                            progressBar2.setVisibility(View.GONE);
                        }
                        loadInvoiceImage(invoiceImageUrl);

                    } else if (uploadType == 3) {

                        labelImageUrl = resultsObject.getString("path");
                        if (labelImageUrl != null) {
                            progressBar3.setVisibility(View.VISIBLE);
                            productDocImage.setVisibility(View.GONE);
                        } else {
                            progressBar3.setVisibility(View.GONE);
                        }
                        loadProductImage(labelImageUrl);

                    } else if (uploadType == 4) {
                        otherImageUrl1 = resultsObject.getString("path");
                        if (otherImageUrl1 != null) {
                            progressBar4.setVisibility(View.VISIBLE);
                            otherImage1.setVisibility(View.GONE);
                        } else {
                            progressBar4.setVisibility(View.GONE);
                        }
                        loadOtherImage1(otherImageUrl1);

                    } else if (uploadType == 5) {
                        otherImageUrl2 = resultsObject.getString("path");
                        if (otherImageUrl2 != null) {

                            progressBar5.setVisibility(View.VISIBLE);
                            otherImage2.setVisibility(View.GONE);
                        } else {
                            progressBar5.setVisibility(View.GONE);
                        }
                        loadOtherImage2(otherImageUrl2);

                    } else if (uploadType == 6) {
                        otherImageUrl3 = resultsObject.getString("path");

                        if (otherImageUrl3 != null) {
                            progressBar6.setVisibility(View.VISIBLE);
                            otherImage3.setVisibility(View.GONE);
                        } else {
                            progressBar6.setVisibility(View.GONE);
                        }
                        loadOtherImage3(otherImageUrl3);

                    }
                    // The server message is shown for both success and failure statuses.
                    showToast(MyProductDetails_New_Activity.this, message);

                } else {

                    showToast(MyProductDetails_New_Activity.this, message);
                }

            } catch (final JSONException e) {
                mProgressDialog.dismiss();
                e.printStackTrace();
            }
        }
    }

    private class ServerErrorListener implements Response.ErrorListener {
        private final ProgressDialog progressDialog;

        public ServerErrorListener(final ProgressDialog progressDialog) {
            super();
            this.progressDialog = progressDialog;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            progressDialog.show();

            // A message is shown only when the cached state says offline.
            if (!isNetworkConnectedCached()) {
                showToast(MyProductDetails_New_Activity.this, "No Internet Connection");
            }
        }
    }





    /**
     * Builds the helps URL for orderId with type "Order" and sends a ProductDetailsRequest;
     * HelpsApiResponseListener handles the answer and EmptyCallback handles errors, and
     * LongTimeoutRetryPolicy is set before the request is added so it applies from the first
     * attempt.
     */
    public void fetchOrderDetailsRequest() throws UnsupportedEncodingException {
        final String url = GraphqlQueryBuilder.buildHelpsUrl(userId, orderId, "Order");
        final Request newStringRequest = new ProductDetailsRequest(this, url, new HelpsApiResponseListener(this), new EmptyCallback());
        final RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(this);
        newStringRequest.setRetryPolicy(new LongTimeoutRetryPolicy());
        requestQueue.add(newStringRequest);
    }

}
