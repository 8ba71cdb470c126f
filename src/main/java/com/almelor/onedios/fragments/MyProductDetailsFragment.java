/*
 * Shows one registered product order and lets the user edit it while its status is "Pending".
 * onCreateView reads the order arguments and binds every view, then queues a documents query and
 * calls loadOrderDetails. The details response fills the info, dealer and address texts, the
 * history list and tab titles, and sets which controls can be edited. That response also chains
 * loadHelps and loadOrder, which need the ids it has just stored. Picker and chooser results come
 * back through onActivityResult. Edited fields go to updateOrderInfo, which reloads the details
 * after a "200" status, and a returned file is uploaded through uploadDocument into the slot
 * chosen by documentType. Public fields are the shared state that the static helpers and listener
 * objects work on, and the static addressId and modelId keep their values across instances.
 */
package com.almelor.onedios.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters3.HelpAdapter;
import app.adapters3.RequestTypeAdapter;
import app.adapters3.TabAdapter;
import app.theme.BackgroundTinter;
import app.base.BaseFragment;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.util.HeaderUtils;
import app.adapters2.ProductAddressAdapter;
import app.search.listeners.AppHelpers;
import app.listeners3.PendingOrderClickListener;
import app.listeners3.BackClickListener;
import app.listeners3.LocateDealerClickListener;
import app.listeners3.DeleteProductClickListener;
import app.listeners3.DocumentActionListener;
import app.listeners3.EmptyCallback;
import app.listeners3.MyProductDetailsAuthRequest;
import app.listeners3.HelpsResponseListener;
import app.listeners3.InvoiceClickListener;
import app.listeners3.ProductThumbLoadListener;
import app.listeners3.ProductLabelClickListener;
import app.listeners3.ProductBannerLoadListener;
import app.listeners3.OpenModelSelectClickListener;
import app.listeners3.ProductInternetErrorListener;
import app.listeners3.ProductAuthRequest;
import app.listeners3.ProductDocumentsResponseHandler;
import app.listeners3.EmptyCallbackAlt;
import app.listeners3.AuthorizedRequest2;
import app.listeners3.ServicesResponseListener;
import app.listeners3.TimeoutPolicyProvider;
import app.listeners3.DocumentClickListener;
import app.listeners3.ProductSubmitClickListener;
import app.listeners3.ProductCancelClickListener;
import app.listeners3.ProductPreviewLoadListener;
import app.listeners3.ProductGalleryLoadListener;
import app.listeners3.ProductImageLoadCallback;
import app.listeners3.MyProductDetailsDismissCallback;
import app.listeners3.MyProductDetailsJsonRequest;
import app.listeners3.MyProductDetailsResponseListener;
import app.listeners3.MyProductCursorClickListener;
import app.listeners3.DetailsKeyboardClickListener;
import app.listeners3.FragmentKeyboardClickListener;
import app.listeners3.TabVisibilityListener;
import app.listeners3.ZoomImageClickListener;
import app.listeners3.WarrantyClickListener;
import app.listeners3.ProductImageLoadListener;
import app.network.MultipartUploadRequest;
import app.network.NetworkOperationHelper;
import app.ui.ActionSheetBuilder;
import couponcode.ui.AppUtils;

import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps view references and order data in public fields. The static helpers below take an instance
 * as a parameter and act on that instance's fields instead of on this.
 */
public class MyProductDetailsFragment extends BaseFragment {
    /**
     * Written from the "addressId" extra of an address-picker result and passed as the address
     * argument of the update query.
     */
    public static String addressId;
    /**
     * Written from the "modelId" extra when a model-selection result arrives, and passed as the
     * model argument of the update query.
     */
    public static String modelId;
    public String fullAddress;
    public int year;
    public ImageView addressEditImage;
    public int month;
    public ImageView dealerEditImage;
    public int day;
    public ImageView purchaseEditImage;
    /**
     * Holds the full purchase_date string from the details response. The text view shows only the
     * part before the first space, but updateOrderInfo sends this whole value.
     */
    public String purchaseDate;
    public ImageView modelEditImage;
    public String brandName;
    public ImageView backArrowImage;
    public String brandId;
    public ProgressBar other3Progress;
    public String categoryName;
    public ProgressBar other2Progress;
    public String categoryId;
    public ProgressBar other1Progress;
    /**
     * Id of the detail's product object. loadOrderDetails passes it as the model id when it builds
     * the helps URL.
     */
    public String modelProductId;
    public ProgressBar labelProgress;
    public String productCover;
    public ProgressBar invoiceProgress;
    /**
     * Starts as the product sku from the details response, and a model-selection result overwrites
     * it with "modelNoStr". The details handler treats "null", null or empty as "no model" and
     * then shows the category cover instead.
     */
    public String productSku;
    public ProgressBar warrantyProgress;
    public String productName;
    public ImageView warrantyImage;
    public ErrorLogger errorLogger;
    public ImageView invoiceImage;
    public RequestTypeAdapter servicesAdapter;
    public ImageView labelImage;
    public String addressLine1;
    public ImageView otherImage1;
    public String userName;
    public ImageView otherImage2;
    public ImageView otherImage3;
    public RecyclerView helpsRecycler;
    /**
     * Together with invoicePath, labelPath and otherPath1 to otherPath3, holds the path the upload
     * endpoint returns for one slot. It is stored when an upload answers with status "200", and
     * that slot's image then loads from it.
     */
    public String warrantyPath;
    public String invoicePath;
    public String labelPath;
    public HelpAdapter helpAdapter;
    public String otherPath1;
    public NetworkDialog networkDialog;
    public String otherPath2;
    public TextView headerTitle;
    public String otherPath3;
    public TextView updateSerialButton;
    public ImageView deleteImage;
    public LinearLayout headerLayout;
    public LinearLayout mainLayout;
    public RelativeLayout addIcon1Layout;
    public RecyclerView tabRecycler;
    public RelativeLayout addIcon2Layout;
    public TabAdapter tabAdapter;
    public RelativeLayout addIcon3Layout;
    public LinearLayout offerLayout;
    /**
     * Chosen by shareDocument from documentUrls. ShareImageTask downloads from it in the
     * background.
     */
    public String shareImageUrl;
    public LinearLayout actionLayout;
    public String documentUrl;
    public BottomNavigationView bottomNav;
    public LinearLayout historyLayout;
    public AppPreferences preferences;
    public LinearLayout infoLayout;
    public LinearLayout colorHeaderLayout;
    public TextView productNameText;
    public RecyclerView historyRecycler;
    public TextView productNoText;
    public LinearLayout addressLayout;
    public ImageView productImage;
    public LinearLayout dealerLayout;
    public LinearLayout headerBackLayout;
    public LinearLayout purchaseDateLayout;
    public LinearLayout serialNoLayout;
    public LinearLayout modelNoLayout;
    public LinearLayout headerBgLayout;
    public String userId;
    public TextView customerAddressText;
    public View rootView;
    public TextView dealerAddressText;
    /**
     * Starts from the "no" fragment argument and is used in every query and upload URL. The
     * details response then overwrites it with the order's "no" value.
     */
    public String orderNo;
    public TextView purchaseDateText;
    /**
     * "Bearer " followed by the stored token. It is sent as the Authorization header by the
     * details and update requests, and as a query parameter of the upload URL.
     */
    public String accessToken;
    public TextView modelNoText;
    public RecyclerView serviceRecycler;
    public EditText serialNoEdit;
    public String consumerAddress;
    /**
     * Read from serialNoEdit at the start of updateOrderInfo, so the user's typed text is what
     * gets sent.
     */
    public String serialNo;
    public LinearLayout activateWarrantyLayout;
    public String dealerName;
    /**
     * Set from the order "id" in the details response. loadOrder builds its URL from it, so that
     * call happens only inside that response.
     */
    public String orderId;
    /**
     * Comes from the dealer location in the details response or from a "LocateDealer" picker
     * result. updateOrderInfo sends the value "0" as null.
     */
    public String locationId;
    /**
     * Order status from the details response. "Pending" shows the edit icons, add icons and update
     * button, and any other value hides them and locks the serial field.
     */
    public String status;
    public String contactName;
    public final ArrayList<app.model2.SearchResult> serviceItems = new ArrayList<>();
    /**
     * Rebuilt on every details response. It is cleared first, so reloading does not stack old
     * history rows under new ones.
     */
    public final ArrayList<app.model2.SearchResult> historyItems = new ArrayList<>();
    /**
     * Slot selector shared by onActivityResult and the upload response: 1 warranty, 2 invoice, 3
     * label, 4 to 6 the three "others" slots. With any other value, including the starting 0, a
     * returned uri is ignored and nothing uploads.
     */
    public int documentType = 0;
    public int viewState = 0;
    /**
     * Filled with "Upload Image" and "View Image" in onCreateView, and shown as the action sheet
     * by showUploadOptions.
     */
    public final ArrayList<String> uploadOptions = new ArrayList<>();
    public String productId = null;
    /**
     * Starts as the "destinationUrl" argument, used in the documents query and the details URL.
     * The details response replaces it with the detail's "url_param", and that new value feeds the
     * helps URL.
     */
    public String destinationUrl = null;
    public final ArrayList<String> helpTitles = new ArrayList<>();
    public final ArrayList<app.model2.SearchResult> helpItems = new ArrayList<>();
    /**
     * The same list object is handed to tabAdapter in onCreateView. setTabs refills it in place
     * and then notifies the adapter.
     */
    public final ArrayList<app.model2.SearchResult> tabItems = new ArrayList<>();
    /**
     * Becomes 1 when camera and storage permissions are all granted, either at once in
     * checkPermissions or in the code-121 result. Nothing in this class sets it back to 0.
     */
    public int permissionGranted = 0;
    public int documentCount = 0;
    /**
     * shareDocument scans these in order and picks the first one whose extension looks like an
     * image.
     */
    public final ArrayList<String> documentUrls = new ArrayList<>();
    /**
     * "View Image", "Download" and "Share Image", shown as the action sheet by
     * showDocumentOptions.
     */
    public final ArrayList<String> documentOptions = new ArrayList<>();

