/*
 * Shows one order's product details and up to six document images (warranty, invoice, label and
 * three others), and lets the user upload, view, download and share them. onCreate reads the order
 * number from the intent and wires each image to its own click listener. It then fetches product
 * details and the order's document list when the cached network check passes, or shows an internet
 * dialog whose retry repeats both fetches. A picked image comes back through onActivityResult,
 * where uploadType selects the slot; the file is shrunk in place and sent by uploadDocument, whose
 * response consults uploadType again and reloads that slot from the server path through the static
 * load methods. Sharing runs shareImage, then ShareImageTask, which downloads the bitmap off the
 * main thread and opens a chooser; downloads go through DownloadManager after a storage permission
 * check.
 */
package com.almelor.onedios.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almelor.onedios.R;
import com.android.volley.Request;

import app.base.BaseActivity;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import androidx.core.content.ContextCompat;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.core3.NetworkDialog;
import app.http.CacheStringRequest;
import app.http.RequestQueueFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.listeners2.DocumentAuthRequest;
import app.listeners2.DocumentApiListener;
import app.listeners2.DocumentImageLoadListener;
import app.listeners2.DocumentImageLoadListener2;
import app.listeners2.DocumentLoadListener;
import app.listeners2.DocumentOptionsListener;
import app.listeners2.DocumentThumbnailCallback;
import listeners.DocumentUploadOptionsListener;
import app.listeners2.DocumentViewBackListener;
import app.listeners2.DocumentViewClickListener;
import app.listeners2.DocumentViewDownloadClickListener;
import app.listeners2.DocumentViewImageListener;
import app.listeners2.DocumentViewPreviewListener;
import app.listeners2.DocumentViewPrimaryClickListener;
import app.listeners2.DocumentViewPrimaryClickListener2;
import app.listeners2.DocumentViewSecondaryClickListener;
import app.listeners2.DocumentViewSecondaryClickListener2;
import app.listeners2.InternetCheckErrorListener;
import navigation.ActivityNavigator;
import app.network.MultipartUploadRequest;
import app.network.NetworkOperationHelper;
import androidx.core.app.ActivityCompat;
import app.ui.ActionSheetBuilder;
import app.util.HeaderUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.drawable.Drawable;
import com.android.volley.VolleyError;

/**
 * The public fields and static helpers are used by the listener classes in app.listeners2, which
 * receive this activity as their constructor argument.
 */
public class DocumentViewActivity extends BaseActivity {

    public LinearLayout headerBackImg;
    public TextView headerTitle;
    /**
     * Filled from the product details response: name, order number (shown in two views), model
     * number, seller and remaining warranty days.
     */
    public TextView productNameText, productNoText,
            modelNoText, dealerNameText, productNumber, warrantyLeftText;

    /**
     * Each document image has a matching progress bar and path field: warranty, invoice, label,
     * other1, other2 and other3.
     */
    public ImageView productImage, warrantyImage, other1Image,
            other2Image, other3Image, invoiceImage, labelImage;
    public ProgressBar warrantyProgress, invoiceProgress, labelProgress, other1Progress, other2Progress,
            other3Progress;
    /**
     * Created in onCreate and used there to read the user id and to build accessToken.
     */
    public AppPreferences sessionManager;
    public String userId;
    /**
     * accessToken is built once in onCreate by AuthHeaders from the preferences and a
     * StringBuilder seeded with "Bearer ". It is sent both as the Authorization header of the
     * product request and inside the upload URL. orderNo comes from the "order_no" intent extra.
     */
    public String email, accessToken, orderNo;
    public ErrorLogger errorReporter;// error logger..
    public NetworkDialog loadingHelper;
    public static final int RESULT_OK_CODE = 0;
    /**
     * Selects the document slot: 0 warranty, 1 invoice, 2 label, 3 to 5 the three other slots.
     * Both onActivityResult and the upload response read it, so it must not change between picking
     * an image and the upload reply arriving, or the reply refreshes the wrong slot.
     */
    public int uploadType = 0;
    /**
     * Both lists are filled in onCreate, and their insertion order is the order of the entries in
     * the action sheets that showUploadOptions and showDownloadOptions open.
     */
    public final ArrayList<String> uploadOptions = new ArrayList<>();
    public final ArrayList<String> downloadOptions = new ArrayList<>();
    public final ArrayList<String> recentSearches = new ArrayList<>();
    /**
     * Becomes 1 when requestStoragePermissions or onRequestPermissionsResult finds every requested
     * permission granted; nothing in this class sets it back to 0.
     */
    public int permissionGranted = 0;
    /**
     * Order status from the product details response; any value other than "Pending" hides the
     * first three add icons.
     */
    public String status;
    public String pendingAddressId;
    /**
     * Each path first holds the local path of a picked image, and is replaced by the server path
     * once the upload response reports status "200".
     */
    public String warrantyPath;
    public String labelPath;
    public String invoicePath;
    public String other1Path;
    public String other2Path;
    public String other3Path;
    /**
     * Only these three add icons are kept as fields, because fetchProductDetails hides them for
     * orders that are not pending; iconAdd4 to iconAdd6 are looked up as locals in onCreate.
     */
    public RelativeLayout iconAdd1,iconAdd2,iconAdd3;

