/*
 * Shows a payment page in a WebView and reports its outcome by sending a next-step request built
 * from a URL plus the stored user, pincode and address ids. onCreate reads the destinationUrl,
 * title and dp_name extras, wires the header arrows and loads the page. PaymentUrlClient watches
 * finished URLs for encoded transaction_status markers and calls sendNextStepRequest. The step is
 * also sent on back, on the header back arrow and from onDestroy, and nextStepSent and paymentDone
 * keep a success or an exit from being reported twice. FileChooserClient and onActivityResult
 * answer the page's file inputs with a camera photo or a picked image.
 */
package com.almelor.onedios.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.core3.AuthHeaders;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.selsatec.DigitalProductOrdersFragment;
import app.listeners2.EmptyDismissListener;
import app.listeners2.PaymentNextStepListener;
import app.listeners2.PaymentWebViewRequest;
import app.navigation.AppConfig;
import app.navigation.PageNavigator;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import navigation.ActivityNavigator;
import app.util.HeaderUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentWebViewActivity extends BaseActivity {

    public MainActivity mainActivity;

    public String userId;
    public LinearLayout mainLayout;
    public TextView headerText;
    public String pincode,addressId;
    /**
     * Stays 0 until a success URL has been reported and is then set to 1, so a reload of the
     * success page does not send the step again.
     */
    public int paymentDone=0;
    /** Set once back or a successful payment has sent the next step, so onDestroy does not send it again. */
    public boolean nextStepSent;

    public MaterialProgressBar progressBar;
    /**
     * Static handle to the most recently created instance; it is assigned in onCreate and never
     * cleared in this class.
     */
    public static PaymentWebViewActivity instance;
    public WebView webView;
    public WebSettings webSettings;
    public ImageView backArrow,backArrow2,forwardArrow;
    public String destinationUrl;
    public String title;

    /**
     * Creates an empty, uniquely named JPEG file in the shared public Pictures directory. The name
     * is JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore, followed by the random part
     * that createTempFile adds. Throws IOException if the file cannot be created.
     */
    public static File createImageFile(PaymentWebViewActivity source) throws IOException {

        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, "." +
                "jpg", storageDir);
    }
    /**
     * Pending WebView file-chooser callback. At most one is held at a time, and onActivityResult
     * must answer it and then clear it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public String accessToken;
    public AppPreferences prefs;
    public String dpName;
    /**
     * "file:" URI string of the last photo file prepared for the camera. onActivityResult uses it
     * as the result when the camera returns no data URI.
     */
    public String cameraPhotoPath;
    public ErrorLogger errorReporter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onedios_paymentwebviewactivity);
        applyStatusBarColor();

        mainActivity = new MainActivity();
        prefs = new AppPreferences(getApplicationContext());
        errorReporter = new ErrorLogger(getApplicationContext(), prefs);
        // The Authorization value is built once here from the preferences and is reused by every
        // header that sendNextStepRequest builds.
        accessToken = AuthHeaders.withAccessToken(prefs, new StringBuilder("Bearer "));
        prefs.setOrderNo("Order");
        // These three ids are read once and go into every next-step URL, so later changes to the
        // preferences are not seen by this screen.
        userId = prefs.getId();
        pincode = prefs.getPincode();
        addressId = prefs.getAddressId();

        instance = this;
        mainLayout=(LinearLayout)findViewById(R.id.payment_mainLL);
        webView = findViewById(R.id.web_view);
        headerText = findViewById(R.id.header_tv);
        progressBar = (MaterialProgressBar) findViewById(R.id.material_design_progressbar);
        backArrow = findViewById(R.id.back_arrowImg);
        mainLayout.setBackgroundColor(Color.parseColor(prefs.getHeaderBg()));
        Intent intent = getIntent();
        intent.getStringExtra("ProductRegistration");
        destinationUrl = intent.getStringExtra("destinationUrl");
        title = intent.getStringExtra("title");
        dpName = intent.getStringExtra("dp_name");

        // dp_name must be present, because the equals check below dereferences it and a missing
        // extra ends onCreate with an exception.
        Log.e("dp_name", dpName);
        headerText.setText(title);

        // Only the onedios_process1 flow asks for storage and camera permission on Android 6 and
        // later. The camera capture path of FileChooserClient uses both.
        if (dpName.equals("onedios_process1") ){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] permissionsToRequest  = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(this, permissionsToRequest , 1);}}
        }
        loadWebView(destinationUrl);
        forwardArrow = findViewById(R.id.back_arrowImg1);
        backArrow2 = findViewById(R.id.back_arrowImg2);
        // Forward and the second back arrow only move through the WebView history and report
        // nothing to the server.
        forwardArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });

        backArrow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        // Leaving through the header arrow reports the current state first. nextStepSent is set
        // before navigateBack, so the onDestroy that may follow does not send a second request. If
        // the URL cannot be encoded, nothing is sent and the screen stays open.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String nextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(destinationUrl, userId, pincode, addressId);
                    sendNextStepRequest(nextStepUrl);
                    nextStepSent = true;
                    ActivityNavigator.navigateBack(PaymentWebViewActivity.this);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * After each page finishes, it checks the URL for the percent-encoded markers
     * transaction_status=failure; and transaction_status=success;. It then turns that finished URL
     * into a next-step request.
     */
    public final class PaymentUrlClient extends WebViewClient {
        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            logDebug("paymenturl-1", url );
            // A failure is reported each time such a page finishes, and the activity is not
            // closed.
            if (url.contains("transaction_status%3Dfailure%3B")){
                try {
                    String nextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(url, userId, pincode, addressId);
                    sendNextStepRequest(nextStepUrl);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "PaymentWebViewActivity.java", "onPageFinished");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (url.contains("transaction_status%3Dsuccess%3B")) {
                // A successful payment is reported only once
                if (paymentDone != 0) {
                    return;
                }
                // Order matters here: both flags are set before finish, so onDestroy sees
                // nextStepSent and skips its own request.
                try {
                    String nextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(url, userId, pincode, addressId);
                    sendNextStepRequest(nextStepUrl);
                    paymentDone = 1;
                    nextStepSent = true;
                    finish();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        errorReporter.logError(e, userId, "PaymentWebViewActivity.java", "onPageFinished");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (url.contains("success1234")) {
                // Any other URL containing success1234 only shows the URL in a toast, and no
                // request is sent.
                Toast.makeText(PaymentWebViewActivity.this, url, Toast.LENGTH_LONG).show();
            }
        }
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            logDebug("paymenturl-1webView", url);
            return false;
        }
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getApplicationContext(), "Failed loading app!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Answers HTML file inputs with a system chooser that offers image pickers. It also offers
     * camera capture when a camera app exists and a photo file could be created.
     */
    public final class FileChooserClient extends WebChromeClient {
        @Override
        public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Intent takePictureIntent = null;
            // A request that is still pending is answered with null first, since WebView expects
            // every callback to be answered once.
            if (PaymentWebViewActivity.this.filePathCallback != null) {
                PaymentWebViewActivity.this.filePathCallback.onReceiveValue(null);
            }
                Log.e("mFilePathCallback", "" + PaymentWebViewActivity.this.filePathCallback);
            PaymentWebViewActivity.this.filePathCallback = filePathCallback;
            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera option is added only if some app handles ACTION_IMAGE_CAPTURE. The photo
            // is written through a FileProvider URI for the new file, and its path is kept in
            // cameraPhotoPath for onActivityResult.
            if (takePictureIntent.resolveActivity(PaymentWebViewActivity.this.getPackageManager()) != null) {
                Log.e("mFilePathCallback", "" + takePictureIntent);
                File photoFile = null;

                try {
                    photoFile = createImageFile(PaymentWebViewActivity.this);
                    takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                } catch (IOException e) {
                    Log.e("MainActivity", "Unable to create Image File", e);
                }

                if (photoFile != null) {
                    cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra("output", FileProvider.getUriForFile(PaymentWebViewActivity.this, "com.almelor.onedios.fileprovider", photoFile));
                    Log.e("mFilePathCallback", "" + cameraPhotoPath);
                } else {
                    // Without a file the camera intent is dropped, which leaves only the gallery
                    // picker in the chooser.
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent("android.intent.action.GET_CONTENT");
            contentSelectionIntent.addCategory("android.intent.category.OPENABLE");
            contentSelectionIntent.setType("image/*");
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
            chooserIntent.putExtra("android.intent.extra.INTENT", contentSelectionIntent);
            chooserIntent.putExtra("android.intent.extra.TITLE", "Image Chooser");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArray);
            // Request code 1 is what onActivityResult checks. Returning true tells WebView that
            // the result will come through the stored callback.
            PaymentWebViewActivity.this.startActivityForResult(chooserIntent, 1);
            return true;
        }
    }

    /**
     * Shows a modal Loading dialog for each page. onPageStarted creates one if none exists, and
     * onPageFinished dismisses it and sets it to null so the next page start gets a new one.
     */
    public final class LoadingClient extends WebViewClient {
        public ProgressDialog progressDialog;

        public LoadingClient() {
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            try {
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                    this.progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(PaymentWebViewActivity.this);
                this.progressDialog.setMessage("Loading...");
                this.progressDialog.show();
            }

        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto links are handed to an external app through ACTION_VIEW. Both branches return
            // true, so the WebView never runs the navigation on its own.
            if (url.contains("mailto:")) {
                view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }
        }
    }

    private void loadWebView(String viewUrl) {
            webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(false);
            webView.setWebViewClient(new LoadingClient());
            webView.setWebChromeClient(new FileChooserClient());
            webView.setWebViewClient(new PaymentUrlClient());
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.loadUrl(viewUrl);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        logDebug("payment", "payment ");
        // Back and a successful payment have sent the step already; a rotation does not leave the page.
        if (nextStepSent || isChangingConfigurations()) {
            return;
        }
        try {
            String nextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(destinationUrl, userId, pincode, addressId);
            PaymentWebViewRequest postRequest = new PaymentWebViewRequest(this, nextStepUrl, new PaymentNextStepListener(this), new EmptyDismissListener());
            RequestQueueFactory.newRequestQueue(getApplicationContext()).add(postRequest);
            ActivityNavigator.navigateBack(PaymentWebViewActivity.this);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onStop() {
        super.onStop();

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1 || filePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                if (cameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(cameraPhotoPath)};
                }
            } else {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else if (cameraPhotoPath != null) {
                    results = new Uri[]{Uri.parse(cameraPhotoPath)};
                }
            }
        }
        filePathCallback.onReceiveValue(results);
        // Clearing the field marks that no request is pending, so the next chooser starts fresh.
        filePathCallback = null;
    }

    @Override
    public final void onBackPressed() {
        try {
            String nextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(destinationUrl, userId, pincode, addressId);
            sendNextStepRequest(nextStepUrl);
            nextStepSent = true;
            ActivityNavigator.navigateBack(PaymentWebViewActivity.this);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a GET to nextStepUrl on a newly created request queue, with the Authorization header
     * built from accessToken. Network errors go to EmptyErrorListener and are dropped, so the user
     * sees nothing when the request fails.
     */
    public final void sendNextStepRequest(String nextStepUrl) {
        Response.Listener nextStepListener = new Response.Listener() {
            @Override
            public final void onResponse(Object o) {
                String response = (String) o;
                logDebug("respoffnfce", response);
                try {
                    // In the response, an errors array leads to a generic toast; otherwise
                    // data.next_step.responseInfo.status decides. A missing data, next_step or
                    // responseInfo throws JSONException, which is printed and passed to
                    // errorReporter. status and message default to empty strings when absent, so a
                    // missing or unlisted status does nothing.
                    JSONObject jsonObj = new JSONObject(response);
                    JSONArray errorsArray = jsonObj.optJSONArray("errors");
                    if (errorsArray != null) {
                        showToast(getApplicationContext(), "Internal server error");
                    } else {
                        JSONObject dataObj = jsonObj.getJSONObject("data");
                        JSONObject nextStepObj = dataObj.getJSONObject("next_step");
                        JSONObject responseInfoObj = nextStepObj.getJSONObject("responseInfo");
                        JSONObject dataObj1 = nextStepObj.optJSONObject("data");
                        String status = responseInfoObj.optString("status");
                        String message = responseInfoObj.optString("message");
                        // Status 200 also needs a data object. The static flags, including the
                        // orders fragment's refresh state, are set before PageNavigator opens the
                        // page named by dp_name with its url_param and title.
                        if (status.equals("200") && dataObj1 != null) {
                            MainActivity.resultFlag = 1;
                            AppConfig.appFlag = "1";
                            DigitalProductOrdersFragment.resumeRefreshState = "refresh";
                            AppConfig.navFlag = "1";
                            String pageName = dataObj1.optString("dp_name");
                            String urlParam = dataObj1.optString("url_param");
                            String title = dataObj1.optString("title");
                            PageNavigator.navigate(pageName, urlParam, PaymentWebViewActivity.this, title, "");
                        }else if (status.equals("300")) {
                            if (!message.equals("")) {
                                showToast(PaymentWebViewActivity.this, message);
                            }
                        } else if (status.equals("400")) {
                            if (!message.equals("")) {
                                showToast(PaymentWebViewActivity.this, message);
                            }
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    try {
                        errorReporter.logError(e2, userId, "PaymentWebViewActivity.java", "SelectNextStepApis");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        };
        Response.ErrorListener nextStepErrorListener = new EmptyErrorListener();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, nextStepUrl,
                nextStepListener, nextStepErrorListener) {

            @Override
            public final Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                StringBuilder sb = new StringBuilder("");
                HeaderUtils.addAuthorizationHeader(sb, PaymentWebViewActivity.this.accessToken, "", headers, "Authorization");
                return headers;
            }
        };
        RequestQueueFactory.newRequestQueue(getApplicationContext()).add(stringRequest);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