    /**
     * Requests the help entries for a URL built from the brand, category and model ids.
     * loadOrderDetails calls it only after its response has stored those ids.
     * HelpsResponseListener handles the reply and EmptyCallback receives errors.
     */
    public static void loadHelps(MyProductDetailsFragment fragment, String url) {
        MyProductDetailsAuthRequest request = new MyProductDetailsAuthRequest(fragment, url, new HelpsResponseListener(fragment), new EmptyCallback());
        RequestQueueFactory.newRequestQueue(fragment.getContext()).add(request);
    }

    /**
     * Shows the fragment's progress dialog before queuing, so that the dismiss callback given as
     * the error handler has a dialog to close when the request fails.
     */
    public static void sendRequestWithProgress(MyProductDetailsFragment fragment, String url) {
        fragment.showFragmentProgressDialog(fragment.getContext());
        MyProductDetailsJsonRequest request = new MyProductDetailsJsonRequest(fragment, url, new MyProductDetailsResponseListener(fragment),
                new MyProductDetailsDismissCallback(fragment));
        RequestQueueFactory.newRequestQueue(fragment.getContext()).add(request);
    }

    /**
     * Builds the helps query for type "Order" from userId and orderId. orderId must already be
     * set, so it is called only from the details response. The TimeoutPolicyProvider retry policy
     * is attached before the request is queued, so it applies from the first attempt.
     */
    public static void loadOrder(MyProductDetailsFragment fragment) throws UnsupportedEncodingException {
        String url = GraphqlQueryBuilder.buildHelpsUrl(fragment.userId, fragment.orderId, "Order");
        Request request = new AuthorizedRequest2(fragment, url, new ServicesResponseListener(fragment), new EmptyCallbackAlt());
        RequestQueue queue = RequestQueueFactory.newRequestQueue(fragment.getContext());
        request.setRetryPolicy(new TimeoutPolicyProvider());
        queue.add(request);
    }

    /**
     * The upload response hides invoiceImage and shows invoiceProgress before calling this. Glide
     * shows the placeholder, then the loaded drawable or the same placeholder on error, and
     * reports the outcome to ProductThumbLoadListener. Glide.with(activity) ties the load to the
     * activity's lifecycle.
     */
    public static void loadInvoiceImage(MyProductDetailsFragment fragment, String url) {
        RequestBuilder<Drawable> builder = Glide.with(fragment.getActivity()).load(url);
        builder.listener(new ProductThumbLoadListener(fragment));
        builder.placeholder(com.almelor.onedios.R.drawable.default_image_placeholder).error(com.almelor.onedios.R.drawable.default_image_placeholder).into(fragment.invoiceImage);
    }

    /**
     * Same flow as loadInvoiceImage, for slot 4: loads into otherImage1 and reports to
     * ProductPreviewLoadListener.
     */
    public static void loadOtherImage1(MyProductDetailsFragment fragment, String url) {
        RequestBuilder<Drawable> builder = Glide.with(fragment.getActivity()).load(url);
        builder.listener(new ProductPreviewLoadListener(fragment));
        builder.placeholder(com.almelor.onedios.R.drawable.default_image_placeholder).error(com.almelor.onedios.R.drawable.default_image_placeholder).into(fragment.otherImage1);
    }

    /**
     * Same flow as loadInvoiceImage, for slot 5: loads into otherImage2 and reports to
     * ProductGalleryLoadListener.
     */
    public static void loadOtherImage2(MyProductDetailsFragment fragment, String url) {
        RequestBuilder<Drawable> builder = Glide.with(fragment.getActivity()).load(url);
        builder.listener(new ProductGalleryLoadListener(fragment));
        builder.placeholder(com.almelor.onedios.R.drawable.default_image_placeholder).error(com.almelor.onedios.R.drawable.default_image_placeholder).into(fragment.otherImage2);
    }

    /**
     * Same flow as loadInvoiceImage, for slot 6: loads into otherImage3 and reports to
     * ProductImageLoadCallback.
     */
    public static void loadOtherImage3(MyProductDetailsFragment fragment, String url) {
        RequestBuilder<Drawable> builder = Glide.with(fragment.getActivity()).load(url);
        builder.listener(new ProductImageLoadCallback(fragment));
        builder.placeholder(com.almelor.onedios.R.drawable.default_image_placeholder).error(com.almelor.onedios.R.drawable.default_image_placeholder).into(fragment.otherImage3);
    }

    /**
     * Shows the two uploadOptions as a cancelable sheet in colorPrimary. A tap outside also
     * dismisses it, and ZoomImageClickListener receives the chosen entry.
     */
    public static void showUploadOptions(MyProductDetailsFragment fragment) {
        new ActionSheetBuilder(fragment.getActivity(), fragment.uploadOptions).setCancelable().setCanceledOnTouchOutside()
                .setTextColor(fragment.getResources().getColor(com.almelor.onedios.R.color.colorPrimary))
                .setDividerColor(fragment.getResources().getColor(com.almelor.onedios.R.color.colorPrimary))
                .setCancelColor(fragment.getResources().getColor(com.almelor.onedios.R.color.colorPrimary))
                .show(new ZoomImageClickListener(fragment));
    }

    /**
     * Same styled sheet as showUploadOptions, built on the context rather than the activity. It
     * lists the three documentOptions and sends the choice to DocumentActionListener.
     */
    public static void showDocumentOptions(MyProductDetailsFragment fragment) {
        new ActionSheetBuilder(fragment.getContext(), fragment.documentOptions).setCancelable().setCanceledOnTouchOutside()
                .setTextColor(fragment.getResources().getColor(com.almelor.onedios.R.color.colorPrimary))
                .setDividerColor(fragment.getResources().getColor(com.almelor.onedios.R.color.colorPrimary))
                .setCancelColor(fragment.getResources().getColor(com.almelor.onedios.R.color.colorPrimary))
                .show(new DocumentActionListener(fragment));
    }

    /**
     * Same flow as loadInvoiceImage, for slot 3: loads into labelImage and reports to
     * ProductBannerLoadListener.
     */
    public static void loadLabelImage(MyProductDetailsFragment fragment, String url) {
        RequestBuilder<Drawable> builder = Glide.with(fragment.getActivity()).load(url);
        builder.listener(new ProductBannerLoadListener(fragment));
        builder.placeholder(com.almelor.onedios.R.drawable.default_image_placeholder).error(com.almelor.onedios.R.drawable.default_image_placeholder).into(fragment.labelImage);
    }

    /**
     * checkSelfPermission returns 0 when a permission is granted. If either permission is missing,
     * both are requested together under code 203, which onRequestPermissionsResult here does not
     * handle because it only acts on 121.
     */
    public static void requestCameraPermission(MyProductDetailsFragment fragment) {
        if (ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.CAMERA") != 0
                || ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(fragment.getActivity(),
                    new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 203);
        }
    }