    /**
     * Raw "warrantyleft" string from the response; "-1" hides the warranty text, any other value
     * is shown as a day count.
     */
    public String warrantyLeft;
    /**
     * Set by shareImage and read on the background thread by ShareImageTask, so it has to be
     * assigned before the task is executed.
     */
    public String shareImageUrl;

    /**
     * The layout must be set before any findViewById call. The loading dialog is created first
     * because the offline branch at the end of this method shows it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_view);
        loadingHelper = new NetworkDialog(DocumentViewActivity.this, null, new NetworkDialog.RetryCallback() {
            @Override
            public void onRetry() {
                // The retry runs the same two fetches as the online branch below, so a change to
                // either copy should be made in both.
                if (isNetworkConnectedCached()) {
                    fetchProductDetails();
                    try {
                        // The documents request carries its own listener pair: DocumentApiListener
                        // handles the document list and InternetCheckErrorListener handles
                        // failures.
                        String urlDocuments = GraphqlQueryBuilder.buildOrderDocumentsUrl(userId, orderNo);
                        DocumentAuthRequest documentsRequest = new DocumentAuthRequest(
                                DocumentViewActivity.this, urlDocuments,
                                new DocumentApiListener(DocumentViewActivity.this),
                                new InternetCheckErrorListener(DocumentViewActivity.this));
                        // A new request queue is made for each request rather than being shared
                        // with fetchProductDetails.
                        RequestQueueFactory.newRequestQueue(DocumentViewActivity.this)
                                .add(documentsRequest);
                    } catch (Exception e) {
                        try {
                            errorReporter.logError(e, userId, "DocumentViewActivity.java", "onCreate");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                    // The dialog is dismissed only on the online path; when offline it stays open
                    // so the user can retry again.
                    loadingHelper.dialog.dismiss();
                } else {
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
            }
        });

        headerBackImg = findViewById(R.id.headerbackImg);
        headerTitle = findViewById(R.id.header_tv);
        LinearLayout returnToLLHeaderTv = findViewById(R.id.LL_header_tv);
        returnToLLHeaderTv.setVisibility(View.VISIBLE);
        headerTitle.setText("Product Information");
        headerBackImg.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.VISIBLE);

        productNameText = findViewById(R.id.productName_Pro_info);
        productNoText = findViewById(R.id.productNo_pro_Info);
        modelNoText = findViewById(R.id.ModelNo_Pro_Info);
        dealerNameText = findViewById(R.id.dealderName_Pro_Info);
        productImage=findViewById(R.id.Img_pro_info);
        warrantyLeftText = findViewById(R.id.warrantleftPro_Info);
        other3Image=findViewById(R.id.other_pro_info3);
        other2Image=findViewById(R.id.other_pro_info2);
        other1Image=findViewById(R.id.other_pro_info1);
        warrantyImage=findViewById(R.id.warrantyImg_pro_info);
        invoiceImage=findViewById(R.id.invoiceImg_pro_info);
        labelImage=findViewById(R.id.labelImg_pro_info);
        productNumber=findViewById(R.id.productNumber);
        iconAdd1=findViewById(R.id.iconAdd1);
        iconAdd2=findViewById(R.id.iconAdd2);
        iconAdd3=findViewById(R.id.iconAdd3);
        RelativeLayout iconAdd4=findViewById(R.id.iconAdd4);
        RelativeLayout iconAdd5=findViewById(R.id.iconAdd5);
        RelativeLayout iconAdd6=findViewById(R.id.iconAdd6);
        warrantyProgress=findViewById(R.id.pg1);
        labelProgress=findViewById(R.id.pg2);
        invoiceProgress=findViewById(R.id.pg3);
        other1Progress=findViewById(R.id.pd4);
        other2Progress=findViewById(R.id.pg5);
        other3Progress=findViewById(R.id.pg6);

        // Each image gets a separate listener class, which lets each slot decide between the
        // upload and the download option sheet on its own.
        headerBackImg.setOnClickListener(new DocumentViewBackListener(this));
        warrantyImage.setOnClickListener(new DocumentViewDownloadClickListener(this));
        invoiceImage.setOnClickListener(new DocumentViewPrimaryClickListener(this));
        labelImage.setOnClickListener(new DocumentViewSecondaryClickListener(this));
        other1Image.setOnClickListener(new DocumentViewPrimaryClickListener2(this));
        other2Image.setOnClickListener(new DocumentViewSecondaryClickListener2(this));
        other3Image.setOnClickListener(new DocumentViewClickListener(this));

        // errorReporter is used by every catch block in this class, so it must exist before the
        // first try below.
        errorReporter = new ErrorLogger(this, sessionManager);
        sessionManager = new AppPreferences(this);
        userId = sessionManager.getId();
        // The token is computed once here; a token refreshed later in the preferences is not
        // picked up by this screen.
        accessToken = AuthHeaders.withAccessToken(sessionManager, new StringBuilder("Bearer "));
        try {
            // getStringExtra returns null when the extra is missing, and that null then goes into
            // both request URLs.
            orderNo = getIntent().getStringExtra("order_no");
            logDebug("order_noorder_no", orderNo);
        } catch (Exception e) {
            try {
                errorReporter.logError(e, userId, "DocumentViewActivity.java",
                        "onCreate");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }

        // The labels are user-visible text; reordering them changes which position each option
        // occupies in its action sheet.
        uploadOptions.add("Upload Image");
        uploadOptions.add("View Image");
        uploadOptions.add("Share Image");
        downloadOptions.add("View Image");
        downloadOptions.add("Download");
        downloadOptions.add("Share Image");
        // The product details and the document list load in parallel on separate queues, with no
        // ordering between their responses.
        if (isNetworkConnectedCached()) {
            fetchProductDetails();
      try {
                String urlDocuments = GraphqlQueryBuilder.buildOrderDocumentsUrl(userId, orderNo);
                DocumentAuthRequest documentsRequest = new DocumentAuthRequest(
                        DocumentViewActivity.this, urlDocuments,
                        new DocumentApiListener(DocumentViewActivity.this),
                        new InternetCheckErrorListener(DocumentViewActivity.this));
                RequestQueueFactory.newRequestQueue(DocumentViewActivity.this)
                        .add(documentsRequest);
            } catch (Exception e) {
                try {
                    errorReporter.logError(e, userId, "DocumentViewActivity.java", "onCreate");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        } else {
            // Offline at start: the dialog's retry callback above is the only path that later
            // loads the data.
            loadingHelper.showInternetDialog();
            showToast(DocumentViewActivity.this,getString(R.string.Internetcheck));
        }
    }

    /**
     * Loads a URL or path into the warranty image with the placeholder shown while loading and on
     * error. DocumentImageLoadListener receives the load outcome. It is static and takes the
     * activity explicitly, so listeners and the upload callback can call it.
     */
    public static void loadWarrantyImage(DocumentViewActivity context, String imageUrl) {
        RequestBuilder<Drawable> warrantyLoader = Glide.with(context).load(imageUrl);
        warrantyLoader.listener(new DocumentImageLoadListener(context));
        warrantyLoader.placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(context.warrantyImage);
    }
    /**
     * Same loading pattern for the invoice image, with DocumentLoadListener observing the result.
     */
    public static void loadInvoiceImage(DocumentViewActivity context, String imageUrl) {
        RequestBuilder<Drawable> invoiceLoader = Glide.with(context).load(imageUrl);
        invoiceLoader.listener(new DocumentLoadListener(context));
        invoiceLoader.placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(context.invoiceImage);
    }
    /**
     * Same loading pattern for the label image, with DocumentThumbnailCallback observing the
     * result.
     */
    public static void loadLabelImage(DocumentViewActivity context, String imageUrl) {
        RequestBuilder<Drawable> labelLoader = Glide.with(context).load(imageUrl);
        labelLoader.listener(new DocumentThumbnailCallback(context));
        labelLoader.placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(context.labelImage);
    }
    /**
     * Same as loadWarrantyImage, for the first other slot with DocumentViewImageListener.
     */
    public static void loadOther1Image(DocumentViewActivity context, String imageUrl) {
        RequestBuilder<Drawable> other1Loader = Glide.with(context).load(imageUrl);
        other1Loader.listener(new DocumentViewImageListener(context));
        other1Loader.placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(context.other1Image);
    }
    /**
     * Same as loadWarrantyImage, for the second other slot with DocumentViewPreviewListener.
     */
    public static void loadOther2Image(DocumentViewActivity context, String imageUrl) {
        RequestBuilder<Drawable> other2Loader = Glide.with(context).load(imageUrl);
        other2Loader.listener(new DocumentViewPreviewListener(context));
        other2Loader.placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(context.other2Image);
    }
    /**
     * Same as loadWarrantyImage, for the third other slot with DocumentImageLoadListener2.
     */
    public static void loadOther3Image(DocumentViewActivity context, String imageUrl) {
        RequestBuilder<Drawable> other3Loader = Glide.with(context).load(imageUrl);
        other3Loader.listener(new DocumentImageLoadListener2(context));
        other3Loader.placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(context.other3Image);
    }
    /**
     * Shares the first attachment as a picture when the list holds a jpg, jpeg or png entry. With
     * an empty attachmentPaths, get(0) throws, the outer catch prints it, and nothing is shared.
     */
    public void shareImage() {
        Intent sharingIntent = new Intent();
        try {
            if (attachmentPaths.get(0) != null && attachmentPaths.size() >= 0) {
                boolean selectImage = false;
                try {
                    // The suffix is the text from the last dot, so "docs/bill.png" gives ".png"
                    // and matches, while an entry without a dot gives "" and never matches. The
                    // loop stops at the first match.
                    for (int i = 0; i < attachmentPaths.size(); i++) {
                        String postFix = "";
                        if (attachmentPaths.get(i).contains(".")) {
                            postFix = attachmentPaths.get(i).substring(attachmentPaths.get(i).lastIndexOf("."));
                        }
                        if (postFix.contains("jpg") || postFix.contains("jpeg") || postFix.contains("png")) {
                            selectImage = true;
                            shareImageUrl = attachmentPaths.get(0);
                            break;
                        }
                    }
                    if (selectImage) {
                        // "servio" becomes the share text. Because execute receives a String[],
                        // that array is the varargs array itself, which is why doInBackground can
                        // cast it back to String[].
                        new ShareImageTask().execute(new String[]{"servio"});
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reached only when the first entry is null. The second setType replaces
                // "text/plain", so the chooser is offered an image type with the string in
                // shareImageUrl as its stream extra.
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "servio" + '\n'
                        + "via Servio app");
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, shareImageUrl);
                startActivity(Intent.createChooser(sharingIntent, "Share with"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask: doInBackground downloads and decodes shareImageUrl off the main thread, and
     * onPostExecute, on the main thread, stores the bitmap in MediaStore and builds the share
     * intent.
     */
    public final class ShareImageTask extends AsyncTask {
        public String shareText;
        public boolean sharePicture = false;

        @Override
        public Object doInBackground(Object[] objects) {
            Bitmap bitmap;
            try {
                // The first parameter is the text added to the share; it is read before the
                // download so the text is kept even when the download fails.
                shareText = ((String[]) objects)[0];
                URL url = new URL(shareImageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // decodeStream returns null for data that is not a decodable image, which sends
                // onPostExecute down the text-only branch just like a network failure does.
                bitmap = BitmapFactory.decodeStream(connection.getInputStream());

            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        public void onPostExecute(Object param1Object){
            Bitmap bitmap = (Bitmap)param1Object;
            super.onPostExecute(bitmap);
            String path;

            // A null bitmap, or an insert that throws, leaves path empty, and the text-only branch
            // is used instead.
            if (bitmap != null) {
                try {
                    // this list is always empty, so the picture itself gets shared
                    ArrayList<String> pendingImages = new ArrayList<>();
                    if (pendingImages.size() > 0) {
                        sharePicture = false;
                    }
                    else {
                        sharePicture = true;
                    }
                    // insertImage stores the bitmap in the shared image collection and returns its
                    // content URI as a string, or null when the insert fails; both null and ""
                    // fall through to the text branch.
                    path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "inGroups Image", "description");
                } catch (Exception e) {
                    e.printStackTrace();
                    path = "";
                }
            } else {
                path = "";
            }
            Intent intent = new Intent();
            if (path != null && !"".equals(path) && sharePicture) {
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                intent.setType("image/*");
                if (shareText != null && !"".equals(shareText))
                    intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append(shareText).append("\nvia Servio app").toString());
                else
                    intent.putExtra(Intent.EXTRA_TEXT, "via Servio app");
            } else {
                // Text-only fallback: with "servio" the chooser offers "servio\nvia Servio app"
                // plus the sharedFrom subject.
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                if (shareText != null && !"".equals(shareText)) {
                    intent.putExtra(Intent.EXTRA_TEXT, shareText + "\nvia Servio app");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sharedFrom));
                } else {
                    // With no share text there is nothing to send, so the method returns without
                    // opening a chooser.
                    return;
                }
            }
            DocumentViewActivity.this.startActivity(Intent.createChooser(intent, "Share with"));
        }
    }

    /**
     * Builds an action sheet over uploadOptions, with header, items and cancel button in
     * colorPrimary; the chosen entry goes to DocumentUploadOptionsListener.
     */
    public static void showUploadOptions(DocumentViewActivity context) {
        new ActionSheetBuilder(context, context.uploadOptions).configure()
                .style().headerColor(context.getResources().getColor(R.color.colorPrimary))
                .itemColor(context.getResources().getColor(R.color.colorPrimary))
                .cancelColor(context.getResources().getColor(R.color.colorPrimary)).setOptionListener(new DocumentUploadOptionsListener(context));
    }

    /**
     * Same sheet over downloadOptions, with selections handled by DocumentOptionsListener.
     */
    public static void showDownloadOptions(DocumentViewActivity context) {
        new ActionSheetBuilder(context, context.downloadOptions).configure()
                .style().headerColor(context.getResources().getColor(R.color.colorPrimary))
                .itemColor(context.getResources().getColor(R.color.colorPrimary))
                .cancelColor(context.getResources().getColor(R.color.colorPrimary))
                .setOptionListener(new DocumentOptionsListener(context));
    }

    /**
     * Read only by shareImage, and only index 0 is used as the share URL.
     */
    public final ArrayList<String> attachmentPaths = new ArrayList<>();
    /**
     * Handles the picked image. The returned URI's path is treated as a file, that file is shrunk
     * in place, and it is then uploaded under the name/type pair of the slot chosen by uploadType.
     * A result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                // A null intent or a null URI throws here, and the catch below logs it, so no slot
                // changes.
                Uri imageUri = data.getData();
                File imageFile = new File(imageUri.getPath());
                if (uploadType == 0) {
                    warrantyPath = imageUri.getPath();
                    logDebug("warrantyDocImg", warrantyPath);
                    // Compression must come before uploadDocument, because the upload sends this
                    // same file and would otherwise carry the full-size original.
                    compressImageFile(imageFile);
                    // The name and folder pairs are Warranty/warranties, Invoice/invoices,
                    // Label/labels and Others1 to Others3 with others1 to others3; they become the
                    // name and type parameters of the upload URL.
                    uploadDocument(imageFile, "Warranty", "warranties");
                    RequestBuilder<Drawable> warrantyBuilder = Glide.with(DocumentViewActivity.this).load(warrantyPath).placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                            warrantyBuilder.into(warrantyImage);
                } else if (uploadType == 1) {
                    invoicePath = imageUri.getPath();
                    compressImageFile(imageFile);
                    uploadDocument(imageFile, "Invoice", "invoices");
                    RequestBuilder<Drawable> invoiceBuilder = Glide.with(DocumentViewActivity.this).load(invoicePath).placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                            invoiceBuilder.into(invoiceImage);

                } else if (uploadType == 2) {
                    labelPath = imageUri.getPath();
                    logDebug("labelDocImage", labelPath);
                    compressImageFile(imageFile);
                    // For the label and other slots the local preview is requested before or
                    // around compression; Glide loads asynchronously, so which version of the file
                    // it reads depends on timing.
                    RequestBuilder<Drawable> labelBuilder = Glide.with(DocumentViewActivity.this).load(labelPath).placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                            labelBuilder.into(labelImage);
                    uploadDocument(imageFile, "Label", "labels");
                } else if (uploadType == 3) {
                    other1Path = imageUri.getPath();
                    RequestBuilder<Drawable> other1Builder = Glide.with(DocumentViewActivity.this).load(other1Path).placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                            other1Builder.into(other1Image);
                    compressImageFile(imageFile);
                    uploadDocument(imageFile, "Others1", "others1");
                } else if (uploadType == 4) {
                    other2Path = imageUri.getPath();
                    compressImageFile(imageFile);
                    RequestBuilder<Drawable> other2Builder = Glide.with(DocumentViewActivity.this).load(other2Path).placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                    other2Builder.into(other2Image);
                    uploadDocument(imageFile, "Others2", "others2");
                } else if (uploadType == 5) {
                    other3Path = imageUri.getPath();
 compressImageFile(imageFile);
                    RequestBuilder<Drawable> other3Builder = Glide.with(DocumentViewActivity.this).load(other3Path).placeholder(R.drawable.placeholder).error(R.drawable.placeholder);
                    other3Builder.into(other3Image);
                    uploadDocument(imageFile, "Others3", "others3");
                }
            } catch (Exception e) {
                try {
                    errorReporter.logError(e, userId, "DocumentViewActivity.java", "onActivityResult");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                // The message may be null, so an empty string is appended to keep the debug call
                // from receiving null.
                logDebug("expception:", e.getMessage() + "");
            }
        }

    }

    /**
     * Sends one file to the upload endpoint and shows a progress dialog that every response path
     * dismisses. The order number, document name, folder, user id and token are all carried in the
     * URL; the headers map is sent empty. The reply is handled asynchronously, with uploadType
     * read only when it arrives.
     */
    public void uploadDocument(File documentFile, String documentType, String folder) {
        showProgressDialog(this);
        Map<String, String> headers = new HashMap<>();
        MultipartUploadRequest multipartRequest = null;
        try {
            logDebug("rjfbkdj", orderNo + "&name=" + documentType + "&type=" + folder + "&user_id=" + userId + " ");
            multipartRequest = new MultipartUploadRequest("https://www.servio.example/api/v1/upload_images/orders/" + "order_no=" + orderNo + "&name=" + documentType + "&type=" + folder + "&user_id=" + userId + "&access_token=" + accessToken + " ", new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any network or server error only closes the dialog; the user gets no message
                    // and the slot keeps its local preview.
                    dismiss();
                }
            }, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    logDebug("resMultipartRequestce", response);
                    dismiss();
                    try {
                        JSONObject jobject = new JSONObject(response);
                        // A reply with an "errors" array is reported as a server error, and none
                        // of the fields below are read.
                        if (jobject.optJSONArray("errors")!=null){
                            showToast(getApplicationContext(), "Internal server error");
                        }else {
                            // getString and getJSONObject throw JSONException when a key is
                            // missing, which skips the slot update and leads to the catch below.
                            String message=jobject.getString("message");
                            String status=jobject.getString("status");
                            JSONObject data = jobject.getJSONObject("data");
                            String fileName = data.getString("filename");
                            String path = data.getString("path");
                            // The status is compared as the string "200" and not as a number.
                            if (status.equals("200")) {
                                Toast.makeText(DocumentViewActivity.this, ""+message, Toast.LENGTH_LONG).show();
                                if (uploadType==0){
                                    // The slot's progress bar is shown and its view hidden before
                                    // reloading; for the warranty slot it is the warranty text
                                    // that is hidden, not the image. The static loader then
                                    // fetches the server copy with its own listener attached.
                                    if (path!=null){
                                        warrantyProgress.setVisibility(View.VISIBLE);
                                        warrantyLeftText.setVisibility(View.GONE);

                                    }else{
                                        warrantyProgress.setVisibility(View.GONE);
                                    }
                                    warrantyPath = path;
                                    loadWarrantyImage(DocumentViewActivity.this,warrantyPath);
                                }else if (uploadType==1){
                                    if (path!=null){
                                        invoiceProgress.setVisibility(View.VISIBLE);
                                        invoiceImage.setVisibility(View.GONE);

                                    }else{
                                        invoiceProgress.setVisibility(View.GONE);
                                    }

                                    invoicePath = path;
                                    loadInvoiceImage(DocumentViewActivity.this,invoicePath);
                                }else if (uploadType==2){
                                    if (path!=null){
                                        labelProgress.setVisibility(View.VISIBLE);
                                        labelImage.setVisibility(View.GONE);

                                    }else{
                                        labelProgress.setVisibility(View.GONE);
                                    }
                                    labelPath = path;
                                    loadLabelImage(DocumentViewActivity.this,labelPath);
                                }else if (uploadType==3){
                                    if (path!=null){
                                        other1Progress.setVisibility(View.VISIBLE);
                                        other1Image.setVisibility(View.GONE);

                                    }else{
                                        other1Progress.setVisibility(View.GONE);
                                    }
                                    other1Path = path;
                                    loadOther1Image(DocumentViewActivity.this,other1Path);
                                }else if (uploadType==4){
                                    if (path!=null){
                                        other2Progress.setVisibility(View.VISIBLE);
                                        other2Image.setVisibility(View.GONE);

                                    }else{
                                        other2Progress.setVisibility(View.GONE);
                                    }
                                    other2Path = path;
                                    loadOther2Image(DocumentViewActivity.this,other2Path);
                                }else if (uploadType==5){
                                    if (path!=null){
                                        other3Progress.setVisibility(View.VISIBLE);
                                        other3Image.setVisibility(View.GONE);

                                    }else{
                                        other3Progress.setVisibility(View.GONE);
                                    }
                                    other3Path = path;
                                    loadOther3Image(DocumentViewActivity.this,other3Path);
                                }

                            } else {
                                Toast.makeText(DocumentViewActivity.this, ""+message, Toast.LENGTH_LONG).show();
                            }

                        }

                    } catch (final JSONException e) {
                        // Dismissed again here because a parse failure must not leave the dialog
                        // open; the dismiss before the try has already run.
                        dismiss();
                        try {
                            errorReporter.logError(e, userId, "DocumentViewActivity.java", "uploadDocument");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                        e.printStackTrace();
                    }

                }
            }, headers);
        } catch (UnsupportedEncodingException e) {
            try {
                errorReporter.logError(e, userId, "DocumentViewActivity.java", "uploadDocument");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        // The file is attached after construction, and the request is then handed to the shared
        // NetworkOperationHelper queue instead of a new queue.
        multipartRequest.setFile(documentFile);

        NetworkOperationHelper.getInstance(this).enqueue(multipartRequest);
        // retry() closes the progress dialog and rethrows, which makes Volley give up and deliver
        // the error to the error listener above.
        multipartRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public void retry(VolleyError error) throws VolleyError {
                dismiss();
                throw error;
            }

            @Override
            public int getCurrentTimeout() {
                // The timeout is in milliseconds, so 50000 is 50 seconds. The retry hook closes
                // the progress dialog and passes the error on without retrying.
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                // Only reported to Volley; since retry() never returns, no second attempt is made
                // whatever this number is.
                return 50000;
            }
        });
    }

    /**
     * Either marks permissions as held or asks for camera and storage access with request code
     * 121, the code onRequestPermissionsResult handles. Example: with one of the checked
     * permissions denied the sum is -1, which differs from PERMISSION_GRANTED (0), so the request
     * path runs.
     */
    public void requestStoragePermissions() {

        // If ContextCompat.checkSelfPermission returns PackageManager's values (0 for granted, -1 for
        // denied), the sum equals PERMISSION_GRANTED only when every listed permission is held.
        int permissionCheck = ContextCompat.checkSelfPermission(DocumentViewActivity.this, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(DocumentViewActivity.this, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(DocumentViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(DocumentViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            // When any rationale should be shown, the request is made at once and a dialog is also
            // built whose OK button repeats the same request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(DocumentViewActivity.this, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(DocumentViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(DocumentViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(DocumentViewActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        121);

                AlertDialog.Builder builder = new AlertDialog.Builder(DocumentViewActivity.this);
                builder.setMessage("Camera, Read and Write External Storage permissions are required to do the task.");
                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(
                                DocumentViewActivity.this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 121);
                    }
                });
                builder.create();
            } else {
                ActivityCompat.requestPermissions(DocumentViewActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        121);
            }
        } else {
            // Every checked permission is held, so the flag is set without prompting.
            permissionGranted = 1;
        }
    }

