/*
 * Shows the URL from the destinationUrl extra in a WebView under a title header, with no
 * payment-status checks and no server reporting. UpdateLoadingClient shows a Loading dialog while
 * each page loads and keeps every link inside the WebView, except mailto links, which open an
 * external app. UpdateFileChooserClient and onActivityResult answer the page's file inputs with a
 * camera photo or an image picked through the system chooser, sharing filePathCallback and
 * photoPath. The back key first steps through the WebView history, while onBackPressed and the
 * header arrow leave at once through ActivityNavigator.
 */
package com.almelor.onedios.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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

import androidx.core.content.FileProvider;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import navigation.ActivityNavigator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PaymentWebViewupdateActivity extends BaseActivity{
    public TextView headerText;

    public MaterialProgressBar progressBar;
    public static final int DEFAULT_FLAG = 0;
    public String viewMode;
    public String currentUrl;
    /**
     * "file:" URI string of the last photo file prepared for the camera. It is the fallback
     * chooser result when the camera returns no data URI.
     */
    public String photoPath;
    public WebView webView;
    public WebSettings webSettings;
    public ImageView backArrow;
    public String destinationUrl;
    public LinearLayout mainLayout;

    static {
        Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Creates an empty, uniquely named JPEG file in the shared public Pictures directory. The name
     * is JPEG_ plus a yyyyMMdd_HHmmss timestamp and the random suffix from createTempFile. Throws
     * IOException on failure.
     */
    public static File createImageFile(PaymentWebViewupdateActivity source) throws IOException {

        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, "." +
                "jpg", storageDir);
    }
    /**
     * Pending file-chooser callback. At most one is held, and onActivityResult answers it and then
     * clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public AppPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onedios_paymentwebviewactivity);
        applyStatusBarColor();

        prefs = new AppPreferences(getApplicationContext());
        getApplicationContext();
        prefs.setOrderNo("Order");
        prefs.getId();
        prefs.getPincode();
        prefs.getAddressId();

        mainLayout=(LinearLayout)findViewById(R.id.payment_mainLL);
        webView = findViewById(R.id.web_view);
        headerText = findViewById(R.id.header_tv);
        progressBar = (MaterialProgressBar) findViewById(R.id.material_design_progressbar);
        backArrow = findViewById(R.id.back_arrowImg);
        // The header background comes from a stored colour string, and Color.parseColor throws if
        // that string is not a valid colour.
        mainLayout.setBackgroundColor(Color.parseColor(prefs.getHeaderBg()));
        Intent intent = getIntent();
        intent.getStringExtra("ProductRegistration");
        // Only destinationUrl and title are used from the intent. A null title leaves the header
        // text empty.
        destinationUrl = intent.getStringExtra("destinationUrl");
        String title = intent.getStringExtra("title");

        headerText.setText(title);
        currentUrl = destinationUrl;
        viewMode = "Web View";
        logDebug("urlsss",destinationUrl);
        if (viewMode.equals("Web View")) {
            loadWebView(currentUrl);
        }

        // The header arrow leaves at once, without stepping back through the WebView history.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.navigateBack(PaymentWebViewupdateActivity.this);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Creates a Loading dialog on page start if none exists. It dismisses the dialog on finish and
     * sets it to null, so each later page shows a new one.
     */
    public final class UpdateLoadingClient extends WebViewClient {
        public ProgressDialog progressDialog;

        public UpdateLoadingClient() {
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
                this.progressDialog = new ProgressDialog(PaymentWebViewupdateActivity.this);
                this.progressDialog.setMessage("Loading...");
                this.progressDialog.show();
            }

        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto links open through ACTION_VIEW in another app. Every other URL is reloaded in
            // this WebView, and returning true in both branches keeps navigation under this
            // client.
            if (url.contains("mailto:")) {
                view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }
        }


    }

    /**
     * Opens a system image chooser for HTML file inputs. It adds a camera capture option only when
     * a camera app exists and a photo file could be created.
     */
    public final class UpdateFileChooserClient extends WebChromeClient {
        @Override
        public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Intent takePictureIntent = null;
            // A request that is still pending is answered with null first, since WebView expects
            // each callback to be answered once.
            if (PaymentWebViewupdateActivity.this.filePathCallback != null) {
                PaymentWebViewupdateActivity.this.filePathCallback.onReceiveValue(null);
            }

            Log.e("mFilePathCallback", "" + PaymentWebViewupdateActivity.this.filePathCallback);
            PaymentWebViewupdateActivity.this.filePathCallback = filePathCallback;
            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The photo goes to a FileProvider URI for the new file, and its path is kept in
            // photoPath for onActivityResult. If no file can be created, the camera intent is
            // dropped.
            if (takePictureIntent.resolveActivity(PaymentWebViewupdateActivity.this.getPackageManager()) != null) {
                Log.e("mFilePathCallback", "" + takePictureIntent);
                File photoFile = null;

                try {
                    photoFile = createImageFile(PaymentWebViewupdateActivity.this);
                    takePictureIntent.putExtra("PhotoPath", photoPath);
                } catch (IOException e) {
                    Log.e("PaymentWebViewupdateActivity", "Unable to create Image File", e);
                }

                if (photoFile != null) {
                    photoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra("output", FileProvider.getUriForFile(PaymentWebViewupdateActivity.this, "com.almelor.onedios.fileprovider", photoFile));
                    Log.e("mFilePathCallback", "" + photoPath);
                } else {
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
            // Request code 1 is what onActivityResult checks. Returning true promises that the
            // result will come through the stored callback.
            PaymentWebViewupdateActivity.this.startActivityForResult(chooserIntent, 1);
            return true;
        }
    }

    private void loadWebView(String viewUrl) {
            webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setAllowFileAccess(false);
            webView.setWebViewClient(new UpdateLoadingClient());
            webView.setWebChromeClient(new UpdateFileChooserClient());
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.loadUrl(viewUrl);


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
                if (photoPath  != null) {
                    results = new Uri[]{Uri.parse(photoPath)};
                }
            } else {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else if (photoPath != null) {
                    results = new Uri[]{Uri.parse(photoPath)};
                }
            }
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.navigateBack(PaymentWebViewupdateActivity.this);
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