    /**
     * Builds a new ProductAddressAdapter on each call, which replaces the previous one. The item
     * click listener gets the same list, so row taps resolve against the rows being shown.
     */
    public static void setHistoryAdapter(MyProductDetailsFragment fragment, ArrayList list) {
        BaseFragment.logDebug("size", String.valueOf(list.size()));
        ProductAddressAdapter adapter = new ProductAddressAdapter(fragment.getActivity(), list, "MyproductDetailFragment", null,
                new FragmentProductItemClickListener(fragment, list));
        fragment.historyRecycler.setAdapter(adapter);
    }

    /**
     * Rebuilds the four fixed tab titles in place. Only the History title carries a value: with
     * three request rows, historyCount is "3" and tab 1 reads "History (3)". The adapter is set
     * again and notified so the new titles appear.
     */
    public static void setTabs(MyProductDetailsFragment fragment, String historyCount) {
        ArrayList<app.model2.SearchResult> tabItems = fragment.tabItems;
        tabItems.clear();
        for (int i = 0; i < 4; i++) {
            app.model2.SearchResult item = new app.model2.SearchResult();
            Log.d("ivalue", String.valueOf(i));
            if (i == 0) {
                item.title = "Info";
            } else if (i == 1) {
                item.title = "History (" + historyCount + ")";
            } else if (i == 2) {
                item.title = "Actions";
            } else if (i == 3) {
                item.title = "Offers";
            }
            tabItems.add(item);
        }
        fragment.tabRecycler.setAdapter(fragment.tabAdapter);
        fragment.tabAdapter.notifyDataSetChanged();
    }

    /**
     * Same flow as loadInvoiceImage, for slot 1: loads into warrantyImage and reports to
     * ProductImageLoadListener.
     */
    public static void loadWarrantyImage(MyProductDetailsFragment fragment, String url) {
        RequestBuilder<Drawable> builder = Glide.with(fragment.getActivity()).load(url);
        builder.listener(new ProductImageLoadListener(fragment));
        builder.placeholder(com.almelor.onedios.R.drawable.default_image_placeholder).error(com.almelor.onedios.R.drawable.default_image_placeholder).into(fragment.warrantyImage);
    }

