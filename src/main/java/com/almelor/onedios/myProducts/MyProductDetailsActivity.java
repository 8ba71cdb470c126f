/*
 * Shows one registered product order and lets the user complete, document, share or delete it. On
 * start the activity queues a documents query and an authorized GraphQL GET for the order;
 * loadProductDetails parses the response into text fields and three lists: offered services, past
 * requests and purchased warranties. Those lists feed recycler adapters and the five tab titles,
 * and only after a successful parse is the follow-up order query sent, since it needs the parsed
 * order id. Edits picked in other screens come back through onActivityResult and are sent with
 * updateOrderInfo, which reloads the details on success. Picked document images are uploaded into
 * one of six slots chosen by documentType. Refresh needs are passed to other screens through
 * static flags in AppConfig, HomeFragment and DigitalProductOrdersFragment.
 */
package com.almelor.onedios.myProducts;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

import app.adapters2.ProductAddressAdapter;
import app.adapters2.WarrantyOrderAdapter;
import app.adapters3.HelpAdapter;
import app.adapters3.RequestTypeAdapter;
import app.adapters3.TabAdapter;
import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.selsatec.DigitalProductOrdersFragment;
import app.home3.HomeFragment;
import app.model2.SearchResult;
import app.myproducts.handlers.AddressClickListener;
import app.myproducts.handlers.AuthorizedVolleyRequest;
import app.myproducts.handlers.CursorVisibleClickListener;
import app.myproducts.handlers.DeleteClickListener;
import app.myproducts.handlers.DocumentOptionsListener;
import app.myproducts.handlers.DocumentPreviewClickListener;
import app.myproducts.handlers.DocumentPreviewClickListenerThree;
import app.myproducts.handlers.DocumentPreviewClickListenerTwo;
import app.myproducts.handlers.DocumentsRequest;
import app.myproducts.handlers.DocumentsResponseListener;
import app.myproducts.handlers.ImageSourceDialogListener;
import app.myproducts.handlers.InternetCheckErrorListener;
import app.myproducts.handlers.LocateDealerClickListener;
import app.myproducts.handlers.ModelNoSelectClickListener;
import app.myproducts.handlers.NextStepClickListener;
import app.myproducts.handlers.EmptyCallback;
import app.myproducts.handlers.OrderRequest;
import app.myproducts.handlers.OrderResponseListener;
import app.myproducts.handlers.LongTimeoutRetryPolicy;
import app.myproducts.handlers.DismissCallback;
import app.myproducts.handlers.ServiceActionResponseListener;
import app.myproducts.handlers.ImageOptionsListener;
import app.myproducts.handlers.SoftInputClickListener;
import app.myproducts.handlers.SoftInputModeClickListener2;
import app.myproducts.handlers.TabVisibilityListener;
import app.myproducts.handlers.UploadSlotFiveListener;
import app.myproducts.handlers.UploadSlotFourListener;
import app.myproducts.handlers.UploadSlotSixListener;
import app.navigation.AppConfig;
import app.network.MultipartUploadRequest;
import app.network.NetworkOperationHelper;
import app.search.listeners.AppHelpers;
import app.theme.BackgroundTinter;
import navigation.ActivityNavigator;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.LocateDealerActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.almelor.onedios.requestandProductRegistration.SearchDealer_Activity;
import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.almelor.onedios.requestandProductRegistration.SelectModelNo;
import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;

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
import com.android.volley.VolleyError;
import app.ui.ActionSheetBuilder;
import com.bumptech.glide.Glide;

/**
 * Many fields are public so that the listener classes constructed with this activity, such as the
 * click and response listeners, can read and change its views and state directly.
 */
public class MyProductDetailsActivity extends BaseActivity {
    public String dealerName, productUrl = null;
    public TextView productName, productNo, modelNoText, purchaseDateText, dealerAddressText, customerAddressText;
    public EditText edt_serialNo;
    public String documentFormat;
    public ImageView modelImage, customerAddImage, dealerAddImage, purchaseImage, productDetailImage, warrantyImage, invoiceImage, productDocImage, otherImage1, otherImage2, otherImage3, deleteImage;
    public LinearLayout mainLayout, myProductsLayout, headerBackground, purchaseLayout, infoLayout, addressLayout, dealerLayout, purchaseDateLayout, serialLayout, modelLayout, colorHeader, activateWarrantyLayout, headerBack;
    public RelativeLayout addIcon1, addIcon2, addIcon3;
    /**
     * Static, so the value survives across instances of this activity; set from a result with Key
     * "AddressID" and then sent by updateOrderInfo.
     */
    public static String addressId;
    public String consumerAddress, contactName, fullAddress, pincodeId, addressArea, serialNo, purchaseDate, locationId;
    /**
     * Static like addressId; set from a model selection result in onActivityResult and passed to
     * the update query.
     */
    public static String modelId;
    public RecyclerView tabRecycler;
    public int activateGuard = 0;
    public View addressView, dealerView, purchaseView, serialnoview, modelview;

    /**
     * Prefix for upload requests: uploadDocument appends the order number, then name, type, user
     * id and access token as query parameters.
     */
    private String UPLOADURL = "https://www.homekeep.example/api/v1/upload_images/orders/order_no=";

    public ProgressBar progressWarranty, progressInvoice, progressProduct, progressOther1, progressOther2, progressOther3;

    /**
     * Selects which of the six document slots the next picked file goes to: 1 warranty, 2 invoice,
     * 3 label, 4 to 6 the three other slots. With 0 or any value outside 1 to 6, onActivityResult
     * returns without uploading.
     */
    public int documentType = 0;

    public String brandId, brandName, brandCategoryId, brandCategoryName, productSku, productCover, productTitle;
    /**
     * Starts as the "no" extra from the intent, or empty when absent; a successful detail load
     * replaces it with the server's "no", and a dealer result can replace it again.
     */
    public String orderNo = "";
    public ErrorLogger errorReporter;

    public TextView headerTitle, updateSerialButton;

    public NetworkDialog networkDialog;

    public String orderStatus, orderId, shareImageUrl;

    /**
     * Items of the action sheet opened by showUploadOptions; filled once at the end of onCreate.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();

    public ImageView backArrow;

    public RecyclerView serviceRecycler, historyRecycler, purchaseRecycler, helpRecycler;

    public HelpAdapter helpAdapter;

    public LinearLayout historyLayout, actionLayout, offerLayout;

    public String userId, accessToken, pincode;

    final private int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 121;

    /**
     * Becomes 1 when checkPermissions finds every permission held, or when the permission callback
     * reports all three granted; it is never reset to 0 here.
     */
    public int permissionGranted = 0;

    public AppPreferences session;

    /**
     * Assigned only when deleteProduct runs, which creates a new dialog on each call.
     */
    public ProgressDialog progressDialog15;

    public RequestTypeAdapter serviceAdapter;

    public TabAdapter tabAdapter;

    /**
     * Server paths of the uploaded files, one per slot, set from the "path" field of a successful
     * upload response.
     */
    public String warrantyPath, invoicePath, labelPath, otherPath1, otherPath2, otherPath3;

    /**
     * Items of the action sheet opened by showShareOptions.
     */
    public final ArrayList<String> shareOptions = new ArrayList<>();

    /**
     * Click guard for the service list: 0 lets a click through, 1 blocks clicks until a delayed
     * reset or onStop puts it back to 0.
     */
    public int serviceClickCount = 0;
    /**
     * Shared with tabAdapter, which is built over this same list; setTabTitles refills it in place
     * so the adapter sees the new titles.
     */
    public final ArrayList<SearchResult> tabItems = new ArrayList<>();

    /**
     * Refilled on each detail load; cleared at the start of every response so a reload does not
     * add items twice.
     */
    public final ArrayList<SearchResult> services = new ArrayList<>();

    /**
     * Request history entries built from the detail's "requests" array.
     */
    public final ArrayList<SearchResult> requests = new ArrayList<>();

    /**
     * Purchased warranty entries built from the order's "purchased_warranties" array.
     */
    public final ArrayList<SearchResult> purchases = new ArrayList<>();

    public final ArrayList<SearchResult> spareItems = new ArrayList<>();

    public int pickerYear, pickerMonth, pickerDay;

    public final ArrayList<String> spareStrings = new ArrayList<>();
    public String spareStringY1;

