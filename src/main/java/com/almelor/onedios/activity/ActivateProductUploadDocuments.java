/*
 * Lets a user attach up to six document images to an order (warranty, invoice, label and three
 * others) and then submit a warranty activation mutation. On start it fetches the order's existing
 * documents with a GraphQL query sent as a GET request. Tapping a slot records the slot number in
 * imageType, checks permissions and, once a path is known for that slot, offers an upload-or-view
 * sheet. A picked image returns through onActivityResult, is recompressed in place and sent as a
 * multipart upload; the server's path is then written back into the slot's field and loaded with
 * Glide. imageType is the shared state that ties each click to the later picker result, upload
 * response and view action.
 */
package com.almelor.onedios.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.almelor.onedios.R;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.RequestQueueFactory;
import app.listeners2.ActivateProductDoneTouchListener;
import app.listeners2.ActivateProductImageLoadListener;
import app.listeners2.ActivateProductImageLoadListener2;
import app.listeners2.ActivateProductImageLoadListener3;
import app.listeners2.ActivateProductRetryPolicy;
import app.listeners2.ActivateProductSecondImageListener;
import app.listeners2.ActivateProductUploadImageListener;
import app.listeners2.ActivateProductUploadRequest;
import app.listeners2.DocumentUploadRequest;
import app.listeners2.DocumentsApiListener;
import app.listeners2.DrawableLoadListener;
import app.listeners2.InternetErrorListener;
import app.listeners2.UploadDocumentsDismissListener;
import app.listeners2.WarrantyActivationListener;
import app.network.MultipartUploadRequest;
import app.network.NetworkOperationHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import app.ui.ActionSheetBuilder;
import app.dialogs.ImageOptionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Acts as the single click listener for the submit button and all six image slots, dispatching on
 * the view id in onClick.
 */
public class ActivateProductUploadDocuments extends BaseActivity implements View.OnClickListener {
    /**
     * Position of the upload entry in dialogOptions; the action sheet reports index 0 for it, so
     * this must match that entry's index.
     */
    public static final int DEFAULT_OPTION = 0;
    public LinearLayout backLayout, submitButton;