    public void downloadDocument(String url, String name) {
        String text = name;
        logDebug("fodtypedcjcv ", text);

        // On API levels 23 to 28 without storage permission, this only asks for permissions and
        // downloads nothing, so the user has to start the download again. Otherwise the download
        // is enqueued straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(DocumentViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermissions();
        } else {
            // The second setMimeType replaces "Servio" with the type derived from the URL's
            // extension, for example "…/bill.pdf" gives "application/pdf"; an unknown extension
            // yields null.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDescription("your document downloaded  successfully");
            request.setTitle(text);
            request.setMimeType("Servio");

            request.setVisibleInDownloadsUi(true);
            request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
            request.allowScanningByMediaScanner();
            // Of the two destination calls, the later one takes effect, so the file is saved under
            // name in the public Downloads directory.
            request.setDestinationInExternalFilesDir(getApplicationContext(), "/File", name);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
            DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            request.allowScanningByMediaScanner();
            // The download may run over both mobile data and Wi-Fi.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                    | DownloadManager.Request.NETWORK_WIFI);
            // requireNonNull turns a missing download service into a NullPointerException instead
            // of a silent skip.
            Objects.requireNonNull(downloadManager).enqueue(request);
            // Only a name equal to ".pdf" opens a viewer. A name such as "bill.pdf" does not match
            // and gets the saved toast instead. The viewer is given the remote URL and not the
            // downloaded file.
            if (text.equals(".pdf")) {
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                    // No installed app handles application/pdf; the download itself has already
                    // been queued.
                    Toast.makeText(DocumentViewActivity.this, "No Application available to view pdf",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(DocumentViewActivity.this, "Your document has been saved in download folder !",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when an active network exists and is both available and connected. Any
     * exception, such as a missing service, counts as offline.
     */
    public boolean isNetworkAvailable() {

        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isAvailable()) {

                if (networkInfo.isConnected()) {
                    connected = true;
                } else {
                    connected = false;
                }
            }
        } catch (Exception e) {
            connected = false;
        }
        return connected;

    }

    /**
     * Requests the order's product details with the Authorization header and fills the header
     * views from the first order in the reply. The request goes on a fresh queue, and the response
     * updates the views and the status and warrantyLeft fields.
     */
    public void fetchProductDetails() {
        String urlProducts = null;
        try {
            urlProducts = GraphqlQueryBuilder.buildOrderProductDetailsUrl(null, 0, userId, orderNo, "DocumentView", null, "");
        } catch (Exception e) {
            try {
                errorReporter.logError(e, userId,"DocumentViewActivity.java", "orderProductDetailsApi");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        // 0 is the GET method
        CacheStringRequest productRequest = new CacheStringRequest(Request.Method.GET, urlProducts,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        logDebug("orderProductDetailsApi", response);
                        try {
                            // Parsing runs top to bottom. getJSONObject and getJSONArray throw on
                            // a missing key, which stops the update at that point, so views set
                            // earlier keep their new text and later ones keep their old values.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray order = data.getJSONArray("order");
                            JSONObject orderObject = order.getJSONObject(0);
                            // Status is read first so it is stored even if later parsing fails,
                            // but the icon hiding at the end of this handler only runs on a
                            // complete parse.
                            status = orderObject.optString("status");
                            String locationId = orderObject.optString("id");
                            // This local shadows the orderNo field, so both order number views
                            // show the number from the reply, not the one from the intent.
                            String orderNo = orderObject.optString("no");
                            String purchaseDate = orderObject.optString("purchase_date");
                            String serialNo = orderObject.optString("serial_no");
                            productNoText.setText(orderNo);
                            productNumber.setText(orderNo);
                            JSONObject location = orderObject.getJSONObject("location");
                            String locationName = location.optString("name");
                            JSONObject dealerObj = location.getJSONObject("dealer");
                            String dealerName = dealerObj.optString("name");
                            JSONObject addressObject = location.getJSONObject("address");
                            String address1 = addressObject.optString("address_1");
                            JSONObject areaObject = addressObject.getJSONObject("area");
                            String areaName = areaObject.optString("name");
                            JSONObject pincodeObject = addressObject.getJSONObject("pincode");
                            String pincodeNo = pincodeObject.optString("pincode");
                            JSONObject cityObject = pincodeObject.getJSONObject("city");
                            String cityName = cityObject.optString("name");
                            // optString returns "null" for a JSON null, so a dealer without a name
                            // shows only the "Sold By:" label.
                            if (dealerName.equals("null"))
                                dealerNameText.setText("Sold By:");
                            else
                                dealerNameText.setText("Sold By: " + dealerName + "," + cityName);
                            JSONObject detailObject = orderObject.getJSONObject("detail");
                            JSONObject brandObject = detailObject.getJSONObject("brand");
                            String brandName = brandObject.optString("name");
                            String brandId = brandObject.optString("id");
                            JSONObject brandCategoryObject = detailObject.getJSONObject("brand_category");
                            String brand_category = brandCategoryObject.optString("name");
                            String category_image = brandCategoryObject.optString("cover");
                            JSONObject productObject = detailObject.getJSONObject("product");
                            String productName = productObject.optString("name");
                            String productInfoImg_url = productObject.optString("cover");
                            String modelNo = productObject.optString("sku");
                            warrantyLeft = orderObject.optString("warrantyleft");
                            // Both arrays must be present in the reply, since getJSONArray throws
                            // when one is missing; that ends the update before the image, model
                            // and warranty views are set.
                            JSONArray requestsArray = detailObject.getJSONArray("requests");
                            if (requestsArray.length() > 0) {
                                for (int j = 0; j < requestsArray.length(); j++) {
                                    JSONObject jsonObj = requestsArray.getJSONObject(j);
                                    String noReq = jsonObj.optString("no");
                                }
                            }
                            JSONArray purchasedWarrantiesArray = orderObject.getJSONArray("purchased_warranties");
                            if (purchasedWarrantiesArray.length() > 0) {
                                for (int j = 0; j < purchasedWarrantiesArray.length(); j++) {
                                    JSONObject jsonObj = purchasedWarrantiesArray.optJSONObject(j);
                                    JSONObject saleOrderObj = jsonObj.optJSONObject("salesOrder");
                                    String warrantylefts = saleOrderObj != null ? saleOrderObj.optString("order_no") : "";

                                }

                            }
                            // An empty or null model number falls back to the brand name plus
                            // category name and the category cover image; otherwise the product
                            // name, product cover and model number are shown.
                            if (modelNo == "null" || modelNo == null || modelNo.equals("")) {
                                logDebug("dosafffg", category_image);
                                Glide.with(DocumentViewActivity.this).load(category_image).into(productImage);
                                productNameText.setText(brandName + " " + brand_category);
                                modelNoText.setText("Model No: ");
                            } else {
                                try {
                                    productNameText.setText(productName);
                                    RequestBuilder<Drawable> productLoader = Glide.with(DocumentViewActivity.this).load(productInfoImg_url);
                                    productLoader.placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(productImage);
                                    modelNoText.setText("Model No: " + modelNo);
                                } catch (Exception e) {
                                    try {
                                        errorReporter.logError(e, userId, "DocumentViewActivity.java",
                                                "orderProductDetailsApi");
                                    } catch (UnsupportedEncodingException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                            logDebug("warranty_left", warrantyLeft);
                            // Example: "30" shows "Warranty left: 30 days". A missing key gives ""
                            // from optString, which is shown as "Warranty left:  days".
                            if (warrantyLeft.equals("-1")) {
                                warrantyLeftText.setText("Warranty left: " + "NA");
                                warrantyLeftText.setVisibility(View.GONE);
                            } else {
                                warrantyLeftText.setText("Warranty left: " + warrantyLeft + " days");
                                warrantyLeftText.setVisibility(View.VISIBLE);
                            }
                            // For any status other than "Pending" the three add icons are hidden
                            // and the product name gets the fixed color #41AB82, so adding
                            // documents is offered only for pending orders.
                            if (!status.equals("Pending")){
                                iconAdd1.setVisibility(View.GONE);
                                iconAdd2.setVisibility(View.GONE);
                                iconAdd3.setVisibility(View.GONE);
                                productNameText.setTextColor(Color.parseColor("#41AB82"));
                            }

                            logDebug("ffffffffffzx", modelNo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                errorReporter.logError(e, userId, "DocumentViewActivity.java", "orderProductDetailsApi");
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast appears only when the device is offline; other errors, such as server
                // failures, leave the screen unchanged and silent.
                if (!isNetworkAvailable()) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Built again on each header request; HeaderUtils fills the "Authorization" entry
                // from accessToken.
                HashMap<String, String> headerMap = new HashMap<>();
                HeaderUtils.addAuthorization(new StringBuilder(), accessToken, "", headerMap, "Authorization");
                return headerMap;
            }

        };
        RequestQueueFactory.newRequestQueue(DocumentViewActivity.this).add(productRequest);

    }

    /**
     * Overwrites the file with a downscaled JPEG. The first decode reads only the dimensions, so
     * the inSampleSize of 6 set there does not change the reported size. Example: a 4000x3000
     * image gives scale 16, because 4000/16/2 is 125 but 3000/16/2 is 93, below 95; the file is
     * rewritten at about 250x187.
     */
    public void compressImageFile(File file) {
        try {
            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            // The scale keeps doubling while both halved dimensions stay at least 95, so the
            // decoded image keeps at least about 95 pixels on its shorter side.
            while ((o.outWidth / scale / 2 >= 95)
                    && (o.outHeight / scale / 2 >= 95)) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(file);
            Bitmap mainBitmap = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();

            // createNewFile does nothing when the file already exists; the FileOutputStream then
            // truncates it, so the original bytes are replaced.
            boolean createNewFile = file.createNewFile();

            FileOutputStream outputStream = new FileOutputStream(
                    file);
            // Quality 100 keeps JPEG quality at its highest; the size reduction comes only from
            // the sample scale. A file that cannot be decoded leaves mainBitmap null, the call
            // throws, and the error is logged under "saveBitmapToFile".
            mainBitmap
                    .compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (Exception e) {
            try {
                errorReporter.logError(e, userId, "DocumentViewActivity.java",
                        "saveBitmapToFile");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through ActivityNavigator. The default back handling is not called.
        ActivityNavigator.goBack(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles request code 121. The result indexes follow the requested order: camera, write
     * storage, read storage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 121: {
                try {
                    // An empty or shorter results array, as when the request is interrupted,
                    // throws on these reads; the catch logs it and permissionGranted stays
                    // unchanged.
                    logDebug("dsichxj ", String.valueOf(grantResults.length));
                    logDebug("ffsdddx ", String.valueOf(grantResults[0]));
                    logDebug("dsifffdchxj ", String.valueOf(grantResults[1]));
                    logDebug("kkkuuygsug ", String.valueOf(grantResults[2]));
                    // permissionGranted becomes 1 only when all three are granted; a partial
                    // denial leaves it at its previous value.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED
                            && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = 1;
                    }
                } catch (Exception e) {
                    try {
                        errorReporter
                                .logError(e, userId, "DocumentViewActivity.java",
                                        "onRequestPermissionsResult");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }
}