    /**
     * Paths scanned by shareProduct; it reads index 0 first.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Builds the screen in a fixed order: session values and auth header first, because the
     * queries and listeners use them; then the documents request; then view lookups and listeners;
     * then the main detail load. The tab adapter is created last, which still comes before any
     * Volley response, since responses are delivered on the main thread only after this method
     * returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product_details);

        session = new AppPreferences(MyProductDetailsActivity.this);
        userId = session.getId();
        pincode = session.getPincode();

        errorReporter = new ErrorLogger(this, session);

        // The header value is built from a "Bearer " prefix and the session; every request in this
        // activity sends it as Authorization, and uploads also send it in the URL.
        accessToken = AuthHeaders.withAccessToken(session, new StringBuilder("Bearer "));
        Bundle bundle = getIntent().getExtras();
        productUrl = getIntent().getStringExtra("url");

        getIntent().getStringExtra("title");
        logDebug("responseStsr", productUrl);
        // getExtras is read without a null check, so the activity expects to be started with
        // extras.
        if (bundle.getString("no") != null) {
            orderNo = bundle.getString("no");
            Log.d("order_no__", orderNo);
        } else {
            orderNo = "";
        }
        bundle.getString("product_id");

        // Retry from the no-network dialog: reloads details and closes the dialog only if a
        // connection is now present; otherwise it keeps the dialog open and shows a toast.
        networkDialog = new NetworkDialog(this, progressDialog15, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {

                if (isNetworkConnected()) {
                    loadProductDetails();
                    networkDialog.dialog.dismiss();
                } else {
                    showCenteredToast(MyProductDetailsActivity.this, getString(R.string.Internetcheck));
                }
            }
        });
        // The documents query runs once here, not on every reload; its response goes to
        // DocumentsResponseListener and network failures to InternetCheckErrorListener.
        if (isNetworkConnectedCached()) {
            try {
                if (isNetworkConnectedCached()) {
                    logDebug("viewdoc", "query { orderNew(user: " + userId + " no:\"" + orderNo + "\" url:\"" + productUrl + "\" " + GraphqlQueryBuilder.channelParams + ") { data { id no documents { name type cover } } } }");

                    // The GraphQL query is URL-encoded into the query parameter; URLEncoder with
                    // "UTF-8" declares UnsupportedEncodingException, which is why the catch below
                    // exists and reports to errorReporter.
                    String viewDocUrl = "https://www.homekeep.example/homekeep-integration-api-center/graphql?query=" +
                            URLEncoder.encode("query { orderNew(user: " + userId + " url:\"" + productUrl + "\"  no:\"" + orderNo + "\" " + GraphqlQueryBuilder.channelParams + ") { data { id no documents { name type cover } } } }", "UTF-8");
                    DocumentsRequest documentsRequest = new DocumentsRequest(MyProductDetailsActivity.this, viewDocUrl, new DocumentsResponseListener(this), new InternetCheckErrorListener(this));

                    RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(MyProductDetailsActivity.this);
                    requestQueue.add(documentsRequest);
                } else {
                    showToast(MyProductDetailsActivity.this, getString(R.string.Internetcheck));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userId, "AcitivateProductUploadDocuments.java", "onCreate");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            showCenteredToast(MyProductDetailsActivity.this, getString(R.string.Internetcheck));
        }

        BottomNavigationView navigation = findViewById(R.id.bottom_nav_view);

        customerAddImage = findViewById(R.id.imgCustaddMPD);
        deleteImage = findViewById(R.id.deleteImgMyprdImage);
        dealerAddImage = findViewById(R.id.imgdealerMPD);
        purchaseImage = findViewById(R.id.imgpurchaseMPD);
        modelImage = findViewById(R.id.imgModelMPD);
        customerAddressText = findViewById(R.id.customeraddMyprdDetail);
        dealerAddressText = findViewById(R.id.dealeraddMyPrdDetail);
        purchaseDateText = findViewById(R.id.purchasedateMyprdDetail);
        modelNoText = findViewById(R.id.modelNo_myprddetail);
        edt_serialNo = findViewById(R.id.SRNoMyprdDetail_Et);
        // The serial field starts without a cursor; CursorVisibleClickListener handles the click
        // on it.
        edt_serialNo.setCursorVisible(false);
        addressLayout = (LinearLayout) findViewById(R.id.LLaddress_Myprddetail);
        modelLayout = (LinearLayout) findViewById(R.id.LLmodelNo_Myprddetail);
        serialLayout = (LinearLayout) findViewById(R.id.LLserailNo_Myprddetail);
        purchaseDateLayout = (LinearLayout) findViewById(R.id.LLpurchaseDate_Myprddetail);
        dealerLayout = (LinearLayout) findViewById(R.id.LLdealer_Myprddetail);
        infoLayout = (LinearLayout)findViewById(R.id.LL_infoMyprdDetail);
        historyRecycler = findViewById(R.id.rv_history);
        purchaseRecycler = findViewById(R.id.rv_Purchase);
        historyLayout = (LinearLayout)findViewById(R.id.LL_historyMyprdDetail);
        actionLayout = (LinearLayout)findViewById(R.id.LL_actionMyprdDetail);
        offerLayout = (LinearLayout)findViewById(R.id.LL_offerMyprdDetail);
        infoLayout.setVisibility(View.VISIBLE);

        serviceRecycler = findViewById(R.id.rv_service);

        LinearLayout documentLayout = findViewById(R.id.documentLayoutDetails);
        headerBack = findViewById(R.id.headerbackImg);
        backArrow = (ImageView) findViewById(R.id.backarrowCom);
        headerTitle = findViewById(R.id.header_tv);
        updateSerialButton =  findViewById(R.id.TV_updateSRNoMyprdDetail);
        LinearLayout LLH = (LinearLayout) findViewById(R.id.LL_header_tv);
        LLH.setVisibility(View.VISIBLE);
        headerBack.setVisibility(View.VISIBLE);
        headerTitle.setText(R.string.productDetail);
        productDetailImage = findViewById(R.id.imageProductDetails);
        productName = findViewById(R.id.productNamePDetails);
        productNo = findViewById(R.id.productNo);
        addressView = findViewById(R.id.addressview);
        dealerView = findViewById(R.id.dealerview);
        purchaseView = findViewById(R.id.purchaseview);
        serialnoview = findViewById(R.id.serialnoview);
        modelview = findViewById(R.id.modelview);
        colorHeader = findViewById(R.id.cardHeaderMyPrdDetailsColorLL);
        NestedScrollView nested = findViewById(R.id.nested);
         helpRecycler = findViewById(R.id.rv_helpsListPrdDetails);

        warrantyImage = (ImageView) findViewById(R.id.warrantyImgdoc1);
        invoiceImage = (ImageView) findViewById(R.id.invoiceImgDoc2);
        productDocImage = (ImageView) findViewById(R.id.productImgDoc3);
        otherImage1 = (ImageView) findViewById(R.id.otherImg1);
        otherImage2 = (ImageView) findViewById(R.id.otherImg2);
        otherImage3 = (ImageView) findViewById(R.id.otherImg3);

        progressWarranty = (ProgressBar) findViewById(R.id.pgDp1);
        progressInvoice = (ProgressBar) findViewById(R.id.pgDp2);
        progressProduct = (ProgressBar) findViewById(R.id.pgDp3);
        progressOther1 = (ProgressBar) findViewById(R.id.pgDp4);
        progressOther2 = (ProgressBar) findViewById(R.id.pgDp5);
        progressOther3 = (ProgressBar) findViewById(R.id.pgDp6);

        addIcon1 = (RelativeLayout) findViewById(R.id.iconAdd1);

        addIcon2 = (RelativeLayout) findViewById(R.id.iconAdd2);

        addIcon3 = (RelativeLayout) findViewById(R.id.iconAdd3);
        activateWarrantyLayout = findViewById(R.id.ActivateWarrantyId);
        tabRecycler = findViewById(R.id.tab_recyler);
        headerBackground = findViewById(R.id.headerBg_);
        mainLayout = findViewById(R.id.myPrdDetsMain);
        myProductsLayout = findViewById(R.id.LL_MyProducts);
        purchaseLayout = findViewById(R.id.LL_Purchase);

        // Colours come from the session: the button colour for the activate area, background tints
        // for the main and header layouts, and a hex header text colour that Color.parseColor must
        // be able to read.
        setOrangeButtonColor(MyProductDetailsActivity.this, activateWarrantyLayout, session.getButtonColor());
        BackgroundTinter.applyBackground(session, mainLayout);
        BackgroundTinter.applyBackground(session, headerBackground);
        AppHelpers.applyColorFilter(session, backArrow);
        headerTitle.setTextColor(Color.parseColor(session.getHeaderTv()));

        // This dialog stays up until a response or error handler calls dismiss; loadProductDetails
        // shows it again when it runs.
        showProgressDialog(this);

        edt_serialNo.setOnClickListener(new CursorVisibleClickListener(this));
        updateSerialButton.setOnClickListener(new ProductDetailsRetryListener(this));
        serialLayout.setOnClickListener(new SoftInputModeClickListener2(this));

        deleteImage.setOnClickListener(new DeleteClickListener(this));
        warrantyImage.setOnClickListener(new DocumentPreviewClickListener(this));
        invoiceImage.setOnClickListener(new DocumentPreviewClickListenerTwo(this));
        productDocImage.setOnClickListener(new DocumentPreviewClickListenerThree(this));
        otherImage1.setOnClickListener(new UploadSlotFourListener(this));
        otherImage2.setOnClickListener(new UploadSlotFiveListener(this));
        otherImage3.setOnClickListener(new UploadSlotSixListener(this));

        modelLayout.setOnClickListener(new ModelNoSelectClickListener(this));
        // A view keeps a single click listener, so this SoftInputClickListener replaces the
        // SoftInputModeClickListener2 set on serialLayout earlier.
        serialLayout.setOnClickListener(new SoftInputClickListener(this));
        dealerLayout.setOnClickListener(new LocateDealerClickListener(this));
        addressLayout.setOnClickListener(new AddressClickListener(this));
        purchaseDateLayout.setOnClickListener(new ProductDetailsDatePickerListener(this));
        activateWarrantyLayout.setOnClickListener(new ProductDetailsActivateWarrantyListener(this));
        headerBack.setOnClickListener(new NextStepClickListener(this));


        // Without a connection the detail request is not sent and the retry dialog is shown
        // instead; its callback is what loads the details later.
        if (isNetworkConnected()) {

            loadProductDetails();
        } else {
            networkDialog.showInternetDialog();
        }

        // Filled after the listeners are set but before any sheet can open, since the sheets only
        // open on user clicks.
        tabTitles.add("Upload Image");
        tabTitles.add("View Image");

        shareOptions.add("View Image");
        shareOptions.add("Download");
        shareOptions.add("Share Image");

        final MainActivity act = new MainActivity();
        act.currentTab = -1;
        String resultRefreshState = DigitalProductOrdersFragment.resultRefreshState;
        // Built over tabItems, which is still empty here; setTabTitles fills that list after the
        // first successful detail load and notifies this adapter.
        tabAdapter = new TabAdapter(tabItems, MyProductDetailsActivity.this, new TabVisibilityListener(this),"MyproductDetailFragment");

    }

    /**
     * Checks camera and both storage permissions and, if any is missing, asks for all three with
     * request code 121; the answer arrives in onRequestPermissionsResult.
     */
    public void checkPermissions() {

        int selfPermissionResult = ContextCompat.checkSelfPermission(MyProductDetailsActivity.this, Manifest.permission.CAMERA);

        // Check results are added up: granted is 0 and denied is -1, so the total stays 0 only
        // when every check is granted. Camera is counted twice; for example camera denied with
        // storage granted gives -1 + -1 + 0 + 0 = -2, which is not 0.
        int selfPermissionResult1 = ContextCompat.checkSelfPermission(MyProductDetailsActivity.this, Manifest.permission.CAMERA) + selfPermissionResult;

        int selfPermissionResult2 = ContextCompat.checkSelfPermission(MyProductDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) + selfPermissionResult1;


        // Any non-zero total means at least one permission is missing.
        if (ContextCompat.checkSelfPermission(MyProductDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) + selfPermissionResult2 != 0) {
            // Both branches send the same request; the branch taken only depends on whether the
            // system would show a rationale for any of the three permissions.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(MyProductDetailsActivity.this, Manifest.permission.CAMERA)
                    &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(MyProductDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(MyProductDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                ActivityCompat.requestPermissions(MyProductDetailsActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

            } else {

                ActivityCompat.requestPermissions(MyProductDetailsActivity.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,

                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

                AlertDialog.Builder builder = new AlertDialog.Builder(MyProductDetailsActivity.this);
                builder.setMessage("Camera, Read and Write External Storage permissions are required to do the task.");
                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        String[] permissionsRequested = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(MyProductDetailsActivity.this, permissionsRequested, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);

                    }
                });

                builder.create();
            }
        } else {

            // Reached only when the summed results equal 0, meaning all permissions are already
            // held.
            permissionGranted = 1;
        }

    }