    public ImageView warrantyImage, invoiceImage, productImage, otherImage1, otherImage2, otherImage3;
    /**
     * accessToken holds the stored token already prefixed with "Bearer " and is placed as-is in
     * the upload URL; orderNo comes from the launching intent and keys every query, mutation and
     * upload here.
     */
    public String accessToken, orderNo, userId;
    /**
     * Slot chosen by the last click: 1 warranty, 2 invoice, 3 product label, 4 to 6 the three
     * other images, and 0 before any click. onActivityResult, the upload response and the view
     * option all read it, so it must be set before any of them run.
     */
    public int imageType = 0;
    /**
     * Shown when the device is offline at start; its retry callback rebuilds and resends the same
     * documents query as onCreate.
     */
    public NetworkDialog documentLoader;
    public ProgressBar progressBar1, progressBar2, progressBar3, progressBar4, progressBar5, progressBar6;
    /**
     * Guard against repeated submits: the submit branch runs only while this is 0 and raises it to
     * 1; in this class it drops back to 0 only when there is no network or the mutation cannot be
     * encoded.
     */
    public int submitCount = 0;
    /**
     * Paths for the six slots, in imageType order. Each holds the local file path just after a
     * pick and is replaced by the server's path once an upload succeeds; a non-null value is what
     * lets a click open the options sheet.
     */
    public String warrantyPath, invoicePath, productPath, otherPath1, otherPath2, otherPath3;
    public AppPreferences sessionManager;
    public ErrorLogger errorLogger;
    /**
     * Filled in onCreate; the order of its entries fixes the positions handled in
     * showImageOptions.
     */
    public final ArrayList<String> dialogOptions = new ArrayList<>();
    /**
     * Set to 1 once all three permissions are granted and never set back to 0 in this class, so
     * later clicks go straight on to the path check.
     */
    public int permissionGranted = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_product_upload_document2);
        new MainActivity();
        sessionManager = new AppPreferences(this);
        // Every catch block in this class reports through this logger with the user id, a file
        // label and a method label.
        errorLogger = new ErrorLogger(getApplicationContext(), sessionManager);
        userId = sessionManager.getId();
        // "Bearer " is prepended once here, so the value later placed in the upload URL already
        // carries the scheme.
        accessToken = "Bearer " + sessionManager.getAccessToken();
        // If the extra is missing, orderNo stays null and string concatenation writes the text
        // null into the queries and the upload URL.
        if (getIntent().getStringExtra("order_no") != null) {
            orderNo = getIntent().getStringExtra("order_no");
            logDebug("order_nosds", orderNo);
        }
        // Index 0 is upload (DEFAULT_OPTION) and index 1 is view, matching the cases in
        // showImageOptions; reordering these entries would swap the two actions.
        dialogOptions.add("Upload Image");
        dialogOptions.add("View Image");

        backLayout = (LinearLayout) findViewById(R.id.backDocumentUpload);
        warrantyImage = (ImageView) findViewById(R.id.warrantyImgdoc1);
        invoiceImage = (ImageView) findViewById(R.id.invoiceImgDoc2);
        productImage = (ImageView) findViewById(R.id.productImgDoc3);
        otherImage1 = findViewById(R.id.otherImg1);
        otherImage2 = findViewById(R.id.otherImg2);
        otherImage3 = findViewById(R.id.otherImg3);
        progressBar1 = (ProgressBar) findViewById(R.id.pgDp1);
        progressBar2 = (ProgressBar) findViewById(R.id.pgDp2);
        progressBar3 = (ProgressBar) findViewById(R.id.pgDp3);
        progressBar4 = (ProgressBar) findViewById(R.id.pgDp4);
        progressBar5 = (ProgressBar) findViewById(R.id.pgDp5);
        progressBar6 = (ProgressBar) findViewById(R.id.pgDp6);
        submitButton = (LinearLayout) findViewById(R.id.SubmitDocumentsBtn);

        // Back uses a touch listener rather than the click handler of this class, so it never
        // reaches onClick.
        backLayout.setOnTouchListener(new ActivateProductDoneTouchListener(this));
        submitButton.setOnClickListener(this);
        warrantyImage.setOnClickListener(this);
        invoiceImage.setOnClickListener(this);
        productImage.setOnClickListener(this);
        otherImage1.setOnClickListener(this);
        otherImage2.setOnClickListener(this);
        otherImage3.setOnClickListener(this);
        // The retry callback repeats the start-up documents query; when still offline it only
        // shows a centred toast.
        documentLoader = new NetworkDialog(this, null, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                if (isNetworkConnectedCached()) {
                    try {
                        if (isNetworkConnectedCached()) {
                            // Asks for the order matching this user and order number, plus the
                            // shared channel parameters, returning its id, number and each
                            // document's name, type and cover.
                            String temp = "query { order(user: " + userId + " no:\"" + orderNo + "\" " + GraphqlQueryBuilder.channelParams + ") { id no documents { name type cover } } }";
                            logDebug("viewdoc", temp);
                            // The whole query is URL-encoded as UTF-8 and sent as the query
                            // parameter of a GET request.
                            String urlString = "https://www.service.example/integration-api-center/graphql?query=" + URLEncoder.encode(temp, "UTF-8");

                            // DocumentsApiListener receives the reply and
                            // UploadDocumentsDismissListener the failure; a fresh request queue is
                            // created for this single request.
                            DocumentUploadRequest documentUploadRequest = new DocumentUploadRequest(ActivateProductUploadDocuments.this, urlString, new DocumentsApiListener(ActivateProductUploadDocuments.this), new UploadDocumentsDismissListener(ActivateProductUploadDocuments.this));
                            RequestQueueFactory.newRequestQueue(ActivateProductUploadDocuments.this).add(documentUploadRequest);
                        } else {
                            showToast(ActivateProductUploadDocuments.this, getString(R.string.Internetcheck));
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            errorLogger.logError(e, userId, "AcitivateProductUploadDocuments.java", "onCreate");
                        } catch (UnsupportedEncodingException unsupportedEncodingException) {
                            unsupportedEncodingException.printStackTrace();
                        }
                    }
                } else {
                    showCenteredToast(getApplicationContext(),getString(R.string.Internetcheck));
                }
            }
        });
        // Same fetch as the retry callback; when offline the internet dialog is shown so the user
        // can trigger it again from there.
        if (isNetworkConnectedCached()) {
            try {
                if (isNetworkConnectedCached()) {
                    String temp = "query { order(user: " + userId + " no:\"" + orderNo + "\" " + GraphqlQueryBuilder.channelParams + ") { id no documents { name type cover } } }";
                    String urlString = "https://www.service.example/integration-api-center/graphql?query=" + URLEncoder.encode(temp, "UTF-8");

                    DocumentUploadRequest documentUploadRequest = new DocumentUploadRequest(this, urlString, new DocumentsApiListener(this), new UploadDocumentsDismissListener(this));
                    RequestQueueFactory.newRequestQueue(this).add(documentUploadRequest);
                } else {
                    showToast(this, getString(R.string.Internetcheck));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    errorLogger.logError(e, userId, "AcitivateProductUploadDocuments.java", "onCreate");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }
            }
        } else {
            documentLoader.showInternetDialog();
            showCenteredToast(getApplicationContext(),getString(R.string.Internetcheck));
        }

    }

    /**
     * Sends one picked image as a multipart request, with order number, display name, document
     * type, user id and token carried in the URL; params stays empty. The response handler reads
     * imageType when the reply arrives, not when this is called, so a click on another slot before
     * then changes which slot receives the path.
     */
    public final void uploadDocument(File imagePath, String image_title, String type) {
        MultipartUploadRequest multipartUploadRequest;
        Map<String, String> params = new HashMap<String, String>();
        try {

            // Logs the same URL as the request but without the token.
            logDebug("fddd", "https://www.service.example/api/v1/upload_images/orders/order_no=" + orderNo + "&name=" + image_title + "&type=" + type + "&user_id=" + userId + " ");
            multipartUploadRequest = new MultipartUploadRequest(
                    "https://www.service.example/api/v1/upload_images/orders/order_no=" + orderNo + "&" +
                            "name=" + image_title + "&type=" + type + "&user_id=" + userId + "&access_token=" + accessToken
                    , new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any upload error first dismisses the progress dialog; the toast appears only
                    // when the cached network check reports offline, and other errors show no
                    // message.
                    dismiss();
                    if (!isNetworkConnectedCached()) {
                        Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }

            }, new Response.Listener() {
                @Override
                public void onResponse(Object o) {
                    // The listener is raw, so the body arrives as Object and is cast to String; a
                    // reply that is not JSON or lacks status, message, data or data.path throws
                    // JSONException and ends in the catch below with no toast.
                    final String response = (String) o;
                    String message;
                    logDebug("resMurtReqActivateurl", response);
                    dismiss();
                    try {
                        // JSON Object
                        JSONObject obj = new JSONObject(response);
                        // getString converts a numeric JSON value to text, so a status written as
                        // 200 or "200" both match the string comparison below.
                        String status = obj.getString("status");
                        message = obj.getString("message");

                        JSONObject data = obj.getJSONObject("data");
                        data.getString("filename");
                        String path = data.getString("path");
                        logDebug("pathpathpath", path);

                        String returnString = "";

                        // Only on status "200" is a path stored; any other status just shows the
                        // server message.
                        if (status.equals("200")) {
                            // For the chosen slot the server path replaces the local one, the
                            // slot's progress bar is shown and its image hidden, then the slot's
                            // load method starts Glide with its own listener.
                            if (imageType == 1) {
                                warrantyPath = data.getString("path");
                                if (warrantyPath != null) {
                                    progressBar1.setVisibility(View.VISIBLE);
                                    warrantyImage.setVisibility(View.GONE);
                                } else {
                                    progressBar1.setVisibility(View.GONE);
                                }
                                loadWarrantyImage(warrantyPath);
                            } else if (imageType == 2) {
                                invoicePath = data.getString("path");

                                if (invoicePath != null) {
                                    progressBar2.setVisibility(View.VISIBLE);
                                    invoiceImage.setVisibility(View.GONE);
                                } else {
                                    progressBar2.setVisibility(View.GONE);
                                }
                                loadInvoiceImage(invoicePath);
                            } else if (imageType == 3) {
                                productPath = data.getString("path");
                                if (productPath != null) {
                                    progressBar3.setVisibility(View.VISIBLE);
                                    productImage.setVisibility(View.GONE);
                                } else {
                                    progressBar3.setVisibility(View.GONE);
                                }
                                loadProductImage(productPath);
                            } else if (imageType == 4) {
                                otherPath1 = data.getString("path");
                                if (otherPath1 != null) {
                                    progressBar4.setVisibility(View.VISIBLE);
                                    otherImage1.setVisibility(View.GONE);
                                } else {
                                    progressBar4.setVisibility(View.GONE);
                                }
                                loadOtherImage1(otherPath1);
                            } else if (imageType == 5) {
                                otherPath2 = data.getString("path");
                                if (otherPath2 != null) {
                                    progressBar5.setVisibility(View.VISIBLE);
                                    otherImage2.setVisibility(View.GONE);
                                } else {
                                    progressBar5.setVisibility(View.GONE);
                                }
                                loadOtherImage2(otherPath2);
                            } else if (imageType == 6) {
                                otherPath3 = data.getString("path");
                                if (otherPath3 != null) {
                                    progressBar6.setVisibility(View.VISIBLE);
                                    otherImage3.setVisibility(View.GONE);
                                } else {
                                    progressBar6.setVisibility(View.GONE);
                                }
                                loadOtherImage3(otherPath3);
                            }
                            returnString += "" + message;

                        } else {
                            returnString += "" + message;
                        }
                        // The server message is shown whatever the status.
                        Toast.makeText(ActivateProductUploadDocuments.this, returnString, Toast.LENGTH_SHORT).show();
                    } // catch block for JSONException
                    catch (JSONException e) {
                        dismiss();
                        e.printStackTrace();
                    }
                }
            }, params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                errorLogger.logError(e, userId, "ActivateProductActivity.java", "uploadDocument");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
            multipartUploadRequest = null;
        }//catch block for UnsupportedEncodingException
        // The file is attached after construction and the request goes through the shared
        // NetworkOperationHelper rather than the per-call queues used for the GraphQL requests.
        multipartUploadRequest.setFile(imagePath);
        NetworkOperationHelper.getInstance(ActivateProductUploadDocuments.this).enqueue(multipartUploadRequest);
        // Timeout is 50000 ms; because retry dismisses the dialog and rethrows, Volley gives up on
        // the first timeout or error and hands it to the error listener instead of resending.
        multipartUploadRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                dismiss();
                throw error;
            }
        });

    }

    /**
     * Loads a slot image from a path or URL with Glide, showing homeicon_bg while loading and on
     * failure; ActivateProductImageLoadListener3 receives the load outcome. The five methods below
     * repeat this for their own view and listener.
     */
    public void loadWarrantyImage(final String imagePath) {
        final RequestBuilder<Drawable> request = Glide.with(ActivateProductUploadDocuments.this)
                .load(imagePath);
        request.listener(new ActivateProductImageLoadListener3(this));
        request.placeholder(R.drawable.homeicon_bg).error(R.drawable.homeicon_bg).into(warrantyImage);
    }

    /**
     * Invoice slot, reported to DrawableLoadListener.
     */
    public void loadInvoiceImage(final String imagePath) {
        final RequestBuilder<Drawable> request = Glide.with(ActivateProductUploadDocuments.this)
                .load(imagePath);
        request.listener(new DrawableLoadListener(this));
        request.placeholder(R.drawable.homeicon_bg).error(R.drawable.homeicon_bg).into(invoiceImage);
    }

    /**
     * Product label slot, reported to ActivateProductImageLoadListener.
     */
    public void loadProductImage(final String imagePath) {
        final RequestBuilder<Drawable> request = Glide.with(ActivateProductUploadDocuments.this)
                .load(imagePath);
        request.listener(new ActivateProductImageLoadListener(this));
        request.placeholder(R.drawable.homeicon_bg).error(R.drawable.homeicon_bg).into(productImage);
    }

    /**
     * First other slot, reported to ActivateProductSecondImageListener.
     */
    public void loadOtherImage1(final String imagePath) {
        final RequestBuilder<Drawable> request = Glide.with(ActivateProductUploadDocuments.this)
                .load(imagePath);
        request.listener(new ActivateProductSecondImageListener(this));
        request.placeholder(R.drawable.homeicon_bg).error(R.drawable.homeicon_bg).into(otherImage1);
    }

    /**
     * Second other slot, reported to ActivateProductImageLoadListener2.
     */
    public void loadOtherImage2(final String imagePath) {
        final RequestBuilder<Drawable> request = Glide.with(ActivateProductUploadDocuments.this)
                .load(imagePath);
        request.listener(new ActivateProductImageLoadListener2(this));
        request.placeholder(R.drawable.homeicon_bg).error(R.drawable.homeicon_bg).into(otherImage2);
    }

    /**
     * Third other slot, reported to ActivateProductUploadImageListener.
     */
    public void loadOtherImage3(final String imagePath) {
        final RequestBuilder<Drawable> request = Glide.with(ActivateProductUploadDocuments.this)
                .load(imagePath);
        request.listener(new ActivateProductUploadImageListener(this));
        request.placeholder(R.drawable.homeicon_bg).error(R.drawable.homeicon_bg).into(otherImage3);
    }

    /**
     * Each image case records its slot in imageType before anything else, then checks permissions.
     * If they are already granted, permissionGranted becomes 1 at once and the sheet opens when
     * the slot has a path; if a request is needed, the answer arrives later in
     * onRequestPermissionsResult, so this click shows nothing and the user must tap again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.warrantyImgdoc1:
                imageType = 1;

                requestPermissions();
                if (permissionGranted == 1) {
                    // With a null path the click does nothing visible beyond the permission check.
                    if (warrantyPath != null) {
                        showImageOptions();
                    }
                }
                break;
            case R.id.invoiceImgDoc2:
                imageType = 2;
                requestPermissions();
                if (permissionGranted == 1) {
                    if (invoicePath != null) {
                        showImageOptions();
                    }

                }
                break;
            case R.id.productImgDoc3:
                imageType = 3;
                requestPermissions();
                if (permissionGranted == 1) {
                    if (productPath != null) {
                        showImageOptions();
                    }
                }
                break;
            case R.id.otherImg1:
                imageType = 4;
                requestPermissions();
                if (permissionGranted == 1) {
                    if (otherPath1 != null) {
                        showImageOptions();
                    }
                }
                break;
            case R.id.otherImg2:
                imageType = 5;
                requestPermissions();
                if (permissionGranted == 1) {
                    if (otherPath2 != null) {
                        showImageOptions();
                    }
                }
                break;
            case R.id.otherImg3:
                imageType = 6;
                requestPermissions();
                if (permissionGranted == 1) {
                    if (otherPath3 != null) {
                        showImageOptions();
                    }
                }
                break;
            // Sends customerActivateWarranty for this order as a GraphQL mutation over GET, with a
            // progress dialog shown first; WarrantyActivationListener handles the reply and
            // InternetErrorListener the failure.
            case R.id.SubmitDocumentsBtn:
                // Both failure paths below reset the counter to 0 so the button works again; after
                // a sent request it stays at 1 here.
                if (submitCount == 0) {
                    submitCount = submitCount + 1;
                    try {
                        logDebug("customerActivateWa", "mutation{customerActivateWarranty(order_no:\"" + orderNo + "\" " + GraphqlQueryBuilder.channelParams + "){status message}}");

                        if (isNetworkConnectedCached()) {
                            // Carries the same channel parameters as the documents query and asks
                            // only for status and message back.
                            String temp = "mutation{customerActivateWarranty(order_no:\"" + orderNo + "\" " + GraphqlQueryBuilder.channelParams + "){status message}}";
                            logDebug("customerActivateWar", temp);
                            String urlString = "https://www.service.example/integration-api-center/graphql?query=" + URLEncoder.encode(temp, "UTF-8");
                            showProgressDialog(ActivateProductUploadDocuments.this);
                            ActivateProductUploadRequest activateProductUploadRequest = new ActivateProductUploadRequest(this, urlString, new WarrantyActivationListener(this), new InternetErrorListener(this));
                            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(activateProductUploadRequest);
                            activateProductUploadRequest.setRetryPolicy(new ActivateProductRetryPolicy(this));
                        } else {
                            submitCount = 0;
                            showToast(ActivateProductUploadDocuments.this, getString(R.string.Internetcheck));
                        }
                    } catch (UnsupportedEncodingException e) {
                        submitCount = 0;
                        e.printStackTrace();
                        try {
                            errorLogger.logError(e, userId, "AcitivateProductUploadDocuments.java", "customerActivateWarratyApi");
                        } catch (UnsupportedEncodingException unsupportedEncodingException) {
                            unsupportedEncodingException.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back delegates to ActivityNavigator.goBack instead of the default back handling.
        navigation.ActivityNavigator.goBack(ActivateProductUploadDocuments.this);
    }

    /**
     * Shows a cancellable action sheet built from dialogOptions, with title, items and cancel in
     * the primary colour. Position 0 starts the image picker; position 1 opens ZoomImageActivity
     * with the current slot's path in the "cover" extra.
     */
    public final void showImageOptions() {
        new ActionSheetBuilder(ActivateProductUploadDocuments.this, dialogOptions)
                .setCancelable()
                .setCanceledOnTouchOutside()
                .setTitleColor(getResources().getColor(R.color.colorPrimary))
                .setItemColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .show(new ImageOptionListener() {
                    @Override
                    public void onOptionSelected(int pos) {
                        switch (pos) {
                            case DEFAULT_OPTION:
                                // upload: the picked image comes back to onActivityResult
                                c6.b_2 picker = new c6.b_2(ActivateProductUploadDocuments.this);
                                picker.a = d6.a_2.GALLERY;
                                picker.c = true;
                                picker.a();
                                break;
                            case 1:
                                //view
                                if (imageType == 1) {
                                    Intent i = new Intent(ActivateProductUploadDocuments.this, ZoomImageActivity.class);
                                    i.putExtra("cover", warrantyPath);
                                    startActivity(i);
                                }
                                if (imageType == 2) {
                                    Intent i = new Intent(ActivateProductUploadDocuments.this, ZoomImageActivity.class);
                                    i.putExtra("cover", invoicePath);
                                    startActivity(i);
                                }
                                if (imageType == 3) {
                                    Intent i = new Intent(ActivateProductUploadDocuments.this, ZoomImageActivity.class);
                                    i.putExtra("cover", productPath);
                                    startActivity(i);
                                }
                                if (imageType == 4) {
                                    Intent i = new Intent(ActivateProductUploadDocuments.this, ZoomImageActivity.class);
                                    i.putExtra("cover", otherPath1);
                                    startActivity(i);
                                }
                                if (imageType == 5) {
                                    Intent i = new Intent(ActivateProductUploadDocuments.this, ZoomImageActivity.class);
                                    i.putExtra("cover", otherPath2);
                                    startActivity(i);
                                }
                                if (imageType == 6) {
                                    Intent i = new Intent(ActivateProductUploadDocuments.this, ZoomImageActivity.class);
                                    i.putExtra("cover", otherPath3);
                                    startActivity(i);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Re-encodes the image file in place at a reduced size. A first decode with inJustDecodeBounds
     * reads only the dimensions; scale then doubles while both halved, scaled dimensions stay at
     * or above 95, and a second decode uses it as inSampleSize.
     */
    public final void compressImage(File in) {
        //Compress image
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        final int REQUIRED_SIZE = 95;
        int scale = 1;
        options.inSampleSize = 6;
        // Any exception, such as an unreadable file, is caught and dropped here, and the caller
        // goes on to upload the file as it then stands.
        try {
            FileInputStream fis = new FileInputStream(in);
            BitmapFactory.decodeStream(fis, null, options);
            fis.close();

            // Example: 800 by 600 gives 400 and 300 at scale 1, then 200 and 150 at scale 2, so
            // scale reaches 4; there 100 and 75 appear, 75 is below 95, and the loop stops with
            // scale 4.
            int width_tmp = options.outWidth, height_tmp = options.outHeight;
            while (true) {
                if ((width_tmp / scale / 2 < REQUIRED_SIZE)
                        || (height_tmp / scale / 2 < REQUIRED_SIZE)) {
                    break;
                }
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(in);
            Bitmap b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();

            // The decoded bitmap overwrites the same file as JPEG at quality 100, so the upload
            // that follows sends this smaller version.
            in.createNewFile();
            FileOutputStream fOut = new FileOutputStream(in);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        } catch (Exception e) {

        }

    }

    /**
     * Handles any RESULT_OK result whatever the request code, treating the returned data URI's
     * path as a local file. The path goes into the slot field chosen by imageType, the file is
     * recompressed, then uploaded with a name and type pair for that slot, e.g. imageType 3 sends
     * Label and labels.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {

            try {
                // A null intent or data URI throws here and lands in the catch, which only logs
                // the error.
                Uri selectedImageUri = intent.getData();
                File f = new File(selectedImageUri.getPath());
                if (imageType == 1) {
                    warrantyPath = selectedImageUri.getPath();
                    logDebug("strWarrantyddd", warrantyPath);
                    compressImage(f);
                    uploadDocument(f, "Warranty", "warranties");
                } else if (imageType == 2) {
                    invoicePath = selectedImageUri.getPath();
                    compressImage(f);
                    uploadDocument(f, "Invoice", "invoices");
                } else if (imageType == 3) {
                    productPath = selectedImageUri.getPath();
                    logDebug("str_Idddmaddge", productPath);
                    compressImage(f);
                    uploadDocument(f, "Label", "labels");
                } else if (imageType == 4) {
                    // The other slots use Others1 to Others3 as names and others1 to others3 as
                    // types, matching imageType 4 to 6.
                    otherPath1 = selectedImageUri.getPath();
                    compressImage(f);
                    uploadDocument(f, "Others1", "others1");
                } else if (imageType == 5) {
                    otherPath2 = selectedImageUri.getPath();
                    compressImage(f);
                    uploadDocument(f, "Others2", "others2");
                } else if (imageType == 6) {
                    otherPath3 = selectedImageUri.getPath();
                    compressImage(f);
                    uploadDocument(f, "Others3", "others3");
                }
            } catch (Exception e) {
                try {
                    errorLogger.logError(e, userId, "AcitivateProductUploadDocuments.java", "onActivityResult");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }

            }
        }
    }

    /* checks camera and storage permissions, requesting them when missing */
    public final void requestPermissions() {
        // Camera plus write and read storage are checked together, and the flag is set only when
        // all three are held.
        int permissionCheckCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionCheckGalleryWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckGalleryRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Each check returns 0 for granted and -1 for denied, so the sum is 0 only when all three
        // are granted; e.g. camera granted but both storage permissions denied gives -2 and takes
        // the request path.
        int final_permissionCheck = permissionCheckCamera + permissionCheckGalleryWrite + permissionCheckGalleryRead;
        if (final_permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Both branches request the same three permissions with code 121, which
            // onRequestPermissionsResult matches; the second branch also builds a dialog whose OK
            // button asks once more.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        121);
            } else {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        121);

                AlertDialog.Builder builder_location = new AlertDialog.Builder(ActivateProductUploadDocuments.this);
                builder_location.setMessage("Camera, Read and Write External Storage permissions are required to do the task.");
                builder_location.setTitle("Please grant those permissions");
                builder_location.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(ActivateProductUploadDocuments.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                121);
                    }
                });

                builder_location.create();
            }

        } else {

            // When everything is already granted the flag is set synchronously, so onClick can
            // continue in the same call.
            permissionGranted = 1;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 121: {
                logDebug("grantResults1 ", String.valueOf(grantResults.length));
                // Fewer than three results, as when the request is cancelled, leaves the flag
                // unchanged.
                if (grantResults.length < 3) {
                    return;
                }
                logDebug("grantResults2 ", String.valueOf(grantResults[0]));
                logDebug("grantResults3 ", String.valueOf(grantResults[1]));
                logDebug("grantResults4 ", String.valueOf(grantResults[2]));

                // Indices follow the order of the requested array: camera, write storage, read
                // storage. All three must be granted; a partial grant leaves the flag as it was,
                // and nothing opens the options sheet here, so the user taps the slot again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = 1;

                }
                return;
            }
        }
    }
}