    /**
     * Handles three independent result cases in sequence. A single result can match more than one
     * block: a code-101 result that also carries a uri both updates the order and starts an
     * upload.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("reqeustcodew", String.valueOf(requestCode));
        Log.d("resultCodeq", String.valueOf(resultCode));
        // Request code 1 with RESULT_OK reloads the order details when a network is available, and
        // otherwise only shows the no-connection toast.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                if (isNetworkConnected()) {
                    loadOrderDetails();
                } else {
                    BaseFragment.showFragmentToast(getContext(), getString(com.almelor.onedios.R.string.no_internet_connection));
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    errorLogger.logError(e1, userId, "MyProductDetailsFragment.java", "onActivityResult");
                } catch (UnsupportedEncodingException e2) {
                    e1.printStackTrace();
                }
            }
        }
        // Request code 101 returns from the pickers. The "Key" extra picks the branch: "AddressID"
        // is an address, "LocateDealer" is a dealer, and any other value is treated as a model
        // choice. A missing Key gives null, equals throws, and the outer catch logs it and skips
        // updateOrderInfo.
        if (resultCode == Activity.RESULT_OK && requestCode == 101 && data != null) {
            try {
                if (data.getStringExtra("Key").equals("AddressID")) {
                    consumerAddress = data.getStringExtra("consumer_add");
                    // The assignment to the static addressId sits inside the log call. Removing
                    // this log line would also drop the stored value.
                    Log.d("consumer_addressId__", addressId = data.getStringExtra("addressId"));
                    customerAddressText.setText(consumerAddress);
                } else if (!data.getStringExtra("Key").equals("LocateDealer")) {
                    // modelId is assigned inside the logging call, so that call must stay for the
                    // value to be stored.
                    BaseFragment.logDebug("ffddffddf", modelId = data.getStringExtra("modelId"));
                    // Both the local and productSku receive "modelNoStr", so the text view and
                    // later checks agree.
                    String model = productSku = data.getStringExtra("modelNoStr");
                    modelNoText.setText(model);
                } else {
                    dealerName = data.getStringExtra("Dealer");
                    // locationId is stored inside the log call, the same way addressId is above.
                    Log.d("dealeLocation_id", locationId = data.getStringExtra("location_id"));
                    orderNo = data.getStringExtra("order_no");
                    dealerAddressText.setText(dealerName);
                }
                // Runs after whichever branch matched, and sends all current field values, not
                // just the one that changed.
                try {
                    updateOrderInfo();
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            } catch (Exception e1) {
                try {
                    errorLogger.logError(e1, userId, "MyProdcuctDetail.java", "onActivityResult");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // This block runs after any successful result that carries a uri. documentType alone
        // decides whether an upload starts.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Maps the slot to the server's name/type pair. For example, documentType 2 gives name
            // "Invoice" and type "invoices". The pair becomes query parameters of the upload URL.
            Uri uri = data.getData();
            int documentType = this.documentType;
            String name;
            String type;
            if (documentType == 1) {
                BaseFragment.logDebug("str_Idddmage", uri.getPath());
                BaseFragment.logDebug("str_Idddmage", orderId);
                name = "Warranty";
                type = "warranties";
            } else if (documentType == 2) {
                BaseFragment.logDebug("str_Idffffddmage", uri.getPath());
                name = "Invoice";
                type = "invoices";
            } else if (documentType == 3) {
                BaseFragment.logDebug("str_Idddmage", uri.getPath());
                name = "Label";
                type = "labels";
            } else if (documentType == 4) {
                uri.getPath();
                name = "Others1";
                type = "others1";
            } else if (documentType == 5) {
                uri.getPath();
                name = "Others2";
                type = "others2";
            } else {
                if (documentType != 6) {
                    return;
                }
                uri.getPath();
                name = "Others3";
                type = "others3";
            }
            // The file is built from the uri's path, and the pair chosen above labels it on the
            // server.
            uploadDocument(new File(uri.getPath()), name, type);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflates with attach false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(com.almelor.onedios.R.layout.fragment_fragment_my_product_details, group, false);
        // Creates the shared preferences and reads the user id in one step. Later lines read
        // userName and build errorLogger from the same object.
        this.userId = (this.preferences = new AppPreferences(getActivity())).getUserId();
        userName = this.preferences.getUserName();
        errorLogger = new ErrorLogger(getContext(), this.preferences);
        // Reads the arguments in order. If "destinationUrl" is absent, equals on null throws, the
        // empty catch swallows it, and orderNo and productId keep the values already read. A
        // missing bundle leaves all three null.
        try {
            this.orderNo = getArguments().getString("no");
            productId = getArguments().getString("product_id");
            if ((destinationUrl = getArguments().getString("destinationUrl")).equals("")) {
                BaseFragment.logDebug("destinationUr__l", destinationUrl);
            }
            BaseFragment.logDebug("ordernumberf", this.orderNo);
            BaseFragment.logDebug("product_id", productId);
            BaseFragment.logDebug("destinationUr__dddl", destinationUrl);
        } catch (Exception e1) {}
        Context dialogContext = getContext();
        Dialog baseDialog = this.progressDialog;
        // The retry callback reloads the details and closes the no-internet dialog only when a
        // connection now exists. Otherwise it shows a toast and leaves the dialog open.
        NetworkDialog.RetryCallback retryListener = new NetworkDialog.RetryCallback() {
            @Override
            public final void onRetry() {
                MyProductDetailsFragment fragment = MyProductDetailsFragment.this;
                if (fragment.isNetworkConnected()) {
                    fragment.loadOrderDetails();
                    fragment.networkDialog.dialog.dismiss();
                } else {
                    BaseFragment.showActivityToast(fragment.getActivity(), fragment.getString(com.almelor.onedios.R.string.Internetcheck));
                }
            }
        };
        networkDialog = new NetworkDialog(dialogContext, baseDialog, retryListener);
        // Queues a documents query alongside the details load further down. The logged query omits
        // the url argument that the sent one carries. URLEncoder.encode declares
        // UnsupportedEncodingException, which the catch below logs.
        if (isNetworkConnected()) {
            try {
                if (isNetworkConnected()) {
                    String userId = this.userId;
                    String orderNo = this.orderNo;
                    String extraArgs = GraphqlQueryBuilder.EXTRA_QUERY_ARGS;
                    BaseFragment.logDebug("viewdoc",
                            "query { order(user: " + userId + " no:\"" + orderNo + "\" " + extraArgs
                            + ") { id no documents { name type cover } } }");
                    String url = "https://www.acme.example/integration-api-center/graphql?query="
                            + URLEncoder.encode("query { order(user: " + this.userId + " url:\"" + destinationUrl
                            + "\"  no:\"" + this.orderNo + "\" " + extraArgs
                            + ") { id no documents { name type cover } } }", "UTF-8");
                    // ProductDocumentsResponseHandler handles the documents reply, and
                    // ProductInternetErrorListener handles failures.
                    ProductDocumentsResponseHandler responseListener = new ProductDocumentsResponseHandler(this);
                    ProductInternetErrorListener errorListener = new ProductInternetErrorListener(this);
                    ProductAuthRequest request = new ProductAuthRequest(this, url, responseListener, errorListener);
                    RequestQueueFactory.newRequestQueue(getActivity()).add(request);
                } else {
                    BaseFragment.showFragmentToast(getActivity(), getString(com.almelor.onedios.R.string.Internetcheck));
                }
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
                try {
                    errorLogger.logError(e1, this.userId, "AcitivateProductUploadDocuments.java", "onCreate");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            BaseFragment.showActivityToast(getActivity(), getString(com.almelor.onedios.R.string.Internetcheck));
        }
        // Built once per view creation and reused by the headers of the details and update
        // requests and by the upload URL.
        accessToken = AuthHeaders.withAccessToken(this.preferences, new StringBuilder("Bearer "));
        // Hides the activity's toolbar. The five bottom-navigation icons are set so that only the
        // product tab (index 2) shows its active icon.
        View view = getActivity().findViewById(com.almelor.onedios.R.id.main);
        ((CardView) view.findViewById(com.almelor.onedios.R.id.toolbar)).setVisibility(View.GONE);
        (bottomNav = (BottomNavigationView) view.findViewById(com.almelor.onedios.R.id.bottom_nav_view)).getMenu().getItem(0).setIcon(com.almelor.onedios.R.drawable.home_tab_inactive);
        bottomNav.getMenu().getItem(1).setIcon(com.almelor.onedios.R.drawable.addnonactive);
        bottomNav.getMenu().getItem(2).setIcon(com.almelor.onedios.R.drawable.product_tab_active);
        bottomNav.getMenu().getItem(3).setIcon(com.almelor.onedios.R.drawable.request_tab_inactive);
        bottomNav.getMenu().getItem(4).setIcon(com.almelor.onedios.R.drawable.cart);
        new ProgressDialog(getContext());
        ((CardView) getActivity().findViewById(com.almelor.onedios.R.id.main).findViewById(com.almelor.onedios.R.id.toolbar))
                .setVisibility(View.GONE);
        bottomNav = (BottomNavigationView) getActivity().findViewById(com.almelor.onedios.R.id.bottom_nav_view);
        // All of these views must be bound before the loadOrderDetails call below, because that
        // method writes to modelNoText, serialNoEdit and the address texts before it sends its
        // request.
        addressEditImage = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.imgCustaddMPD);
        deleteImage = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.deleteImgMyprdImage);
        dealerEditImage = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.imgdealerMPD);
        purchaseEditImage = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.imgpurchaseMPD);
        modelEditImage = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.imgModelMPD);
        customerAddressText = (TextView) rootView.findViewById(com.almelor.onedios.R.id.customeraddMyprdDetail);
        dealerAddressText = (TextView) rootView.findViewById(com.almelor.onedios.R.id.dealeraddMyPrdDetail);
        purchaseDateText = (TextView) rootView.findViewById(com.almelor.onedios.R.id.purchasedateMyprdDetail);
        modelNoText = (TextView) rootView.findViewById(com.almelor.onedios.R.id.modelNo_myprddetail);
        (serialNoEdit = (EditText) rootView.findViewById(com.almelor.onedios.R.id.SRNoMyprdDetail_Et)).setCursorVisible(false);
        addressLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.LLaddress_Myprddetail);
        modelNoLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.LLmodelNo_Myprddetail);
        serialNoLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.LLserailNo_Myprddetail);
        purchaseDateLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.LLpurchaseDate_Myprddetail);
        dealerLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.LLdealer_Myprddetail);
        infoLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.LL_infoMyprdDetail);
        historyRecycler = (RecyclerView) rootView.findViewById(com.almelor.onedios.R.id.rv_history);
        historyLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.LL_historyMyprdDetail);
        actionLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.LL_actionMyprdDetail);
        offerLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.LL_offerMyprdDetail);
        // The Info section shows by default. The tab listener switches between the info, history,
        // action and offer layouts.
        infoLayout.setVisibility(View.VISIBLE);
        LinearLayout documentLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.documentLayoutDetails);
        headerBackLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.headerbackImg);
        headerTitle = (TextView) rootView.findViewById(com.almelor.onedios.R.id.header_tv);
        updateSerialButton = (TextView) rootView.findViewById(com.almelor.onedios.R.id.TV_updateSRNoMyprdDetail);
        this.headerLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.LL_header_tv);
        this.mainLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.myPrdDetsMain);
        this.headerBgLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.headerBg_);
        backArrowImage = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.backarrowCom);
        this.headerLayout.setVisibility(View.VISIBLE);
        headerBackLayout.setVisibility(View.VISIBLE);
        headerTitle.setText(com.almelor.onedios.R.string.productDetail);
        // Applies the preference-driven theme tint to the main and header backgrounds, the back
        // arrow and the title.
        BackgroundTinter.apply(this.preferences, this.mainLayout);
        BackgroundTinter.apply(this.preferences, this.headerBgLayout);
        AppHelpers.applyColorFilter(this.preferences, backArrowImage);
        AppUtils.applyTextColor(this.preferences, headerTitle);
        productImage = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.imageProductDetails);
        productNameText = (TextView) rootView.findViewById(com.almelor.onedios.R.id.productNamePDetails);
        productNoText = (TextView) rootView.findViewById(com.almelor.onedios.R.id.productNo);
        NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(com.almelor.onedios.R.id.nested);
        helpsRecycler = (RecyclerView) rootView.findViewById(com.almelor.onedios.R.id.rv_helpsListPrdDetails);
        warrantyImage = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.warrantyImgdoc1);
        invoiceImage = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.invoiceImgDoc2);
        labelImage = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.productImgDoc3);
        otherImage1 = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.otherImg1);
        otherImage2 = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.otherImg2);
        otherImage3 = (ImageView) rootView.findViewById(com.almelor.onedios.R.id.otherImg3);
        warrantyProgress = (ProgressBar) rootView.findViewById(com.almelor.onedios.R.id.pgDp1);
        invoiceProgress = (ProgressBar) rootView.findViewById(com.almelor.onedios.R.id.pgDp2);
        labelProgress = (ProgressBar) rootView.findViewById(com.almelor.onedios.R.id.pgDp3);
        other1Progress = (ProgressBar) rootView.findViewById(com.almelor.onedios.R.id.pgDp4);
        other2Progress = (ProgressBar) rootView.findViewById(com.almelor.onedios.R.id.pgDp5);
        other3Progress = (ProgressBar) rootView.findViewById(com.almelor.onedios.R.id.pgDp6);
        addIcon1Layout = (RelativeLayout) rootView.findViewById(com.almelor.onedios.R.id.iconAdd1);
        addIcon2Layout = (RelativeLayout) rootView.findViewById(com.almelor.onedios.R.id.iconAdd2);
        addIcon3Layout = (RelativeLayout) rootView.findViewById(com.almelor.onedios.R.id.iconAdd3);
        activateWarrantyLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.ActivateWarrantyId);
        serviceRecycler = (RecyclerView) rootView.findViewById(com.almelor.onedios.R.id.rv_service);
        tabRecycler = (RecyclerView) rootView.findViewById(com.almelor.onedios.R.id.tab_recyler);
        colorHeaderLayout = (LinearLayout) rootView.findViewById(com.almelor.onedios.R.id.cardHeaderMyPrdDetailsColorLL);
        // Connects each document image to its own listener, in the same slot order as
        // documentType: warranty, invoice, label, then the three "others" images.
        serialNoEdit.setOnClickListener(new MyProductCursorClickListener(this));
        updateSerialButton.setOnClickListener(new FragmentRetryListener(this));
        serialNoLayout.setOnClickListener(new DetailsKeyboardClickListener(this));
        deleteImage.setOnClickListener(new DeleteProductClickListener(this));
        warrantyImage.setOnClickListener(new WarrantyClickListener(this));
        invoiceImage.setOnClickListener(new InvoiceClickListener(this));
        labelImage.setOnClickListener(new ProductLabelClickListener(this));
        otherImage1.setOnClickListener(new DocumentClickListener(this));
        otherImage2.setOnClickListener(new ProductSubmitClickListener(this));
        otherImage3.setOnClickListener(new ProductCancelClickListener(this));
        modelNoLayout.setOnClickListener(new OpenModelSelectClickListener(this));
        // setOnClickListener keeps only the last listener set, so on serialNoLayout this one
        // replaces DetailsKeyboardClickListener.
        serialNoLayout.setOnClickListener(new FragmentKeyboardClickListener(this));
        dealerLayout.setOnClickListener(new LocateDealerClickListener(this));
        addressLayout.setOnClickListener(new PendingOrderClickListener(this));
        purchaseDateLayout.setOnClickListener(new FragmentDatePickerListener(this));
        activateWarrantyLayout.setOnClickListener(new FragmentActivateWarrantyListener(this));
        headerBackLayout.setOnClickListener(new BackClickListener(this));
        // Starts the details load when online. Offline, the network dialog's retry callback runs
        // the same load later.
        if (isNetworkConnected()) {
            loadOrderDetails();
        } else {
            networkDialog.showInternetDialog();
        }
        // Filled after the listeners are attached. The sheets read these lists only when a user
        // taps, so the order here does not matter.
        ArrayList<String> uploadOptions = this.uploadOptions;
        uploadOptions.add("Upload Image");
        uploadOptions.add("View Image");
        ArrayList<String> documentOptions = this.documentOptions;
        documentOptions.add("View Image");
        documentOptions.add("Download");
        documentOptions.add("Share Image");
        new MainActivity();
        // Sets the static currentTab on MainActivity to -1.
        MainActivity.currentTab = -1;
        ArrayList<app.model2.SearchResult> tabItems = this.tabItems;
        androidx.fragment.app.FragmentActivity tabActivity = getActivity();
        TabVisibilityListener tabClickListener = new TabVisibilityListener(this);
        // Created after loadOrderDetails is queued, but Volley delivers responses on the main
        // thread, so setTabs in the response cannot run before this assignment completes.
        tabAdapter = new TabAdapter(tabItems, tabActivity, tabClickListener, "MyproductDetailFragment");
        return rootView;
    }

    /**
     * Looks for the first document URL whose text after the last '.' contains jpg, jpeg or png,
     * and hands it to ShareImageTask. The match is case-sensitive. For example, "scan.png" is
     * picked, but "doc.pdf" and "photo.JPG" are skipped. If no match is found, nothing is shared.
     */
    public final void shareDocument() {
        Intent intent = new Intent();
        ArrayList<String> urls = this.documentUrls;
        try {
            int found = 0;
            if (urls.size() > 0 && urls.get(0) != null) {
                int i = 0;
                try {
                    for (; i < urls.size(); i++) {
                        String extension = "";
                        if (urls.get(i).contains(".")) {
                            extension = urls.get(i).substring(urls.get(i).lastIndexOf("."));
                        }
                        if (extension.contains("jpg") || extension.contains("jpeg") || extension.contains("png")) {
                            shareImageUrl = urls.get(i);
                            found = 1;
                            break;
                        }
                    }
                    if (found != 0) {
                        // Only the share text is passed. The task reads shareImageUrl, set just
                        // above, from the fragment.
                        new ShareImageTask().execute(new String[]{"Shared via Acme app\nhttps://www.acme.example/consumer-app"});
                    }
                    return;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT",
                        "Shared via Acme app\nhttps://www.acme.example/consumer-app");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", shareImageUrl);
                startActivity(Intent.createChooser(intent, "Share with"));
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, then sends a multipart upload whose target carries order number,
     * slot name and type, user id and token. The file is attached after construction. Both
     * listeners dismiss the dialog. Which image updates depends on documentType when the response
     * arrives.
     */
    public final void uploadDocument(File file, String name, String type) {
        showFragmentProgressDialog(getContext());
        HashMap map = new HashMap<>();
        MultipartUploadRequest request;
        try {
            BaseFragment.logDebug("fddd",
                    "https://www.acme.example/api/v1/upload_images/orders/order_no=" + orderNo + "&name=" + name
                    + "&type=" + type + "&user_id=" + userId + " ");
            request = new MultipartUploadRequest("https://www.acme.example/api/v1/upload_images/orders/order_no="
                    + orderNo + "&name=" + name + "&type=" + type + "&user_id=" + userId + "&access_token="
                    + accessToken, new Response.ErrorListener() {
                // On failure, the dialog is closed. A toast appears only if the device is offline,
                // so server errors close silently.
                @Override
                public final void onErrorResponse(VolleyError error) {
                    MyProductDetailsFragment fragment = MyProductDetailsFragment.this;
                    fragment.dismiss();
                    if (!fragment.isNetworkConnected()) {
                        BaseFragment.showFragmentToast(fragment.getActivity(), "No Internet Connection");
                    }
                }
            }, new Response.Listener() {
                @Override
                public final void onResponse(Object o) {
                    // An "errors" array means a server error. Otherwise status, message and
                    // data.filename/path must all be present, or getString throws and the
                    // JSONException handler closes the dialog without a toast.
                    String response = (String) o;
                    BaseFragment.logDebug("resMurtReqActivateurl", response);
                    MyProductDetailsFragment fragment = MyProductDetailsFragment.this;
                    fragment.dismiss();
                    try {
                        JSONObject object = new JSONObject(response);
                        androidx.fragment.app.FragmentActivity activity;
                        String message;
                        if (object.optJSONArray("errors") != null) {
                            activity = fragment.getActivity();
                            message = "Internal server error";
                        } else {
                            String status = object.getString("status");
                            String responseMessage = object.getString("message");
                            JSONObject data = object.getJSONObject("data");
                            data.getString("filename");
                            BaseFragment.logDebug("pathpathpath", data.getString("path"));
                            StringBuilder builder;
                            if (status.equals("200")) {
                                int documentType = fragment.documentType;
                                // Same slot numbers as in onActivityResult. documentType is read when
                                // the response arrives, so changing it between upload and response
                                // routes the result to another slot.
                                if (documentType == 1) {
                                    if ((fragment.warrantyPath = data.getString("path")) != null) {
                                        fragment.warrantyProgress.setVisibility(View.VISIBLE);
                                        fragment.warrantyImage.setVisibility(View.GONE);
                                    } else {
                                        fragment.warrantyProgress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadWarrantyImage(fragment, fragment.warrantyPath);
                                } else if (documentType == 2) {
                                    if ((fragment.invoicePath = data.getString("path")) != null) {
                                        fragment.invoiceProgress.setVisibility(View.VISIBLE);
                                        fragment.invoiceImage.setVisibility(View.GONE);
                                    } else {
                                        fragment.invoiceProgress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadInvoiceImage(fragment, fragment.invoicePath);
                                } else if (documentType == 3) {
                                    if ((fragment.labelPath = data.getString("path")) != null) {
                                        fragment.labelProgress.setVisibility(View.VISIBLE);
                                        fragment.labelImage.setVisibility(View.GONE);
                                    } else {
                                        fragment.labelProgress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadLabelImage(fragment, fragment.labelPath);
                                } else if (documentType == 4) {
                                    if ((fragment.otherPath1 = data.getString("path")) != null) {
                                        fragment.other1Progress.setVisibility(View.VISIBLE);
                                        fragment.otherImage1.setVisibility(View.GONE);
                                    } else {
                                        fragment.other1Progress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadOtherImage1(fragment, fragment.otherPath1);
                                } else if (documentType == 5) {
                                    if ((fragment.otherPath2 = data.getString("path")) != null) {
                                        fragment.other2Progress.setVisibility(View.VISIBLE);
                                        fragment.otherImage2.setVisibility(View.GONE);
                                    } else {
                                        fragment.other2Progress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadOtherImage2(fragment, fragment.otherPath2);
                                } else if (documentType == 6) {
                                    if ((fragment.otherPath3 = data.getString("path")) != null) {
                                        fragment.other3Progress.setVisibility(View.VISIBLE);
                                        fragment.otherImage3.setVisibility(View.GONE);
                                    } else {
                                        fragment.other3Progress.setVisibility(View.GONE);
                                    }
                                    MyProductDetailsFragment.loadOtherImage3(fragment, fragment.otherPath3);
                                }
                                // Both the "200" and non-"200" branches show the server's message
                                // text. Only "200" changes a slot.
                                activity = fragment.getActivity();
                                builder = new StringBuilder("");
                                builder.append(responseMessage);
                            } else {
                                activity = fragment.getActivity();
                                builder = new StringBuilder("");
                                builder.append(responseMessage);
                            }
                            message = builder.toString();
                        }
                        BaseFragment.showFragmentToast(activity, message);
                    } catch (JSONException e1) {
                        fragment.dismiss();
                        e1.printStackTrace();
                    }
                }
            }, map);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            try {
                errorLogger.logError(e1, userId, "ActivateProductActivity.java", "uploadDocument");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
            request = null;
        }
        // The empty map is passed as the form fields, so the file is the only content added.
        request.addFile(file);
        NetworkOperationHelper.getInstance(getActivity()).add(request);
        // Set after queuing. The timeout is 50000 ms. Throwing from retry makes Volley stop and
        // deliver the error, so a timed-out upload gets no second attempt, and the dialog is
        // closed here first.
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public final int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public final int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public final void retry(VolleyError error) throws VolleyError {
                MyProductDetailsFragment.this.dismiss();
                throw error;
            }
        });
    }

    /**
     * ADJUST_NOTHING makes the soft keyboard overlay this screen instead of resizing it, so the
     * layout does not jump when the serial field is edited.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Resets viewState whenever the fragment leaves the screen.
     */
    @Override
    public final void onStop() {
        super.onStop();
        viewState = 0;
    }

    /**
     * Adds up the checkSelfPermission results: granted is 0 and denied is -1, so the sum is 0 only
     * when all are granted. Camera is counted twice: with only camera denied the sum is -2, and
     * the permissions are requested under code 121.
     */
    public final void checkPermissions() {
        int camera = ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA");
        int cameraTwice = ContextCompat.checkSelfPermission(getActivity(), "android.permission.CAMERA") + camera;
        int withWrite = ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") + cameraTwice;
        if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") + withWrite != 0) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.CAMERA")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")
                    && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
                // With no rationale needed, the three permissions are requested directly. The
                // rationale branch below sends the same request with the same code 121 before
                // building its dialog.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"}, 121);
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"}, 121);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Camera, Read and Write External Storage permissions are required to do the task.");
                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(MyProductDetailsFragment.this.getActivity(),
                                new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE"}, 121);
                    }
                });
                builder.create();
            }
        } else {
            // Everything is already granted, so the flag is set immediately with no request.
            permissionGranted = 1;
        }
    }

    /**
     * On API 23 to 28 without write permission, it only asks for permissions and returns, so the
     * caller must call again once permissionGranted is 1. Otherwise it queues a DownloadManager
     * request whose file name in Downloads is title.
     */
    public final void downloadDocument(String url, String title) {
        BaseFragment.logDebug("fodtypedcjcv ", title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            checkPermissions();
        } else {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription("your document downloaded  successfully");
            request.setTitle(title);
            request.setMimeType("Acme");
            request.setVisibleInDownloadsUi(true);
            // Replaces the earlier fixed MIME type with one looked up from the URL's extension. An
            // unknown extension yields null.
            request.setMimeType(MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
            request.setDestinationInExternalFilesDir(getContext(), "/File", title);
            // Each destination call replaces the one before, so the public Downloads folder is
            // where the file goes.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);
            DownloadManager downloadManager = (DownloadManager) getContext().getSystemService("download");
            request.allowScanningByMediaScanner();
            request.setAllowedNetworkTypes(3);
            Objects.requireNonNull(downloadManager);
            downloadManager.enqueue(request);
            Context context;
            String message;
            // Only a title exactly equal to ".pdf" opens a viewer. For example, "invoice.pdf" is
            // not equal, so it gets the saved-to-downloads toast. If no app handles PDF, a toast
            // says so.
            if (title.equals(".pdf")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e1) {
                    context = getContext();
                    message = "No Application available to view pdf";
                }
            } else {
                context = getContext();
                message = "Your document has been saved in download folder !";
            }
            BaseFragment.showFragmentToast(context, message);
        }
    }

    /**
     * Shows progress, builds the details URL, then clears the displayed fields so old values do
     * not linger while the request runs. The response fills the fields, chains the helps and
     * services requests, and sets editability by status.
     */
    public final void loadOrderDetails() {
        showFragmentProgressDialog(getActivity());
        String url = null;
        try {
            url = GraphqlQueryBuilder.buildOrderDetailsUrl(null, 0, userId, orderNo, "MyProductDetails", null,
                    destinationUrl);
            modelNoText.setText("");
            serialNoEdit.setCursorVisible(false);
            serialNoEdit.getText().clear();
            this.purchaseDateText.setText("");
            dealerAddressText.setText("");
            customerAddressText.setText("");
        } catch (Exception e1) {
            e1.printStackTrace();
            try {
                errorLogger.logError(e1, userId, "MyProductDetailsFragment.java", "orderProductDetailsApi");
            } catch (UnsupportedEncodingException e2) {
                e1.printStackTrace();
            }
        }
        CacheStringRequest request = new CacheStringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public final void onResponse(Object o) {
                // Clears historyItems and closes the dialog before parsing, so a parse failure
                // still leaves the screen usable.
                String response = (String) o;
                BaseFragment.logDebug("orderdbbbbataresponce", response);
                MyProductDetailsFragment fragment = MyProductDetailsFragment.this;
                fragment.historyItems.clear();
                fragment.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optJSONArray("errors") != null) {
                        BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
                        return;
                    }
                    // Only the first order in orderNew.data is used. An empty array makes
                    // getJSONObject throw, and the JSONException handler below catches it.
                    JSONObject order = object.getJSONObject("data").getJSONObject("orderNew").getJSONArray("data")
                            .getJSONObject(0);
                    Log.d("status__", fragment.status = order.optString("status"));
                    fragment.orderId = order.optString("id");
                    fragment.orderNo = order.optString("no");
                    // Keeps the part before the first space, so a value with a time portion shows
                    // only its date portion.
                    String date = (fragment.purchaseDate = order.optString("purchase_date")).split(" ")[0];
                    fragment.purchaseDateText.setText(date);
                    String serial = order.optString("serial_no");
                    // optString turns a JSON null into the text "null", which is why this compares
                    // against that string.
                    if (serial.equals("null")) {
                        fragment.serialNoEdit.setText("");
                    } else {
                        fragment.serialNoEdit.setText(serial);
                        fragment.serialNoEdit.setCursorVisible(false);
                    }
                    fragment.productNoText.setText(fragment.orderNo);
                    JSONObject location = order.getJSONObject("location");
                    location.optString("name");
                    Log.d("dealeLocation_id", fragment.locationId = location.optString("id"));
                    String dealer = location.getJSONObject("dealer").optString("name");
                    JSONObject dealerAddress = location.getJSONObject("address");
                    String address1 = dealerAddress.optString("address_1");
                    String area = dealerAddress.getJSONObject("area").optString("name");
                    JSONObject pincodeObject = dealerAddress.getJSONObject("pincode");
                    String pincode = pincodeObject.optString("pincode");
                    JSONObject cityObject = pincodeObject.getJSONObject("city");
                    String city = cityObject.optString("name");
                    JSONObject stateObject = cityObject.getJSONObject("state");
                    String state = stateObject.optString("name");
                    String country = stateObject.getJSONObject("country").optString("name");
                    // A "null" dealer name blanks the dealer text. Otherwise name, street, area,
                    // city, state, pincode and country are joined with commas.
                    if (dealer.equals("null")) {
                        fragment.dealerAddressText.setText("");
                    } else {
                        fragment.dealerAddressText.setText(dealer + "," + address1 + ", " + area + "," + city + ","
                                + state + "," + pincode + "," + country);
                    }
                    JSONObject detail = order.getJSONObject("detail");
                    String sku = detail.optString("sku");
                    // For example, "FF0000" becomes "#FF0000". An empty or bad value makes
                    // parseColor throw, and the header keeps its background. Alpha 40 out of 255
                    // gives a light tint.
                    String color = "#" + detail.optString("color");
                    Log.d("colorprddd", color);
                    try {
                        fragment.colorHeaderLayout.setBackgroundColor(Color.parseColor(color));
                        fragment.colorHeaderLayout.getBackground().setAlpha(40);
                    } catch (IllegalArgumentException e2) {
                        e2.printStackTrace();
                    }
                    // Replaced here so the helps URL below uses the detail's own url_param instead
                    // of the argument.
                    fragment.destinationUrl = detail.optString("url_param");
                    fragment.modelNoText.setText(sku);
                    JSONObject brand = detail.getJSONObject("brand");
                    fragment.brandName = brand.optString("name");
                    fragment.brandId = brand.optString("id");
                    JSONObject category = detail.getJSONObject("brand_category");
                    fragment.categoryId = category.optString("id");
                    fragment.categoryName = category.optString("name");
                    String categoryCover = category.optString("cover");
                    JSONObject product = detail.getJSONObject("product");
                    fragment.modelProductId = product.optString("id");
                    fragment.productName = product.optString("name");
                    fragment.productCover = product.optString("cover");
                    fragment.productSku = product.optString("sku");
                    String warrantyLeft = order.optString("warrantyleft");
                    BaseFragment.logDebug("strwarnnty", warrantyLeft);
                    JSONArray requests = detail.getJSONArray("requests");
                    ArrayList<app.model2.SearchResult> historyItems = fragment.historyItems;
                    // Each request becomes one history row. id goes to code, no to duration,
                    // url_param to format, "type - name" of the problem to size, its cover to
                    // distance, remarks to weight, and the date part of created_at to color.
                    for (int i = 0; i < requests.length(); i++) {
                        JSONObject requestObject = requests.getJSONObject(i);
                        app.model2.SearchResult item = new app.model2.SearchResult();
                        item.code = requestObject.optString("id");
                        item.duration = requestObject.optString("no");
                        item.format = requestObject.optString("url_param");
                        Log.d("urlsparam", requestObject.optString("url_param"));
                        JSONObject problem = requestObject.getJSONObject("problem");
                        item.size = problem.optString("type") + " - " + problem.optString("name");
                        item.distance = problem.optString("cover");
                        item.weight = requestObject.optString("remarks");
                        item.color = requestObject.optString("created_at").split(" ")[0];
                        historyItems.add(item);
                    }
                    // The row count also becomes the History tab title, so both calls use the same
                    // freshly built list.
                    MyProductDetailsFragment.setHistoryAdapter(fragment, historyItems);
                    BaseFragment.logDebug("historylist", String.valueOf(historyItems.size()));
                    MyProductDetailsFragment.setTabs(fragment, String.valueOf(historyItems.size()));
                    order.getJSONArray("purchased_warranties");
                    String productSku = fragment.productSku;
                    if ("null".equals(productSku) || productSku == null || productSku.equals("")) {
                        // no model SKU: show the category cover and brand/category name instead
                        BaseFragment.logDebug("dosafffg", categoryCover);
                        Glide.with(fragment.getContext()).load(categoryCover).into(fragment.productImage);
                        fragment.productNameText.setText(fragment.brandName + " " + fragment.categoryName);
                        fragment.modelNoText.setText(sku);
                    } else {
                        fragment.modelNoText.setText(fragment.productSku);
                        try {
                            String name = fragment.productName;
                            fragment.productNameText.setText(name);
                            Glide.with(fragment.getContext()).load(fragment.productCover).placeholder(com.almelor.onedios.R.drawable.default_image_placeholder)
                                    .error(com.almelor.onedios.R.drawable.default_image_placeholder).into(fragment.productImage);
                        } catch (Exception e2) {
                            try {
                                fragment.errorLogger.logError(e2, fragment.userId, "MyProductDetailsFragment.java",
                                        "orderProductDetailsApi");
                            } catch (UnsupportedEncodingException e3) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    BaseFragment.logDebug("warranty_left", warrantyLeft);
                    // A missing transaction_address blanks the customer text. Otherwise it appends
                    // "contact, full address" to the text that was cleared before the request,
                    // giving, for example, "A, B".
                    JSONObject transactionAddress = order.optJSONObject("transaction_address");
                    if (transactionAddress == null) {
                        fragment.customerAddressText.setText("");
                    } else {
                        fragment.fullAddress = transactionAddress.optString("full_address");
                        fragment.contactName = transactionAddress.optString("contact_name");
                        fragment.addressLine1 = transactionAddress.optString("address_1");
                        try {
                            transactionAddress.optString("address_2");
                        } catch (Exception e2) {
                            try {
                                fragment.errorLogger.logError(e2, fragment.userId, "ProductInformationsView.java",
                                        "orderProductDetailsApi");
                            } catch (UnsupportedEncodingException e3) {
                                e3.printStackTrace();
                            }
                        }
                        transactionAddress.optString("alias");
                        JSONObject addressArea = transactionAddress.getJSONObject("area");
                        String areaName = addressArea.optString("name");
                        addressArea.optString("id");
                        JSONObject addressPincode = transactionAddress.getJSONObject("pincode");
                        String pincodeId = addressPincode.optString("id");
                        BaseFragment.logDebug("pincodeIdss", pincodeId);
                        String pincodeValue = addressPincode.optString("pincode");
                        JSONObject addressCity = addressPincode.getJSONObject("city");
                        String cityName = addressCity.optString("name");
                        JSONObject addressState = addressCity.getJSONObject("state");
                        String stateName = addressState.optString("name");
                        String countryName = addressState.getJSONObject("country").optString("name");
                        BaseFragment.logDebug("cuujckdc",
                                fragment.contactName + ", " + fragment.addressLine1 + ", " + areaName + "," + cityName
                                + "," + stateName + "-" + pincodeValue + ", " + countryName);
                        fragment.customerAddressText.append(fragment.contactName);
                        fragment.customerAddressText.append(", " + fragment.fullAddress);
                    }
                    boolean editable;
                    // pending orders can still be edited by the user
                    if (fragment.status.equals("Pending")) {
                        fragment.modelEditImage.setVisibility(View.VISIBLE);
                        fragment.purchaseEditImage.setVisibility(View.VISIBLE);
                        fragment.addressEditImage.setVisibility(View.VISIBLE);
                        fragment.dealerEditImage.setVisibility(View.VISIBLE);
                        fragment.modelNoLayout.setBackgroundResource(com.almelor.onedios.R.drawable.rectangular_shape_light_greywith_stroke_transparent);
                        fragment.serialNoLayout.setBackgroundResource(com.almelor.onedios.R.drawable.rectangular_shape_light_greywith_stroke_transparent);
                        fragment.purchaseDateLayout.setBackgroundResource(com.almelor.onedios.R.drawable.rectangular_shape_light_greywith_stroke_transparent);
                        fragment.updateSerialButton.setVisibility(View.VISIBLE);
                        fragment.dealerLayout.setBackgroundResource(com.almelor.onedios.R.drawable.rectangular_shape_light_greywith_stroke_transparent);
                        fragment.addressLayout.setBackgroundResource(com.almelor.onedios.R.drawable.rectangular_shape_light_greywith_stroke_transparent);
                        fragment.addIcon1Layout.setVisibility(View.VISIBLE);
                        fragment.addIcon2Layout.setVisibility(View.VISIBLE);
                        fragment.addIcon3Layout.setVisibility(View.VISIBLE);
                        editable = true;
                        fragment.serialNoEdit.setClickable(true);
                    } else {
                        fragment.modelEditImage.setVisibility(View.GONE);
                        fragment.purchaseEditImage.setVisibility(View.GONE);
                        fragment.addressEditImage.setVisibility(View.GONE);
                        fragment.dealerEditImage.setVisibility(View.GONE);
                        fragment.productNameText.setTextColor(Color.parseColor("#41AB82"));
                        fragment.modelNoLayout.setBackgroundResource(com.almelor.onedios.R.drawable.bg_activate_prd);
                        fragment.serialNoLayout.setBackgroundResource(com.almelor.onedios.R.drawable.bg_activate_prd);
                        fragment.purchaseDateLayout.setBackgroundResource(com.almelor.onedios.R.drawable.bg_activate_prd);
                        fragment.updateSerialButton.setVisibility(View.GONE);
                        fragment.dealerLayout.setBackgroundResource(com.almelor.onedios.R.drawable.bg_activate_prd);
                        fragment.addressLayout.setBackgroundResource(com.almelor.onedios.R.drawable.bg_activate_prd);
                        fragment.addIcon1Layout.setVisibility(View.GONE);
                        fragment.addIcon2Layout.setVisibility(View.GONE);
                        fragment.addIcon3Layout.setVisibility(View.GONE);
                        fragment.serialNoEdit.setClickable(false);
                        editable = false;
                    }
                    fragment.serialNoEdit.setCursorVisible(editable);
                    BaseFragment.logDebug("ProductSkuProductSku", fragment.productSku + "---" + fragment.destinationUrl);
                    // Needs brandId, categoryId, modelProductId and the replaced destinationUrl,
                    // all set earlier in this response.
                    MyProductDetailsFragment.loadHelps(fragment, GraphqlQueryBuilder.buildProductHelpsUrl(
                            fragment.userId, fragment.brandId, fragment.categoryId, fragment.modelProductId,
                            fragment.destinationUrl));
                    try {
                        MyProductDetailsFragment.loadOrder(fragment);
                    } catch (UnsupportedEncodingException e2) {
                        e2.printStackTrace();
                        try {
                            fragment.errorLogger.logError(e2, fragment.userId, "MyProductDetailsFragment.java",
                                    "orderProductDetailsApi");
                        } catch (UnsupportedEncodingException e3) {
                            e2.printStackTrace();
                        }
                    }
                } catch (JSONException e1) {
                    try {
                        fragment.errorLogger.logError(e1, fragment.userId, "MyProductDetailsFragment.java",
                                "orderProductDetailsApi");
                    } catch (UnsupportedEncodingException e2) {
                        e1.printStackTrace();
                    }
                    e1.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network or server failure only closes the dialog. The fields stay as cleared at the
            // start.
            @Override
            public final void onErrorResponse(VolleyError error) {
                MyProductDetailsFragment.this.dismiss();
            }
        }) {
            // Adds the Authorization header from accessToken to every attempt of this request.
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<>();
                HeaderUtils.put(new StringBuilder(""), MyProductDetailsFragment.this.accessToken, "", map,
                        "Authorization");
                return map;
            }
        };
        RequestQueueFactory.newRequestQueue(getContext()).add(request);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Sends the current serial, date, location and static model/address ids, then reloads the
     * details only after a status "200". An "errors" reply, another status or a parse failure
     * shows or logs the problem and leaves the screen as is.
     */
    public final void updateOrderInfo() throws UnsupportedEncodingException {
        Log.d("serialnos", serialNo = serialNoEdit.getText().toString());
        showFragmentProgressDialog(getActivity());
        // For example, a locationId of "0" is sent as null.
        if (locationId.equals("0")) {
            locationId = null;
        }
        // modelId and addressId are static and set from results in onActivityResult. Their values
        // persist across instances of this fragment.
        String url = GraphqlQueryBuilder.buildUpdateOrderInfoUrl(userId, orderNo, modelId, serialNo, addressId,
                purchaseDate, locationId);
        CacheStringRequest request = new CacheStringRequest(Request.Method.GET, url, new Response.Listener() {
            @Override
            public final void onResponse(Object o) {
                String response = (String) o;
                BaseFragment.logDebug("updateOrderInfoApi", response);
                MyProductDetailsFragment fragment = MyProductDetailsFragment.this;
                fragment.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optJSONArray("errors") != null) {
                        BaseFragment.showFragmentToast(fragment.getActivity(), "Internal server error");
                        return;
                    }
                    JSONObject result = object.getJSONObject("data").getJSONObject("updateOrderInfo");
                    String status = result.optString("status");
                    String message = result.optString("message");
                    // A non-"200" status shows the server message and skips the reload. "200"
                    // shows the same message and then refreshes.
                    if (!status.equals("200")) {
                        BaseFragment.showFragmentToast(fragment.getActivity(), message);
                        return;
                    }
                    BaseFragment.showFragmentToast(fragment.getActivity(), message);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    try {
                        fragment.errorLogger.logError(e1, fragment.userId, "ProductInformationsView.java",
                                "updateOrderInfoApi");
                    } catch (UnsupportedEncodingException e2) {
                        e2.printStackTrace();
                    }
                    return;
                }
                try {
                    // The reload brings the screen in line with what the server now stores.
                    fragment.loadOrderDetails();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    try {
                        fragment.errorLogger.logError(e2, fragment.userId, "ProductInformationsView.java",
                                "updateOrderInfoApi");
                    } catch (UnsupportedEncodingException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                MyProductDetailsFragment.this.dismiss();
            }
        }) {
            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> map = new HashMap<>();
                HeaderUtils.put(new StringBuilder(""), MyProductDetailsFragment.this.accessToken, "", map,
                        "Authorization");
                return map;
            }
        };
        RequestQueueFactory.newRequestQueue(getActivity()).add(request);
    }