    /**
     * Sends the authorized order query and rebuilds the whole screen from its response. The field
     * texts are cleared when the URL is built, so a failed or erroring request leaves them empty.
     * A JSON error anywhere in the parse stops at the first failing key, and the values set before
     * it stay on screen.
     */
    public void loadProductDetails() {
        // myProductsLayout is hidden until a response without "errors" arrives, so a server error
        // leaves the content hidden.
        showProgressDialog(this);
        myProductsLayout.setVisibility(View.GONE);
        String orderUrl = null;
        try {
            // The builder receives this screen's user id, order number and product URL; orderNo
            // and productUrl may hold values from a previous load, since the response replaces
            // both.
            orderUrl = GraphqlQueryBuilder.buildOrderUrl(null, 0, userId, orderNo, "MyProductDetails", null,productUrl);
            modelNoText.setText("");
            edt_serialNo.setCursorVisible(false);
            edt_serialNo.getText().clear();
            purchaseDateText.setText("");
            dealerAddressText.setText("");
            customerAddressText.setText("");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, userId, "MyProductDetailsFragment.java", "orderProductDetailsApi");
            } catch (UnsupportedEncodingException e1) {
                e.printStackTrace();
            }
        }
        // CacheStringRequest is a GET with the Authorization header added by the override below.
        Request request = new CacheStringRequest(Request.Method.GET, orderUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    logDebug("orderdbbbbataresponce", response);
                    // The three lists are cleared before parsing so each reload starts from an
                    // empty list rather than appending to the previous load.
                    requests.clear();
                    services.clear();
                    purchases.clear();
                    dismiss();
                    JSONObject jobj = new JSONObject(response);
                    // A non-null "errors" array means the server rejected the query; only a toast
                    // is shown and nothing below is parsed.
                    JSONArray jsonArrayErrors = jobj.optJSONArray("errors");
                    if (jsonArrayErrors != null) {
                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        myProductsLayout.setVisibility(View.VISIBLE);

                        JSONObject jobjData = jobj.getJSONObject("data");

                        JSONObject detailsObject = jobjData.getJSONObject("orderNew");
                        JSONArray detailArray = detailsObject.getJSONArray("data");
                        // Only the first element of orderNew.data is used; an empty array throws
                        // JSONException and the parse stops here.
                        JSONObject orderObj = detailArray.getJSONObject(0);
                        orderStatus = orderObj.optString("status");
                        Log.d("status__", orderStatus);
                        orderId = orderObj.optString("id");
                        orderNo = orderObj.optString("no");
                        purchaseDate = orderObj.optString("purchase_date");
                        // Keeps the text before the first space. A value with no space is kept
                        // whole, and an empty value yields one empty element, so index 0 always
                        // exists.
                        String strDateTime[] = purchaseDate.split(" ");

                        purchaseDateText.setText(strDateTime[0]);

                        String serialNo = orderObj.optString("serial_no");

                        // optString turns a JSON null into the text "null", so this compare treats
                        // a null serial as missing and shows an empty field.
                        if (serialNo.equals("null")) {
                            edt_serialNo.setText("");

                        } else {
                            edt_serialNo.setText(serialNo);
                            edt_serialNo.setCursorVisible(false);

                        }

                        productNo.setText(orderNo);
                        // The location, dealer, address, area, pincode, city, state and country
                        // objects are read with getJSONObject, so any one missing throws and ends
                        // the parse.
                        JSONObject locationObject = orderObj.getJSONObject("location");

                        String strLocation = locationObject.optString("name");
                        locationId = locationObject.optString("id");
                        Log.d("dealeLocation_id", locationId);
                        //dealer Name
                        JSONObject dealerObject = locationObject.getJSONObject("dealer");

                        String dealerName = dealerObject.optString("name");

                        JSONObject addressObject = locationObject.getJSONObject("address");

                        String address1 = addressObject.optString("address_1");

                        JSONObject areaObject = addressObject.getJSONObject("area");

                        String areaName = areaObject.optString("name");

                        JSONObject pinCodeObject = addressObject.getJSONObject("pincode");

                        String pincodeOf = pinCodeObject.optString("pincode");

                        JSONObject cityObject = pinCodeObject.getJSONObject("city");

                        String cityName = cityObject.optString("name");

                        JSONObject stateObject = cityObject.getJSONObject("state");

                        String stateName = stateObject.optString("name");

                        JSONObject countryObject = stateObject.getJSONObject("country");

                        String countryName = countryObject.optString("name");

                        // The dealer line joins dealer name, address line, area, city, state,
                        // pincode and country with commas; a JSON-null dealer name leaves the line
                        // empty.
                        if (dealerName.equals("null")) {
                            dealerAddressText.setText("");
                        } else {
                            dealerAddressText.setText(dealerName + "," + address1 + ", " + areaName + "," + cityName + "," + stateName + "," + pincodeOf + "," + countryName);
                        }


                        JSONObject detailObject = orderObj.getJSONObject("detail");

                        // One service entry per "user_services" element; the listener in
                        // setServices reads reviewCount, which holds url_param, to build its
                        // request URL.
                        JSONArray userService = detailObject.getJSONArray("user_services");
                        for (int i = 0; i < userService.length(); i++) {

                            SearchResult searchPojo = new SearchResult();

                            JSONObject userServiceObject = userService.getJSONObject(i);

                            String serviceName = userServiceObject.optString("name");
                            String serviceDescription = userServiceObject.optString("description");
                            String cover = userServiceObject.optString("cover");
                            String type = userServiceObject.optString("url_param");

                            // JSON keys land on differently named setters: name to state,
                            // description to tagText, cover to badge and url_param to reviewCount.
                            // Anything reading these items has to use the same pairing.
                            searchPojo.setState(serviceName);
                            // The description is stored through setPhone and the cover through
                            // setCountry, so readers of these items must use those members to get
                            // them back.
                            searchPojo.setPhone(serviceDescription);
                            searchPojo.setCountry(cover);
                            searchPojo.setReviewCount(type);
                            services.add(searchPojo);
                        }

                        Log.d("listReqType___", String.valueOf(services.size()));

                        // The service list is bound before the colour, brand and request parsing,
                        // so it is shown even if a later key is missing.
                        setServices(services);

                        //sku
                        String skuString = detailObject.optString("sku");
                        // color
                        String color = "#" + detailObject.optString("color");
                        Log.d("colorprddd_", color);
                        // A missing color gives just "#", which parseColor rejects with
                        // IllegalArgumentException; the catch then leaves the header background
                        // unchanged. setAlpha(40) on a 0 to 255 scale makes the tint about 16%
                        // opaque.
                        try {
                            colorHeader.setBackgroundColor(Color.parseColor(color));
                            colorHeader.getBackground().setAlpha(40);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        // url_param
                        productUrl = detailObject.optString("url_param");
                        modelNoText.setText(skuString);
                        //brand
                        JSONObject brandObject = detailObject.getJSONObject("brand");

                        brandName = brandObject.optString("name");
                        brandId = brandObject.optString("id");
                        //brand_category
                        JSONObject brandCategoryObject = detailObject.getJSONObject("brand_category");

                        brandCategoryId = brandCategoryObject.optString("id");
                        brandCategoryName = brandCategoryObject.optString("name");
                        String cover1 = brandCategoryObject.optString("cover");

                        //product
                        JSONObject productObjectCall = detailObject.getJSONObject("product");

                        String productIdOf = productObjectCall.optString("id");
                        productTitle = productObjectCall.optString("name");
                        productCover = productObjectCall.optString("cover");
                        productSku = productObjectCall.optString("sku");

                        String warranty_left = orderObj.optString("warrantyleft");

                        logDebug("strwarnnty", warranty_left);

                        // Request history items; each JSON key is stored in a SearchResult field
                        // of a different name, which ProductAddressAdapter and
                        // ProductDetailsItemClickListener read back.
                        JSONArray requestArray = detailObject.getJSONArray("requests");

                        for (int j = 0; j < requestArray.length(); j++) {

                            JSONObject requestObject = requestArray.getJSONObject(j);

                            final SearchResult searchPojo = new SearchResult();

                            String idOf = requestObject.optString("id");

                            // Mapping: id to code, no to duration, url_param to format, problem
                            // text to size, problem cover to distance, remarks to weight,
                            // ticket_status to rating, and the day part of created_at to color.
                            searchPojo.code = idOf;

                            String requestNoOf = requestObject.optString("no");
                            searchPojo.duration = requestNoOf;

                            String url_paramOf = requestObject.optString("url_param");
                            searchPojo.format = url_paramOf;

                            Log.d("urlsparam", url_paramOf);

                            JSONObject problemObject = requestObject.getJSONObject("problem");


                            // The problem text joins type and name with " - "; for example type
                            // "Repair" and name "Noise" give "Repair - Noise".
                            String problemName = problemObject.optString("type") + " - " + problemObject.optString("name");
                            searchPojo.size = problemName;
                            String image = problemObject.optString("cover");

                            searchPojo.distance = image;

                            String remarksOf = requestObject.optString("remarks");
                            searchPojo.weight = remarksOf;

                            String req_status = requestObject.optString("ticket_status");
                            searchPojo.rating = req_status;

                            String requestDate = requestObject.optString("created_at");
                            // Same day-part split as the purchase date: only the text before the
                            // first space is kept.
                            String requestDateParts[] = requestDate.split(" ");
                            requestDate = requestDateParts[0];

                            searchPojo.color = requestDate;
                            requests.add(searchPojo);
                        }
                        setHistory(requests);
                        logDebug("historylist", String.valueOf(requests.size()));

                        // The purchases recycler gets an adapter only when this array is
                        // non-empty; otherwise it keeps whatever adapter it had, while the tab
                        // still shows a count of 0.
                        JSONArray purchaseArray = orderObj.getJSONArray("purchased_warranties");

                        if (purchaseArray.length() > 0) {

                            for (int k = 0; k < purchaseArray.length(); k++) {

                                JSONObject purchaseObject = purchaseArray.optJSONObject(k);

                                final SearchResult searchPojo = new SearchResult();
                                String id = purchaseObject.optString("id");

                                // Mapping: id to code, amount_display to startDate, product name
                                // to startTime, product cover to endDate and salesOrder.order_no
                                // to price.
                                searchPojo.code = id;

                                String amount_display = purchaseObject.optString("amount_display");

                                searchPojo.startDate = amount_display;

                                JSONObject productObject = purchaseObject.getJSONObject("product");

                                String product_name = productObject.optString("name");

                                searchPojo.startTime = product_name;

                                String product_image = productObject.optString("cover");

                                searchPojo.endDate = product_image;

                                JSONObject salesOrderObject = purchaseObject.getJSONObject("salesOrder");

                                String orderOf = salesOrderObject.optString("order_no");

                                searchPojo.price = orderOf;
                                purchases.add(searchPojo);
                            }

                            setPurchases(purchases);

                        }

                        // Counts come from the lists built above; for example 2 requests, 3
                        // services and 0 purchases give "Services (3)", "History (2)" and
                        // "Purchases (0)".
                        setTabTitles(String.valueOf(requests.size()), String.valueOf(services.size()), String.valueOf(purchases.size()));

                        // An absent product sku (JSON null, missing or empty) falls back to the
                        // brand category cover and the "brand category" name with the detail sku;
                        // otherwise the product's own sku, name and cover are used.
                        if ("null".equals(productSku) || productSku == null || productSku.equals("")) {
                            logDebug("dosafffg", cover1);
                            Glide.with(MyProductDetailsActivity.this).load(cover1).into(productDetailImage);
                            productName.setText(brandName + " " + brandCategoryName);
                            modelNoText.setText(skuString);

                        } else {
                            modelNoText.setText(productSku);
                            try {
                                String titlee = productTitle;
                                productName.setText(titlee);
                                Glide.with(MyProductDetailsActivity.this)
                                        .load(productCover)
                                        .placeholder(R.drawable.empty)
                                        .error(R.drawable.empty)
                                        .into(productDetailImage);
                            } catch (Exception e) {
                                try {
                                    errorReporter.logError(e, userId, "MyProductDetailsFragment.java", "orderProductDetailsApi");
                                } catch (UnsupportedEncodingException e1) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        logDebug("warranty_left", warranty_left);

                        // optJSONObject returns null when the key is absent, which leaves the
                        // customer line empty instead of failing the parse.
                        JSONObject addressObj = orderObj.optJSONObject("transaction_address");

                        if (addressObj == null) {
                            customerAddressText.setText("");
                        } else {
                            fullAddress = addressObj.optString("full_address");
                            contactName = addressObj.optString("contact_name");
                            addressArea = addressObj.optString("address_1");
                            try {
                                String address2 = addressObj.optString("address_2");

                            } catch (Exception e) {
                                try {
                                    errorReporter.logError(e, userId, "ProductInformationsView.java", "orderProductDetailsApi");
                                } catch (UnsupportedEncodingException e1) {
                                    e1.printStackTrace();
                                }
                            }
                            String aliasOf = addressObj.optString("alias");

                            JSONObject areaObjectOf = addressObj.getJSONObject("area");

                            String areaNameOf = areaObjectOf.optString("name");
                            String id = areaObjectOf.optString("id");
                            JSONObject pinCodeObjectOf = addressObj.getJSONObject("pincode");

                            pincodeId = pinCodeObjectOf.optString("id");

                            logDebug("pincodeIdss", pincodeId);
                            String addressPincode = pinCodeObjectOf.optString("pincode");

                            JSONObject cityObjectOf = pinCodeObjectOf.getJSONObject("city");

                            String cityNameOf = cityObjectOf.optString("name");

                            JSONObject stateObjectOf = cityObjectOf.getJSONObject("state");

                            String stateNameOf = stateObjectOf.optString("name");

                            JSONObject countryObjectOf = stateObjectOf.getJSONObject("country");

                            String countryOf = countryObjectOf.optString("name");

                            logDebug("cuujckdc", contactName + ", " + addressArea + ", " + areaNameOf + "," + cityNameOf + "," + stateNameOf + "-" + addressPincode + ", " + countryOf);

                            // The text was cleared when the request was built, so appending yields
                            // "contact name, full address" for this load only.
                            customerAddressText.append(contactName);

                            customerAddressText.append(", " + fullAddress);


                        }

                        // Any status other than "Pending" locks the form: edit icons, add icons
                        // and the update button are hidden and the serial field can no longer be
                        // focused or typed in. Pending re-shows them so a reload can unlock a
                        // previously locked screen.
                        if (!orderStatus.equals("Pending")) {

                            modelview.setVisibility(View.GONE);
                            serialnoview.setVisibility(View.GONE);
                            purchaseView.setVisibility(View.GONE);
                            dealerView.setVisibility(View.GONE);
                            addressView.setVisibility(View.GONE);
                            modelImage.setVisibility(View.GONE);
                            purchaseImage.setVisibility(View.GONE);
                            customerAddImage.setVisibility(View.GONE);
                            dealerAddImage.setVisibility(View.GONE);
                            productName.setTextColor(Color.parseColor("#41AB82"));
                            modelLayout.setBackgroundResource(R.drawable.bg_activate_prd);
                            serialLayout.setBackgroundResource(R.drawable.bg_activate_prd);
                            purchaseDateLayout.setBackgroundResource(R.drawable.bg_activate_prd);
                            updateSerialButton.setVisibility(View.GONE);
                            dealerLayout.setBackgroundResource(R.drawable.bg_activate_prd);
                            addressLayout.setBackgroundResource(R.drawable.bg_activate_prd);
                            addressLayout.setPadding(10, 5, 0, 5);
                            modelLayout.setPadding(10, 5, 0, 5);
                            updateSerialButton.setPadding(10, 5, 0, 5);
                            serialLayout.setPadding(10, 5, 0, 5);
                            purchaseDateLayout.setPadding(10, 5, 0, 5);
                            dealerLayout.setPadding(10, 5, 0, 5);
                            addIcon1.setVisibility(View.GONE);
                            addIcon2.setVisibility(View.GONE);
                            addIcon3.setVisibility(View.GONE);
                            edt_serialNo.setClickable(false);
                            edt_serialNo.setCursorVisible(false);
                            edt_serialNo.setEnabled(false);
                            edt_serialNo.setFocusable(false);
                            edt_serialNo.setClickable(false);
                            edt_serialNo.setFocusableInTouchMode(false);

                        } else {
                            modelImage.setVisibility(View.VISIBLE);
                            purchaseImage.setVisibility(View.VISIBLE);
                            customerAddImage.setVisibility(View.VISIBLE);
                            dealerAddImage.setVisibility(View.VISIBLE);
                            try {
                                modelview.setVisibility(View.VISIBLE);
                                serialnoview.setVisibility(View.VISIBLE);
                                purchaseView.setVisibility(View.VISIBLE);
                                dealerView.setVisibility(View.VISIBLE);
                                addressView.setVisibility(View.VISIBLE);
                            } catch (Exception e) {

                            }
                            updateSerialButton.setVisibility(View.VISIBLE);
                            addIcon1.setVisibility(View.VISIBLE);
                            addIcon2.setVisibility(View.VISIBLE);
                            addIcon3.setVisibility(View.VISIBLE);
                            edt_serialNo.setClickable(true);
                            edt_serialNo.setCursorVisible(true);
                        }

                        logDebug("ProductSkuProductSku", productSku);

                        // Runs only after a fully successful parse, because the helps query needs
                        // orderId set above.
                        try {
                            requestOrder();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            try {
                                errorReporter.logError(e, userId, "MyProductDetailsFragment.java", "orderProductDetailsApi");
                            } catch (UnsupportedEncodingException e1) {
                                e.printStackTrace();
                            }
                        }
                    }

                } catch (JSONException e) {
                    try {
                        errorReporter.logError(e, userId, "MyProductDetailsFragment.java", "orderProductDetailsApi");
                    } catch (UnsupportedEncodingException e1) {
                        e.printStackTrace();
                    }
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {

            // Network or HTTP failures only close the progress dialog; fields stay cleared and
            // myProductsLayout stays hidden.
            @Override
            public void onErrorResponse(VolleyError error) {
                dismiss();
            }

        }) {

            // Every call builds a new header map carrying the stored Authorization value.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("Authorization", "" + accessToken + "");

                return params;
            }
        };
        // The request is added to a queue obtained from RequestQueueFactory on each call rather
        // than to a stored field.
        RequestQueue rQueue = RequestQueueFactory.newRequestQueue(this);
        rQueue.add(request);
    }
    /**
     * A new adapter is built for every load; it is given the application context rather than the
     * activity.
     */
    public void setPurchases(ArrayList<SearchResult> purchaseList) {

        WarrantyOrderAdapter warrantyAdapter = new WarrantyOrderAdapter(purchaseList, getApplicationContext());

        purchaseRecycler.setAdapter(warrantyAdapter);

    }

    /**
     * Rebinds the service list with a listener that turns a tapped service into a next-step query
     * built from its reviewCount (the url_param), the user id and the pincode.
     */
    public void setServices(ArrayList<SearchResult> list) {
       serviceAdapter = new RequestTypeAdapter(list, this, new RequestTypeAdapter.RequestTypeListener() {
            @Override
            public void onItemSelected(SearchResult item) {

                String serviceType = item.duration;
                String reviewCount = item.reviewCount;

                logDebug("serviceType", serviceType);

                // Lets one click through, then blocks further clicks for 1500 ms; a tap 1 second
                // after the first is ignored, while one 2 seconds after goes through. onStop also
                // clears the guard.
                if (serviceClickCount == 0) {
                    serviceClickCount++;
                    try {
                        requestServiceAction(GraphqlQueryBuilder.buildNextStepUrl(reviewCount, userId, pincode, null));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // allow the next service click after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            serviceClickCount = 0;
                        }
                    }, 1500);
                }
            }


        },"MyProductdetails");


        serviceRecycler.setAdapter(serviceAdapter);

        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the progress dialog, then sends the action URL; ServiceActionResponseListener handles
     * the reply and DismissCallback handles errors.
     */
    public void requestServiceAction(String actionUrl) {
        showProgressDialog(MyProductDetailsActivity.this);

        AuthorizedVolleyRequest stringRequest = new AuthorizedVolleyRequest(MyProductDetailsActivity.this, actionUrl, new ServiceActionResponseListener(this), new DismissCallback(this));

        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(MyProductDetailsActivity.this);
        requestQueue.add(stringRequest);
    }

    /**
     * Sends the helps query of type "Order" for orderId; OrderResponseListener handles the reply
     * and EmptyCallback handles errors.
     */
    public void requestOrder() throws UnsupportedEncodingException {

        String orderUrl = GraphqlQueryBuilder.buildHelpsUrl(userId, orderId, "Order");

        OrderRequest orderRequest = new OrderRequest(MyProductDetailsActivity.this, orderUrl, new OrderResponseListener(this), new EmptyCallback());

        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(MyProductDetailsActivity.this);
        // The retry policy is set on the request before it is queued.
        orderRequest.setRetryPolicy(new LongTimeoutRetryPolicy());
        requestQueue.add(orderRequest);

    }

    /**
     * Rebuilds the five tab items in a fixed order, Info, Services, History, Purchases and Offers,
     * so tab positions 0 to 4 stay the same on every load. The loop with index tests yields the
     * same result as five plain adds.
     */
    public void setTabTitles(String request, String service, String purchase) {

        tabItems.clear();

        for (int i = 0; i < 5; i++) {
            SearchResult spareSearchPojo = new SearchResult();

            Log.d("ivalue", String.valueOf(i));

            if (i == 0) {
                spareSearchPojo.setTitle("Info");
                tabItems.add(spareSearchPojo);
            } else if (i == 1) {
                spareSearchPojo.setTitle("Services (" + service + ")");
                tabItems.add(spareSearchPojo);
            } else if (i == 2) {
                spareSearchPojo.setTitle("History (" + request + ")");
                tabItems.add(spareSearchPojo);
            } else if (i == 3) {
                spareSearchPojo.setTitle("Purchases (" + purchase + ")");
                tabItems.add(spareSearchPojo);
            } else if (i == 4) {
                spareSearchPojo.setTitle("Offers");
                tabItems.add(spareSearchPojo);
            }
        }
        tabRecycler.setAdapter(tabAdapter);

        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Each call binds a new adapter; the click listener gets the same list, so positions in the
     * adapter match indexes in historyList.
     */
    public void setHistory(ArrayList<SearchResult> historyList) {

        logDebug("size", String.valueOf(historyList.size()));

        ProductAddressAdapter productAddressAdapter = new ProductAddressAdapter(MyProductDetailsActivity.this, historyList, "MyproductDetailFragment", null, new ProductDetailsItemClickListener(this,historyList));

        historyRecycler.setAdapter(productAddressAdapter);

    }

    /**
     * Hides the soft keyboard using the window token of the given view, which must be attached to
     * a window.
     */
    public void hideKeyboard(View v) {
        InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Loads the warranty thumbnail at 100 by 100 and swaps the spinner for the image at once;
     * Picasso loads asynchronously, so the spinner is hidden before the picture arrives.
     */
    public void loadWarrantyImage(String imageUrl) {
        RequestCreator request = Picasso.with(MyProductDetailsActivity.this).load(imageUrl);
        request.fit();
        request.centerCrop();
        request.resize(
                100,
                100
        );
        request.into(warrantyImage);
        progressWarranty.setVisibility(View.GONE);
        warrantyImage.setVisibility(View.VISIBLE);
    }

    public void loadInvoiceImage(String imageUrl) {
        RequestCreator request = Picasso.with(MyProductDetailsActivity.this).load(imageUrl);
        request.fit();
        request.centerCrop();
        request.resize(
                100,
                100
        );
        request.into(invoiceImage);
        progressInvoice.setVisibility(View.GONE);
        invoiceImage.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the label image into the product document view and shows it, hiding the spinner right
     * away as the other slot loaders do.
     */
    public void loadProductImage(String imageUrl) {
        Glide.with(MyProductDetailsActivity.this).load(imageUrl).into(productDocImage);
        progressProduct.setVisibility(View.GONE);
        productDocImage.setVisibility(View.VISIBLE);
        RequestCreator request = Picasso.with(MyProductDetailsActivity.this).load(imageUrl);
        request.fit();
        request.centerCrop();
        request.resize(
                100,
                100
        );
        request.into(productDocImage);
    }

    /**
     * The three items are passed to ImageSourceDialogListener so it can map the tapped index to
     * its label.
     */
    public void showImageSourceDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(MyProductDetailsActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new ImageSourceDialogListener(this, items));
        builder.show();
    }

    /**
     * Shows the "Upload Image" / "View Image" sheet; ImageOptionsListener receives the choice.
     */
    public void showUploadOptions() {
        new ActionSheetBuilder(this, tabTitles).setCancelable().setCanceledOnTouchOutside().setTitleColor(getResources().getColor(R.color.colorPrimary))
                .setItemColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary)).show(new ImageOptionsListener(this));

    }


    /**
     * Shows the view, download and share sheet; DocumentOptionsListener receives the choice.
     */
    public void showShareOptions() {
        new ActionSheetBuilder(this, shareOptions).setCancelable().setCanceledOnTouchOutside().setTitleColor(getResources().getColor(R.color.colorPrimary))
                .setItemColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary)).show(new DocumentOptionsListener(this));

    }
    /**
     * Downloads the image at shareImageUrl off the main thread, saves it to the media store and
     * opens a share chooser. shareImageUrl must be set before execute, and the first execute
     * argument is the share text.
     */
    public final class ShareImageTask extends AsyncTask {
        public String shareText;
        public boolean textOnly = false;

        /**
         * Any failure while connecting or decoding returns null, which onPostExecute treats as
         * text-only sharing.
         */
        @Override
        public Object doInBackground(Object[] objects) {

            Bitmap bmp;
            try {
                shareText = (String) objects[0];
                URL url = new URL(shareImageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                bmp = BitmapFactory.decodeStream(connection.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
                bmp = null;
            }
            return bmp;
        }

        /**
         * Runs on the main thread and picks the share form: image plus text when a media store
         * path exists, otherwise plain text.
         */
        @Override
        public void onPostExecute(Object o) {
            Bitmap bmp = (Bitmap) o;
            super.onPostExecute(bmp);

            String path;

            if (bmp != null) {
                try {
                    ArrayList<Object> items1 = new ArrayList<>();

                    // items1 is a new empty list, so textOnly is set to true here.
                    textOnly = !(items1.size() > 0);
                    path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "inGroups Image", "description");

                } catch (Exception e) {
                    e.printStackTrace();
                    path = "";
                }
            } else {
                path = "";
            }
            Intent shareIntent = new Intent();
            // insertImage can return null, and failures above set an empty path; both fall to the
            // plain-text branch.
            if (path != null && !"".equals(path) && textOnly) {
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                shareIntent.setType("image/*");
                if (shareText != null && !"".equals(shareText)) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                }

            } else {
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // With no image and no text there is nothing to share, so no chooser is opened.
                if (shareText == null || "".equals(shareText)) {
                    return;
                } else {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, MyProductDetailsActivity.this.getString(R.string.sharedFrom));
                }
            }
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        }
    }

    /**
     * Shares the product: when the first path is non-null it scans imagePaths for an image
     * extension and, on a match, hands the share text to ShareImageTask. An empty list throws on
     * get(0), which the outer catch absorbs, so nothing is shared.
     */
    public void shareProduct()  {
        Intent shareIntent = new Intent();
        ArrayList<String> imagesList;
        imagesList = imagePaths;
        try {

            if (imagesList.get(0) != null && imagesList.size() >= 0) {
                boolean ImagesShare = false;
                try {
                    for (int k = 0; k < imagesList.size(); k++) {
                        String extension = "";
                        // The extension is the text from the last dot on; "photo.jpeg" gives
                        // ".jpeg", which matches "jpeg", and a path with no dot gives an empty
                        // extension that never matches.
                        if (imagesList.get(k).contains(".")) {
                            extension = imagesList.get(k).substring(imagesList.get(k).lastIndexOf("."));
                        }
                        if (extension.contains("jpg") || extension.contains("jpeg") || extension.contains("png")) {

                            shareImageUrl = imagesList.get(0);
                            ImagesShare = true;
                            break;
                        }
                    }

                    if (ImagesShare) {

                        ShareImageTask shareImageTask = new ShareImageTask();
                        shareImageTask.execute("Shared via Homekeep app" + "\nhttps://www.homekeep.example/consumer-app");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_TEXT, "Shared via Homekeep app" + "\nhttps://www.homekeep.example/consumer-app");
                shareIntent.setType("image/*");
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, shareImageUrl);
                MyProductDetailsActivity.this.startActivity(Intent.createChooser(shareIntent, "Share with"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Queues a DownloadManager download of doc named s_name, then either opens a PDF viewer or
     * shows a toast.
     */
    public void downloadDocument(String doc, String s_name) {

        logDebug("fodtypedcjcv ", s_name);

        // On API levels 23 to 28 without storage permission, this call only asks for permissions and
        // downloads nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(MyProductDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {

            checkPermissions();
        } else {

            // The request is shown in the downloads UI, scanned by the media scanner and allowed
            // on mobile and Wi-Fi networks.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(doc));
            request.setDescription("your document downloaded  successfully");
            request.setTitle(s_name);
            request.setMimeType("Homekeep");
            request.setVisibleInDownloadsUi(true);
            String extension = MimeTypeMap.getFileExtensionFromUrl(doc);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // The later setMimeType replaces the earlier one, so the type derived from the URL's
            // extension is the one kept; an unknown extension gives null.
            request.setMimeType(mimeType);
            request.setDestinationInExternalFilesDir(MyProductDetailsActivity.this, "/File", s_name);
            // Of the two destination calls, the later one sets where the file goes, so it lands in
            // the public Downloads folder under s_name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, s_name);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            request.allowScanningByMediaScanner();
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            Objects.requireNonNull(manager).enqueue(request);

            String message = "Your document has been saved in download folder !";
            // Only a name exactly equal to ".pdf" opens a viewer on the remote URL; if no app can
            // handle it, the toast text is the no-viewer message.
            if (s_name.equals(".pdf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(doc), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                message = "No Application available to view pdf";
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast(MyProductDetailsActivity.this, message);

                }
            } else {
                showToast(MyProductDetailsActivity.this, message);
            }
        }
    }


    /**
     * Sends the delete query for the given URL with a new progress dialog and, on status "200",
     * marks lists for refresh and leaves through goToHome. On any parse result without "errors"
     * the server's message is shown as a toast.
     */
    public void deleteProduct(String url) {
        progressDialog15 = new ProgressDialog(this);
        progressDialog15.setMessage("loading...");
        progressDialog15.show();

        CacheStringRequest request = new CacheStringRequest(Request.Method.GET, url,
                response -> {
                    progressDialog15.dismiss();
                    logDebug("deteletProductApi", response);
                    try {
                        // Set before parsing, so the refresh flag is "1" even when the response
                        // turns out to be an error or fails to parse.
                        AppConfig.productRefresh = "1";
                        JSONObject jobj = new JSONObject(response);
                        JSONArray jsonArrayErrors = jobj.optJSONArray("errors");
                        if (jsonArrayErrors != null) {
                            showToast(getApplicationContext(), "Internal server error");


                        } else {
                            JSONObject jobjData = jobj.getJSONObject("data");
                            JSONObject jobjIntegerat_Product = jobjData.getJSONObject("deleteOrder");
                            String message = jobjIntegerat_Product.optString("message");
                            String status = jobjIntegerat_Product.optString("status");

                            // The refresh flag was set to "1" just above, so the goToHome branch
                            // is the one taken after a successful delete.
                            if (status.equals("200")) {
                                AppConfig.productRefresh = "1";
                                HomeFragment.pendingLoads = 1;
                                DigitalProductOrdersFragment.resumeRefreshState = "refresh";

                                if (AppConfig.productRefresh.equals("1")) {
                                    HomeFragment.pendingLoads = 1;
                                    ActivityNavigator.exitWithTransition(MyProductDetailsActivity.this);
                                    RequestResistration.refreshState = "refresh";

                                    goToHome();


                                } else {

                                    ActivityNavigator.exitWithTransition(MyProductDetailsActivity.this);

                                }
                            }

                            // Shown for both successful and non-200 replies.
                            showToast(MyProductDetailsActivity.this, message);

                        }

                    } catch (JSONException e) {

                        try {
                            errorReporter.logError(e, userId, "MyProductDetailsFragment.java", "deteletProductApi");
                        } catch (UnsupportedEncodingException e1) {
                            e.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                }, volleyError -> {
            // A failed request only shows a message when there is no connection; the progress
            // dialog stays open in this handler.
            if (!isNetworkConnectedCached()) {
                showToast(MyProductDetailsActivity.this, getString(R.string.Internetcheck));
            }

        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "" + accessToken + "");
                return params;
            }

        };
        RequestQueue requestQueue = RequestQueueFactory.newRequestQueue(this);
        requestQueue.add(request);
    }
    /**
     * Uploads one file for the current order with a blocking progress dialog, and on a "200" reply
     * shows the returned path in the slot chosen by documentType. documentType is read when the
     * reply arrives, so changing it during an upload puts the result in another slot.
     */
    public void uploadDocument(File file, String name, String type) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setMessage("Uploading document...");
        dialog.show();

        Map<String, String> fileParams = new HashMap<String, String>();
        MultipartUploadRequest multipartUploadRequest = null;
        try {
            logDebug("fddd", UPLOADURL + orderNo + "&name=" + name + "&type=" + type + "&user_id=" + userId + " ");
            // For example name "Invoice" and type "invoices" produce a URL ending in
            // "&name=Invoice&type=invoices&user_id=" plus the user id and the access token.
            multipartUploadRequest = new MultipartUploadRequest(UPLOADURL + orderNo + "&name=" + name + "&type=" + type + "&user_id=" + userId + "&access_token=" + accessToken,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            dialog.dismiss();
                            if (!isNetworkConnectedCached()) {
                                showToast(MyProductDetailsActivity.this, "No Internet Connection");

                            }
                        }
                    },
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            logDebug("resMurtReqActivateurl", response);
                            dialog.dismiss();
                            JSONObject jsonResponse = null;
                            try {
                                jsonResponse = new JSONObject(response);

                                JSONArray jsonArrayErrors = jsonResponse.optJSONArray("errors");

                                if (jsonArrayErrors != null) {
                                    showToast(getApplicationContext(), "Internal server error");
                                } else {
                                    String strResponse = jsonResponse.getString("status");
                                    final String message = jsonResponse.getString("message");
                                    JSONObject jObjectData2 = jsonResponse.getJSONObject("data");
                                    jObjectData2.getString("filename");
                                    logDebug("pathpathpath", jObjectData2.getString("path"));
                                    if (strResponse.equals("200")) {

                                        // The slot comes from documentType: 1 warranty, 2 invoice,
                                        // 3 label, 4 to 6 the three other images. getString throws
                                        // when "path" is absent, so the else branches below are
                                        // reached only on a thrown error, which ends in the
                                        // JSONException catch instead.
                                        if (documentType == 1) {
                                            warrantyPath = jObjectData2.getString("path");
                                            if (warrantyPath != null) {
                                                progressWarranty.setVisibility(View.VISIBLE);
                                                warrantyImage.setVisibility(View.GONE);
                                            } else {
                                                progressWarranty.setVisibility(View.GONE);
                                            }
                                            loadWarrantyImage(warrantyPath);

                                        } else if (documentType == 2) {
                                            invoicePath = jObjectData2.getString("path");
                                            if (invoicePath != null) {
                                                progressInvoice.setVisibility(View.VISIBLE);
                                                invoiceImage.setVisibility(View.GONE);
                                            } else {
                                                progressInvoice.setVisibility(View.GONE);
                                            }
                                            loadInvoiceImage(invoicePath);

                                        } else if (documentType == 3) {
                                            labelPath = jObjectData2.getString("path");
                                            if (labelPath != null) {
                                                progressProduct.setVisibility(View.VISIBLE);
                                                productDocImage.setVisibility(View.GONE);
                                            } else {
                                                progressProduct.setVisibility(View.GONE);
                                            }
                                            loadProductImage(labelPath);
                                        } else if (documentType == 4) {
                                            otherPath1 = jObjectData2.getString("path");
                                            if (otherPath1 != null) {
                                                progressOther1.setVisibility(View.VISIBLE);
                                                otherImage1.setVisibility(View.GONE);
                                            } else {
                                                progressOther1.setVisibility(View.GONE);
                                            }
                                            loadOtherImage1(otherPath1);
                                        } else if (documentType == 5) {
                                            otherPath2 = jObjectData2.getString("path");
                                            if (otherPath2 != null) {
                                                progressOther2.setVisibility(View.VISIBLE);
                                                otherImage2.setVisibility(View.GONE);
                                            } else {
                                                progressOther2.setVisibility(View.GONE);
                                            }
                                            loadOtherImage2(otherPath2);
                                        } else if (documentType == 6) {
                                            otherPath3 = jObjectData2.getString("path");
                                            if (otherPath3 != null) {
                                                progressOther3.setVisibility(View.VISIBLE);
                                                otherImage3.setVisibility(View.GONE);
                                            } else {
                                                progressOther3.setVisibility(View.GONE);
                                            }
                                            loadOtherImage3(otherPath3);
                                        }
                                        // Success and non-200 replies both show the server's
                                        // message.
                                        showToast(MyProductDetailsActivity.this, message + "");

                                    } else {
                                        showToast(MyProductDetailsActivity.this, message + "");
                                    }
                                }

                            } catch (JSONException e) {
                                dialog.dismiss();
                                e.printStackTrace();
                            }
                        }
                    }, fileParams);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                errorReporter.logError(e, userId, "ActivateProductActivity.java", "uploadDocument");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }

        // The file is attached before the request is queued through NetworkOperationHelper.
        multipartUploadRequest.addFile(file);
        NetworkOperationHelper operationHelper = NetworkOperationHelper.getInstance(MyProductDetailsActivity.this);
        operationHelper.enqueue(multipartUploadRequest);

        // DismissOnErrorPolicy closes the dialog and rethrows on the first error, so a failed
        // upload is not retried; its timeout is 50000 ms.
        multipartUploadRequest.setRetryPolicy(new DismissOnErrorPolicy(dialog));
    }
    /**
     * Unlike the warranty and invoice loaders, this one hides the spinner and shows the view
     * before starting the Picasso load; the 100 by 100 size is the same.
     */
    public void loadOtherImage3(String otherPath3) {
        progressOther3.setVisibility(View.GONE);
        otherImage3.setVisibility(View.VISIBLE);
        RequestCreator request = Picasso.with(MyProductDetailsActivity.this).load(otherPath3);
        request.fit();
        request.centerCrop();
        request.resize(
                100,
                100
        );
        request.into(otherImage3);
    }

    public void loadOtherImage2(String otherPath2) {
        progressOther2.setVisibility(View.GONE);
        otherImage2.setVisibility(View.VISIBLE);
        RequestCreator request = Picasso.with(MyProductDetailsActivity.this).load(otherPath2);
        request.fit();
        request.centerCrop();
        request.resize(
                100,
                100
        );
        request.into(otherImage2);
    }

    public void loadOtherImage1(String otherPath1) {
        progressOther1.setVisibility(View.GONE);
        otherImage1.setVisibility(View.VISIBLE);
        RequestCreator request = Picasso.with(MyProductDetailsActivity.this).load(otherPath1);
        request.fit();
        request.centerCrop();
        request.resize(
                100,
                100
        );
        request.into(otherImage1);
    }

    /**
     * Marks home and product order lists for refresh, then finishes the registration flow's
     * activities through their static instances and finally this one.
     */
    public void goToHome() {
        try {

            HomeFragment.pendingLoads = 1;
            DigitalProductOrdersFragment.resumeRefreshState = "refresh";

            // If this instance is null or finish fails, the method returns at once, so none of the
            // later activities, nor this one, are finished here.
            SelectBrandsActivity.instance.finish();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Each later finish has its own empty catch, so a null instance is skipped and the rest
        // still run.
        try {

            SelectProductActivity.current.finish();

        } catch (Exception e) {

        }
        try {

            SelectModelNo.current.finish();

        } catch (Exception e) {

        }
        try {

            ConsumerAddressActivity.instance.finish();

        } catch (Exception e) {

        }
        try {

            SearchDealer_Activity.instance.finish();

        } catch (Exception e) {

        }
        try {

            LocateDealerActivity.instance.finish();

        } catch (Exception e) {

        }
        try {

            purchase_info_Ac.instance.finish();

        } catch (Exception e) {

        }
        try {

            // This activity is finished last, after the registration screens.
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * With the refresh flag at "1" the back press also finishes the registration flow through
     * goToHome; otherwise the flag is reset to "0" and only this screen closes.
     */
    @Override
    public void onBackPressed() {
        if (AppConfig.productRefresh.equals("1")) {
            Log.e("refereceClick", "0");
            ActivityNavigator.exitWithTransition(MyProductDetailsActivity.this);
            goToHome();


        } else {
            AppConfig.productRefresh = "0";

            ActivityNavigator.exitWithTransition(MyProductDetailsActivity.this);
            Log.e("refereceClick1", "0");
        }
    }

    /**
     * Handles three kinds of result in order: reload after code 1, field edits after code 101, and
     * for every RESULT_OK a possible document upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        logDebug("reqeustcodew", String.valueOf(requestCode));
        logDebug("resultCodeq", String.valueOf(resultCode));

        // Code 1 with RESULT_OK reloads the details when a connection is present.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                if (isNetworkConnectedCached()) {
                    loadProductDetails();
                } else {
                    showToast(MyProductDetailsActivity.this, getString(R.string.no_internet_connection));
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    errorReporter.logError(e, userId, "MyProductDetailsFragment.java", "onActivityResult");
                } catch (UnsupportedEncodingException e2) {
                    e.printStackTrace();
                }
            }

        }

        // Code 101 returns a field edit; the "Key" extra says which field changed.
        if (resultCode == RESULT_OK && requestCode == 101) {

            if (data != null) {
                try {
                    String keyCheck = data.getStringExtra("Key");

                    // "AddressID" sets the address, "LocateDealer" sets the dealer, location and
                    // order number, and any other key is treated as a model pick. A missing Key
                    // throws on equals, which the outer catch logs, and no update is sent.
                    if (keyCheck.equals("AddressID")) {
                        consumerAddress = data.getStringExtra("consumer_add");
                        addressId = data.getStringExtra("addressId");
                        customerAddressText.setText(consumerAddress);
                    } else if (!keyCheck.equals("LocateDealer")) {
                        modelId = data.getStringExtra("modelId");
                        logDebug("ffddffddf", modelId);
                        productSku = data.getStringExtra("modelNoStr");
                        modelNoText.setText(productSku);

                    } else {
                        dealerName = data.getStringExtra("Dealer");
                        locationId = data.getStringExtra("location_id");
                        orderNo = data.getStringExtra("order_no");
                        dealerAddressText.setText(dealerName);
                    }
                    // Each edit is sent to the server at once; on success updateOrderInfo reloads
                    // the details.
                    try {
                        updateOrderInfo();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    try {
                        errorReporter.logError(e, userId, "MyProdcuctDetail.java", "onActivityResult");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Runs for every RESULT_OK, including request codes 1 and 101 handled above. Whether an
        // upload starts depends on documentType, and any value outside 1 to 6 returns without
        // uploading. Without a data URI it also returns without uploading.
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            File file = null;

            try {
                // A null data or URI throws here or leaves uri null; the check below then returns
                // without uploading.
                uri = data.getData();
                file = new File(uri.getPath());

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (uri == null) {
                return;
            }

            String type;
            String name;
            // Slot to upload fields: 1 Warranty/warranties, 2 Invoice/invoices, 3 Label/labels, 4
            // to 6 Others1 to Others3 with others1 to others3.
            if (documentType == 1) {
                logDebug("str_Idddmage", uri.getPath());
                logDebug("str_Idddmage", orderId);
                type = "warranties";
                name = "Warranty";
            } else if (documentType == 2) {
                logDebug("str_Idffffddmage", uri.getPath());
                type = "invoices";
                name = "Invoice";
            } else if (documentType == 3) {
                logDebug("str_Idddmage", uri.getPath());
                type = "labels";
                name = "Label";
            } else if (documentType == 4) {
                String path1 = uri.getPath();
                type = "others1";
                name = "Others1";
            } else if (documentType == 5) {
                String path1 = uri.getPath();
                type = "others2";
                name = "Others2";
            } else if (documentType == 6) {
                String path1 = uri.getPath();
                type = "others3";
                name = "Others3";
            } else {
                return;
            }
            uploadDocument(file, name, type);
        }
    }

    /**
     * Sends the current model, serial, address, purchase date and location for this order; all
     * values come from fields set by the last load or by onActivityResult.
     */
    public void updateOrderInfo() throws UnsupportedEncodingException {

        serialNo = edt_serialNo.getText().toString();
        logDebug("serialnos", serialNo);
        showProgressDialog(MyProductDetailsActivity.this);
        // A location id of "0" is sent as null.
        if (locationId.equals("0")) {
            locationId = null;
        }
        String orderUrl = GraphqlQueryBuilder.buildUpdateOrderInfoUrl(userId, orderNo, modelId, serialNo, addressId, purchaseDate, locationId);

        Request request = new CacheStringRequest(Request.Method.GET, orderUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                logDebug("updateOrderInfoApi", response);
                dismiss();
                try {

                    JSONObject jobj = new JSONObject(response);
                    JSONArray jsonArrayErrors = jobj.optJSONArray("errors");
                    if (jsonArrayErrors != null) {
                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        JSONObject jobjData = jobj.getJSONObject("data");
                        JSONObject jobjUpdate_OrderInfo = jobjData.getJSONObject("updateOrderInfo");
                        String status = jobjUpdate_OrderInfo.optString("status");
                        String message = jobjUpdate_OrderInfo.optString("message");

                        // On "200" the order and product lists are marked for refresh and this
                        // screen reloads; other statuses only show the server's message.
                        if (status.equals("200")) {
                            DigitalProductOrdersFragment.resumeRefreshState = "refresh";
                            AppConfig.orderRefresh = "1";
                            AppConfig.productRefresh = "1";
                            showToast(MyProductDetailsActivity.this, message + "");
                            try {
                                loadProductDetails();
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    errorReporter.logError(e, userId, "ProductInformationsView.java", "updateOrderInfoApi");
                                } catch (UnsupportedEncodingException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            showToast(MyProductDetailsActivity.this, message);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "ProductInformationsView.java", "updateOrderInfoApi");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismiss();
            }

        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "" + accessToken + "");
                return params;
            }
        };
        RequestQueue rQueue = RequestQueueFactory.newRequestQueue(this);
        rQueue.add(request);
    }

    /**
     * ADJUST_NOTHING keeps the layout from resizing or panning when the keyboard opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears the service click guard so the list accepts a click after returning to the screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        serviceClickCount = 0;
    }

    /**
     * Only request code 121 from checkPermissions is handled; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                logDebug("grantResults1 ", String.valueOf(grantResults.length));
                // the request can be cancelled, which yields fewer results
                if (grantResults.length < 3) {
                    break;
                }
                logDebug("grantResults2 ", String.valueOf(grantResults[0]));
                logDebug("grantResults3 ", String.valueOf(grantResults[1]));
                logDebug("grantResults4 ", String.valueOf(grantResults[2]));
                // A result of 0 is PERMISSION_GRANTED, so all three camera and storage permissions
                // must be granted to set the flag.
                if (grantResults[0] == 0
                        &&
                        grantResults[1] == 0
                        &&
                        grantResults[2] == 0) {
                    permissionGranted = 1;
                }
        }
    }
}
