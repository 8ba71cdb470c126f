/*
 * Lets the user pick an image for each of six document slots (warranty, invoice, label and three
 * others), shrink it in place, upload it and then show the server's copy. A tap on a slot view
 * sets selectedSlot, checks the network and permissions, and opens an action sheet; "Upload Image"
 * starts a picker whose result arrives in onActivityResult, which calls saveBitmapToFile and then
 * uploadDocument. selectedSlot is state shared by the chooser, onActivityResult and the upload
 * response, which uses it to pick the path field, progress bar and ImageView to update. "View
 * Image" opens ZoomImageActivity with the slot's stored path.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.ZoomImageActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.ErrorLogger;
import app.core3.NetworkDialog;
import app.listeners.DocumentsImageListener;
import app.listeners.DocumentsUploadImageCallback;
import app.listeners.DocumentsUploadsBackClickListener;
import app.listeners.DocumentsUploadsErrorImageListener;
import app.listeners.DocumentsUploadsImageLoadListener;
import app.listeners.DocumentsUploadsListener;
import app.listeners.DocumentsUploadsProgressListener;
import app.network.MultipartUploadRequest;
import app.network.NetworkOperationHelper;

import navigation.ActivityNavigator;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.ui.ActionSheetBuilder;
import app.dialogs.ImageOptionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class DocumentsUploadsNewActivity extends BaseActivity implements View.OnClickListener {
    public AppPreferences session;
    public String userId;
    public String accessToken;
    /**
     * Created once in onCreate and reused: onClick shows it whenever a slot is tapped while
     * offline, and its retry action closes it only once the cached connectivity check reports a
     * connection.
     */
    public NetworkDialog noInternetDialog;
    public LinearLayout backButton;
    public ImageView warrantyImage, invoiceImage, productImage, otherImage1, otherImage2,otherImage3;
    public ProgressBar progressBar1, progressBar2, progressBar3, progressBar4,progressBar5,progressBar6;
    /**
     * Slot numbers used throughout are 1 warranty, 2 invoice, 3 label (productImage), and 4 to 6
     * the three other images; 0 means no slot has been tapped yet, so onActivityResult returns
     * without uploading and View Image opens nothing.
     */
    public static final int defaultSlot = 0;
    public int selectedSlot = defaultSlot; //0-default slot(do nothing)
    public int permissionGranted = 0; // 0 - if not granted
    /**
     * Order matters: showImageChooser treats index 0 as upload and index 1 as view, matching the
     * two entries added at the end of onCreate.
     */
    public final ArrayList<String> options = new ArrayList<>();
    /**
     * Each path starts as the local picked-file path set in onActivityResult and, after a
     * successful upload, is replaced by the path from the server response; View Image passes
     * whichever value is current, or null if the slot was never filled.
     */
    public String warrantyPath,invoicePath,labelPath,otherPath1,otherPath2,otherPath3;
    /**
     * Built in onCreate with the session; each catch block in this class reports through it with
     * the user id, the file name and the method name.
     */
    public ErrorLogger crashReporter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents_uploads_new);
        applyStatusBarColor();
        MainActivity mainActivity = new MainActivity();
        session = new AppPreferences(this);
        crashReporter = new ErrorLogger(getApplicationContext(),session);

        userId = session.getId();
        // The Bearer prefix is stored as part of the value, so uploadDocument sends it, prefix
        // included, as the access_token query parameter.
        accessToken = "Bearer " + session.getAccessToken();

        // Initialize reusable network dialog
        noInternetDialog = new NetworkDialog(this, null, () -> {
            // Retry action of the offline dialog: if the cached check still reports no connection,
            // the dialog stays open and a centered toast repeats the warning.
            if (isNetworkConnectedCached()) {
                noInternetDialog.dialog.dismiss();
            } else {
                showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
            }
        });

        BaseActivity.hideKeyboardForFocus(this);
         backButton =findViewById(R.id.back_uploadDoc);

        LinearLayout docuploadnew_LL =findViewById(R.id.docuploadnew_LL);
        docuploadnew_LL.setVisibility(View.VISIBLE);

        warrantyImage= findViewById(R.id.warrantyImgUploadDoc1);
        invoiceImage= findViewById(R.id.invoiceImgUploadDoc2);
        productImage= findViewById(R.id.productImgUploadDoc3);

        otherImage1= findViewById(R.id.otherUploadImg1);
        otherImage2= findViewById(R.id.otherUploadImg2);
        otherImage3= findViewById(R.id.otherUploadImg3);

        progressBar1= findViewById(R.id.pgUploadDp1);
        progressBar2= findViewById(R.id.pgUploadDp2);
        progressBar3= findViewById(R.id.pgUploadDp3);
        progressBar4= findViewById(R.id.pgUploadDp4);
        progressBar5= findViewById(R.id.pgUploadDp5);
        progressBar6= findViewById(R.id.pgUploadDp6);

        // All six slot images share this activity as their click listener; onClick tells them
        // apart by view id and maps each one to a slot number.
        warrantyImage.setOnClickListener(this);
        invoiceImage.setOnClickListener(this);
        productImage.setOnClickListener(this);
        otherImage1.setOnClickListener(this);
        otherImage2.setOnClickListener(this);
        otherImage3.setOnClickListener(this);
        backButton.setOnClickListener(new DocumentsUploadsBackClickListener(this));
        options.add("Upload Image");
        options.add("View Image");
    }





    /*----------------------------------Get permissions----------------------------------*/
    public final void checkPermissions(){
        // checkSelfPermission returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum
        // is 0 only when every checked permission is granted; one denial gives -1, two give -2,
        // and any nonzero sum takes the request path. Only the all-granted case sets
        // permissionGranted to 1 without asking.
        if (ContextCompat.checkSelfPermission(DocumentsUploadsNewActivity.this, Manifest.permission.CAMERA )
                + ContextCompat.checkSelfPermission(DocumentsUploadsNewActivity.this, Manifest.permission.CAMERA)
                + ContextCompat.checkSelfPermission(DocumentsUploadsNewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(DocumentsUploadsNewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ) {
            // When the system says a rationale should be shown, the permissions are requested at
            // once and an explanation dialog is built whose OK button requests them again;
            // otherwise they are requested directly. Either way the answer arrives in
            // onRequestPermissionsResult under request code 121.
            if (ActivityCompat.shouldShowRequestPermissionRationale(DocumentsUploadsNewActivity.this, Manifest.permission.CAMERA )
                    || ActivityCompat.shouldShowRequestPermissionRationale(DocumentsUploadsNewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(DocumentsUploadsNewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(DocumentsUploadsNewActivity.this, new String[]{Manifest.permission.CAMERA , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 121);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Camera, Read and Write External Storage permissions are required to do the task.");
                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(DocumentsUploadsNewActivity.this, new String[]{Manifest.permission.CAMERA , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 121);
                    }
                });
                AlertDialog dialog = builder.create();
            } else
                ActivityCompat.requestPermissions(DocumentsUploadsNewActivity.this, new String[]{Manifest.permission.CAMERA , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 121);
        } else
            permissionGranted = 1;
    }

    /*--------------------------------show upload and view image---------------------------*/

    public final void showImageChooser() {
        // Index 0 opens the image picker. Index 1 opens ZoomImageActivity with the selected slot's
        // path under the "cover" extra. Slot 0 starts nothing for index 1.
        new ActionSheetBuilder(DocumentsUploadsNewActivity.this, options)
                .setCancelable()
                .setCanceledOnTouchOutside()
                .setTitleColor(getResources().getColor(R.color.colorPrimary))
                .setItemColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .show(new ImageOptionListener() {
                    @Override
                    public final void onOptionSelected(int which) {
                        if (which == 0) {
                            // "Upload Image": the picked image comes back to onActivityResult
                            c6.b_2 picker = new c6.b_2(DocumentsUploadsNewActivity.this);
                            picker.a = d6.a_2.GALLERY;
                            picker.c = true;
                            picker.a();
                        } else if (which == 1) {
                            // The path passed is whatever the slot field holds at this moment: the
                            // local path from onActivityResult, the server path after a successful
                            // upload, or null if nothing was picked for that slot.
                            if (selectedSlot == 1) {
                                Intent in = new Intent(DocumentsUploadsNewActivity.this, ZoomImageActivity.class);
                                in.putExtra("cover", warrantyPath);
                                startActivity(in);
                            }
                            if (selectedSlot == 2) {
                                Intent in = new Intent(DocumentsUploadsNewActivity.this, ZoomImageActivity.class);
                                in.putExtra("cover", invoicePath);
                                startActivity(in);
                            }
                            if (selectedSlot == 3) {
                                Intent in = new Intent(DocumentsUploadsNewActivity.this, ZoomImageActivity.class);
                                in.putExtra("cover", labelPath);
                                startActivity(in);
                            }
                            if (selectedSlot == 4) {
                                Intent in = new Intent(DocumentsUploadsNewActivity.this, ZoomImageActivity.class);
                                in.putExtra("cover", otherPath1);
                                startActivity(in);
                            }
                            if (selectedSlot == 5) {
                                Intent in = new Intent(DocumentsUploadsNewActivity.this, ZoomImageActivity.class);
                                in.putExtra("cover", otherPath2);
                                startActivity(in);
                            }
                            if (selectedSlot == 6) {
                                Intent in = new Intent(DocumentsUploadsNewActivity.this, ZoomImageActivity.class);
                                in.putExtra("cover", otherPath3);
                                startActivity(in);
                            }
                        }
                    }
                });
    }





    /**
     * Shrinks an image file in place: a first decode reads only its dimensions, a power-of-two
     * sample size is chosen from them, and the downsampled bitmap is written back over the same
     * file as JPEG. Any exception, including one caused by a failed decode, is passed to
     * crashReporter rather than thrown.
     */
    public final void saveBitmapToFile(File file){
        try {

            // BitmapFactory options to downsize the image
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills
            // outWidth and outHeight, which the scale loop below needs.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            // factor of downsizing the image

            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE=95;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // Doubles scale while halving once more would still keep both sides at least 95 px.
            // Example: a 1000x800 image goes 1 to 2 (500x400), 4 (250x200), 8 (125x100), then
            // stops because 1000/8/2 = 62 is below 95, so it is decoded at about 125x100. If the
            // bounds decode failed, outWidth is -1 and scale stays 1.
            while(o.outWidth / scale / 2 >= REQUIRED_SIZE &&
                    o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // The first stream was consumed and closed by the bounds pass, so the file is opened
            // again for the real decode.
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // here i override the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            // Quality 100 is the highest JPEG setting, so the size reduction comes from the sample
            // size above; a null bitmap from a failed decode throws here and is caught below.
            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100 , outputStream);
        } catch (Exception e) {
            try {
                // logError can itself throw UnsupportedEncodingException, which is only printed so
                // that a failed log does not escape the method.
                crashReporter.logError(e, userId, "DocumentsUploadsNewActivity.java", "saveBitmapToFile");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    /*---------------------------------------ImageUpload API----------------------------------------------*/
    public final void uploadDocument(File file, final String filename, final String path) {
        // Posts the file as a multipart request and shows a non-cancelable progress dialog while
        // it runs. filename and path become the name and type query parameters, for example
        // "Warranty" and "warranties" for slot 1, as chosen in onActivityResult.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setCancelable(false);
        dialog.setMessage("Uploading document...");
        dialog.show();

        MultipartUploadRequest multipartUploadRequest = null;
        Map<String, String> error = new HashMap<>();

        try {
            String urlString = "https://www.docs-portal.example/api/v1/upload_images/";
            // All parameters travel in the URL, with order_no fixed to the text null and the
            // access token carrying its Bearer prefix; only the file goes in the multipart body.
            String urlString2 = "orders/order_no=null&name="+filename+"&type="+path+"&user_id="+userId+"&access_token="+accessToken;
            String URL = urlString + urlString2;
            // the access token is kept out of the log
            Log.d("fddd", urlString + "orders/order_no=null&name="+filename+"&type="+path+"&user_id="+userId+" ");
            multipartUploadRequest = new MultipartUploadRequest(URL,
                    new Response.ErrorListener() {
                        @Override
                        public final void onErrorResponse(VolleyError error) {
                            // Runs when the request fails; if the cached check also reports no
                            // connection, a No Internet Connection toast is shown.
                            dialog.show();
                            if (!isNetworkConnectedCached()) {
                                BaseActivity.showToast(getApplicationContext(), "No Internet Connection");
                            }
                        }
                    }, new Response.Listener() {
                @Override
                public final void onResponse(Object result) {
                    // The dialog is dismissed before parsing, so every branch below, including the
                    // error ones, leaves it closed.
                    String response = (String) result;
                    Log.d("resMurtReqActivateurl", response);
                    dialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A top-level errors array means the server rejected the upload: only a
                        // generic toast is shown and no slot is updated.
                        JSONArray arr = jsonObject.optJSONArray("errors");
                        if (arr != null) {
                            showToast(getApplicationContext(), "Internal server error");
                            return;
                        }
                        // status, message, data and its filename and path are all required; if any
                        // is missing, getString or getJSONObject throws JSONException and the
                        // catch below ends the handling with no toast.
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        JSONObject data = jsonObject.getJSONObject("data");

                        String filename = data.getString("filename");
                        String oldPath = data.getString("path");

                        Log.d("pathpathpath",oldPath);
                        // status is compared as the string "200"; any other value skips the slot
                        // update but still shows the server's message below.
                        if (status.equals("200")) {

                            // The branch is chosen by selectedSlot as it stands when the response
                            // arrives; each branch stores the server path in that slot's field,
                            // swaps the image for its progress bar, and loads the path with Glide
                            // into the hidden image using a listener class of its own.
                            if (selectedSlot == 1) {
                                warrantyPath = data.getString("path");

                                // The image is hidden here and is not made visible again anywhere
                                // in this class; DocumentsUploadsProgressListener is the Glide
                                // listener that receives the outcome of this load.
                                if(warrantyPath!=null){
                                    progressBar1.setVisibility(View.VISIBLE);
                                    warrantyImage.setVisibility(View.GONE);
                                }else{
                                    progressBar1.setVisibility(View.GONE);
                                }
                                RequestBuilder<Drawable> imageRequest = Glide.with(DocumentsUploadsNewActivity.this).load(warrantyPath);
                                imageRequest.listener(new DocumentsUploadsProgressListener(DocumentsUploadsNewActivity.this));
                                // The placeholder shows while the image loads, and the same
                                // drawable is shown if the load fails.
                                imageRequest = imageRequest.placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder);
                                imageRequest.into(warrantyImage);
                            }
                            else if (selectedSlot == 2) {
                                invoicePath = data.getString("path");
                                if(invoicePath!=null){
                                    progressBar2.setVisibility(View.VISIBLE);
                                    invoiceImage.setVisibility(View.GONE);
                                }else{
                                    progressBar2.setVisibility(View.GONE);
                                }
                                RequestBuilder<Drawable> imageRequest = Glide.with(DocumentsUploadsNewActivity.this).load(invoicePath);
                                imageRequest.listener(new DocumentsUploadImageCallback(DocumentsUploadsNewActivity.this));
                                imageRequest = imageRequest.placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder);
                                imageRequest.into(invoiceImage);
                            }
                            else if (selectedSlot == 3) {
                                labelPath = data.getString("path");
                                if(labelPath!=null){
                                    progressBar3.setVisibility(View.VISIBLE);
                                    productImage.setVisibility(View.GONE);
                                }else{
                                    progressBar3.setVisibility(View.GONE);
                                }
                                RequestBuilder<Drawable> imageRequest = Glide.with(DocumentsUploadsNewActivity.this).load(labelPath);
                                imageRequest.listener(new DocumentsImageListener(DocumentsUploadsNewActivity.this));
                                imageRequest = imageRequest.placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder);
                                imageRequest.into(productImage);
                            }
                            else if (selectedSlot == 4) {
                                otherPath1 = data.getString("path");
                                if(otherPath1!=null){
                                    progressBar4.setVisibility(View.VISIBLE);
                                    otherImage1.setVisibility(View.GONE);
                                }else{
                                    progressBar4.setVisibility(View.GONE);
                                }
                                RequestBuilder<Drawable> imageRequest = Glide.with(DocumentsUploadsNewActivity.this).load(otherPath1);
                                imageRequest.listener(new DocumentsUploadsListener(DocumentsUploadsNewActivity.this));
                                imageRequest = imageRequest.placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder);
                                imageRequest.into(otherImage1);
                            }
                            else if (selectedSlot == 5) {
                                otherPath2= data.getString("path");
                                if(otherPath2!=null){
                                    progressBar5.setVisibility(View.VISIBLE);
                                    otherImage2.setVisibility(View.GONE);
                                }else{
                                    progressBar5.setVisibility(View.GONE);
                                }
                                RequestBuilder<Drawable> imageRequest = Glide.with(DocumentsUploadsNewActivity.this).load(otherPath2);
                                imageRequest.listener(new DocumentsUploadsImageLoadListener(DocumentsUploadsNewActivity.this));
                                imageRequest = imageRequest.placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder);
                                imageRequest.into(otherImage2);
                            }
                            else if (selectedSlot == 6) {
                                otherPath3 = data.getString("path");
                                if(otherPath3!=null){
                                    progressBar6.setVisibility(View.VISIBLE);
                                    otherImage3.setVisibility(View.GONE);
                                }else{
                                    progressBar6.setVisibility(View.GONE);
                                }
                                RequestBuilder<Drawable> imageRequest = Glide.with(DocumentsUploadsNewActivity.this).load(otherPath3);
                                imageRequest.listener(new DocumentsUploadsErrorImageListener(DocumentsUploadsNewActivity.this));
                                imageRequest = imageRequest.placeholder(R.drawable.product_placeholder).error(R.drawable.product_placeholder);
                                imageRequest.into(otherImage3);
                            }
                        }
                        // The server's message is shown for every parsed response without an
                        // errors array, whether or not status was 200.
                        showToast(DocumentsUploadsNewActivity.this, "" + message);
                    } catch (JSONException e) {
                        // A malformed body or a missing field ends up here; the dialog is
                        // dismissed again and the exception is only printed, with no toast.
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }, error);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            try {
                // Same pattern as in saveBitmapToFile: a failure of the logger itself is only
                // printed.
                crashReporter.logError(e, userId, "DocumentsUploadsNewActivity.java", "uploadDocument");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
        // addFile puts the image in the multipart body, and the request is then handed to the
        // queue from NetworkOperationHelper.getInstance; the retry policy is attached after
        // enqueueing.
        multipartUploadRequest.addFile(file);
        NetworkOperationHelper.getInstance(this).enqueue(multipartUploadRequest);
        // DismissDialogErrorListener gives the request a 50000 ms timeout and, when Volley asks to
        // retry, dismisses the progress dialog and rethrows, so the request is not resent.
        multipartUploadRequest.setRetryPolicy(new DismissDialogErrorListener(dialog));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK result is handled regardless of requestCode; a missing data Intent or Uri
        // throws a NullPointerException that is caught and logged below.
        if (resultCode == RESULT_OK) {
            try {
                Uri capturedFile = data.getData();

                // The Uri's path is used directly as a file-system path, so the downsizing and
                // upload need a Uri whose path is the real location of the file.
                File file = new File(capturedFile.getPath());
                // Each slot first records the local path, shrinks the file in place, then uploads
                // it with its own name/type pair: Warranty/warranties, Invoice/invoices,
                // Label/labels, Others1/others1, Others2/others2, Others3/others3.
                if (selectedSlot == 1) {
                    warrantyPath = capturedFile.getPath();
                    Log.d("strWarrantyddd", warrantyPath);
                    saveBitmapToFile(file);
                    uploadDocument(file,"Warranty","warranties");
                }
                else if (selectedSlot == 2) {
                    invoicePath = capturedFile.getPath();
                    saveBitmapToFile(file);
                    uploadDocument(file,"Invoice","invoices");
                }
                else if (selectedSlot == 3) {
                    labelPath = capturedFile.getPath();
                    Log.d("str_Idddmaddge", labelPath);
                    saveBitmapToFile(file);
                    uploadDocument(file,"Label","labels");
                }
                else if (selectedSlot == 4) {
                    otherPath1= capturedFile.getPath();
                    saveBitmapToFile(file);
                    uploadDocument(file,"Others1","others1");
                }
                else if (selectedSlot == 5) {
                    otherPath2= capturedFile.getPath();
                    saveBitmapToFile(file);
                    uploadDocument(file,"Others2","others2");
                }
                else if (selectedSlot == 6) {
                    otherPath3= capturedFile.getPath();
                    saveBitmapToFile(file);
                    uploadDocument(file,"Others3","others3");
                } else {
                    // Slot 0 means no slot was tapped, so nothing is saved or uploaded.
                    return;
                }
            } catch (Exception e) {
                try {
                    crashReporter.logError(e, userId, "DocumentsUploadsNewActivity.java", "onActivityResult");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
    /*----------------------------------------Back button-----------------------------------*/
    @Override
    public final void onBackPressed() {
        // Back navigation goes through ActivityNavigator.goBack instead of the default back
        // handling.
        ActivityNavigator.goBack(this);
    }

    /*-----------------------------------------Separate click events-----------------------*/
    @Override
    public void onClick(View v) {
        // Every slot case follows one pattern: when offline it shows the reused network dialog and
        // a toast and leaves selectedSlot unchanged; when online it records the slot, checks
        // permissions and opens the chooser only if they are held. When the check triggers a
        // request, the grant arrives later in onRequestPermissionsResult, which only sets the
        // flag, so the user has to tap again to see the chooser.
        switch (v.getId()) {
            case R.id.warrantyImgUploadDoc1:
                if(isNetworkConnectedCached()) {
                    selectedSlot=1;
                    checkPermissions();
                    // The chooser opens only if permission is already held.
                    if (permissionGranted == 1) {
                        showImageChooser();
                    }
                }else{
                    noInternetDialog.showInternetDialog();
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }

                break;
            case R.id.invoiceImgUploadDoc2:
                if(isNetworkConnectedCached()){
                    selectedSlot=2;
                    checkPermissions();
                    if (permissionGranted == 1) {
                        showImageChooser();
                    }
                }else{
                    noInternetDialog.showInternetDialog();
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }

                break;
            case R.id.productImgUploadDoc3:
                if(isNetworkConnectedCached()){
                    selectedSlot=3;
                    checkPermissions();
                    if (permissionGranted == 1) {
                        showImageChooser();}
                }else{
                    noInternetDialog.showInternetDialog();
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
                break;
            case R.id.otherUploadImg1:
                if(isNetworkConnectedCached()){
                    selectedSlot=4;
                    checkPermissions();
                    if (permissionGranted == 1) {
                        showImageChooser();}
                }else{
                    noInternetDialog.showInternetDialog();
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
                break;
            case R.id.otherUploadImg2:
                if(isNetworkConnectedCached()){
                    selectedSlot=5;
                    checkPermissions();
                    if (permissionGranted == 1) {
                        showImageChooser();}
                }else{
                    noInternetDialog.showInternetDialog();
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
                break;
            case R.id.otherUploadImg3:
                if(isNetworkConnectedCached()){
                    selectedSlot=6;
                    checkPermissions();
                    if (permissionGranted == 1) {
                        showImageChooser();}
                }else{
                    noInternetDialog.showInternetDialog();
                    showCenteredToast(getApplicationContext(), getString(R.string.Internetcheck));
                }
                break;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 121 is the request code used by each requestPermissions call in checkPermissions;
            // grantResults follows the requested order CAMERA, WRITE_EXTERNAL_STORAGE,
            // READ_EXTERNAL_STORAGE.
            case 121: {
                Log.d("grantResults1 ",String.valueOf( grantResults.length));
                // an interrupted request delivers fewer results than asked for
                if (grantResults.length < 3) {
                    break;
                }
                Log.d("grantResults2 ",String.valueOf( grantResults[0]));
                Log.d("grantResults3 ",String.valueOf( grantResults[1]));
                Log.d("grantResults4 ",String.valueOf( grantResults[2]));
                // The flag becomes 1 only when all three are granted; a denial leaves it at its
                // previous value, which is 0 unless an earlier check or grant already set it.
                if ( grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = 1;
                }
            }
        }
    }
}