    /**
     * Acts only on code 121, the code checkPermissions uses. grantResults follows the requested
     * order of camera, write, read, and the flag is set only when all three are 0, meaning
     * granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 121) {
            return;
        }
        BaseFragment.logDebug("grantResults1 ", String.valueOf(grantResults.length));
        BaseFragment.logDebug("grantResults2 ", String.valueOf(grantResults[0]));
        BaseFragment.logDebug("grantResults3 ", String.valueOf(grantResults[1]));
        BaseFragment.logDebug("grantResults4 ", String.valueOf(grantResults[2]));
        if (grantResults[0] == 0 && grantResults[1] == 0 && grantResults[2] == 0) {
            permissionGranted = 1;
        }
    }

    /** Downloads the shared image and opens the share chooser, falling back to text only. */
    public final class ShareImageTask extends AsyncTask {
        /**
         * Text passed to execute. It is sent with the image, or alone as plain text if no image is
         * available.
         */
        public String shareText;
        /**
         * Set in onPostExecute. The image is shared only when this is true and MediaStore returned
         * a uri.
         */
        public boolean hasImage = false;

        /**
         * Runs off the main thread and downloads and decodes shareImageUrl. Any failure, such as a
         * bad URL, an I/O error or undecodable data, yields a null bitmap.
         */
        @Override
        public final Object doInBackground(Object[] params) {
            String[] texts = (String[]) params;
            Bitmap bitmap;
            try {
                shareText = texts[0];
                URLConnection connection = (HttpURLConnection) new URL(MyProductDetailsFragment.this.shareImageUrl)
                        .openConnection();
                connection.setDoInput(true);
                connection.connect();
                bitmap = BitmapFactory.decodeStream(connection.getInputStream());
            } catch (Exception e1) {
                e1.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }

        /**
         * Runs on the main thread. It stores the bitmap in MediaStore to get a content uri that
         * other apps can read. On failure, the uri stays empty and a plain-text share follows.
         */
        @Override
        public final void onPostExecute(Object o) {
            Bitmap bitmap = (Bitmap) o;
            super.onPostExecute(bitmap);
            Fragment fragment = MyProductDetailsFragment.this;
            String imageUri;
            if (bitmap != null) {
                try {
                    String address = MyProductDetailsFragment.addressId;
                    ArrayList list = new ArrayList<>();
                    boolean imageAvailable;
                    // A freshly created list has size 0, so this path sets hasImage to true
                    // whenever the bitmap was decoded.
                    if (new ArrayList<>().size() > 0) {
                        list.size();
                        imageAvailable = false;
                    } else {
                        imageAvailable = true;
                    }
                    hasImage = imageAvailable;
                    // insertImage returns the new image's content uri as a string, or null when
                    // the insert fails. The check below rejects both null and empty.
                    imageUri = MediaStore.Images.Media.insertImage(fragment.getActivity().getContentResolver(), bitmap,
                            "inGroups Image", "description");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    imageUri = "";
                }
            } else {
                imageUri = "";
            }
            Intent intent = new Intent();
            if (imageUri != null && !"".equals(imageUri) && hasImage) {
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", Uri.parse(imageUri));
                intent.setType("image/*");
                String text = shareText;
                if (text != null && !"".equals(text)) {
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                }
            } else {
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                String text = shareText;
                // If there is no image and no text, nothing is shared and the chooser does not
                // open.
                if (text == null || "".equals(text)) {
                    return;
                }
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(com.almelor.onedios.R.string.sharedFrom));
            }
            fragment.startActivity(Intent.createChooser(intent, "Share with"));
        }
    }
}
