/*
 * Shows a remote item in a WebView, picked by the "cover" URL and "covertype" extras. IMAGE loads
 * the URL as is. PDF loads it through an online document viewer with WebViewUrlClient2 and
 * WebViewProgressClient. VIDEO or "Web View" go through loadContent. The IMAGE and loadContent
 * paths schedule WebViewShowProgressRunnable 5 seconds after loading starts. The header back view,
 * the back key and closePdfWebView close the screen through ActivityNavigator and hide
 * progressBar.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.listeners2.WebViewProgressClient;
import app.listeners2.WebViewShowProgressRunnable;
import app.listeners2.WebViewUrlClient2;
import navigation.ActivityNavigator;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WebView_2_Activity extends BaseActivity {
    public MaterialProgressBar progressBar;
    public WebView webView;
    public String coverType, coverUrl;
    /**
     * This scheduler is separate from WebView_1_Activity's and shared by all instances of this
     * class. Its one worker thread runs the scheduled tasks off the main thread.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public LinearLayout headerBackImg,backLayout;

    /**
     * Enables script, DOM storage, database and zoom for the page at u. It routes tel: links to
     * the dialer and leaves every other link to the WebView.
     */
    public final void loadContent(final String u) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {
                // Reflection keeps the app cache call from failing where the method is absent, and
                // an exception is only logged.
                WebSettings.class.getMethod("setAppCacheEnabled", boolean.class).invoke(webView.getSettings(), true);
            } catch (Exception e) {
                Log.e("FaqActivity", "Error setting deprecated WebView cache option", e);
            }
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearView();
        webView.measure(100, 100);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                logDebug("url____u",url);
                // Web links return false so the page loads inside this view.
                if (url.startsWith("http")) {
                    return false;
                } else if (url.startsWith("tel:")) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse(url));
                    startActivity(dialIntent);
                    return true;
                }
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                logDebug("url___t_u",url);
                if (url.startsWith("http")) {
                    return false;
                } else if (url.startsWith("tel:")) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse(url));
                    startActivity(dialIntent);
                    return true;
                }
                return false;
            }

        });
        webView.loadUrl(u);
        // Scheduled 5 seconds after loading begins, independent of when the page completes.
        scheduler.schedule(new WebViewShowProgressRunnable(this),
                5,
                java.util.concurrent.TimeUnit.SECONDS);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_2_activity);
        applyStatusBarColor();
        SharedPreferences sharedPrefs = getSharedPreferences("MY_PREFERENCES", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPrefs.edit();

        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (MaterialProgressBar) findViewById(R.id.material_design_progressbar);
        headerBackImg = (LinearLayout) findViewById(R.id.headerbackImg);
        headerBackImg.setVisibility(View.VISIBLE);

        // backLayout is the same view as headerBackImg.
        backLayout = (LinearLayout) findViewById(R.id.headerbackImg);
        ImageView backArrow = (ImageView) findViewById(R.id.backarrowCom);
        backLayout.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        coverUrl = intent.getStringExtra("cover");
        coverType = intent.getStringExtra("covertype");
        String notifictionTitle = intent.getStringExtra("title");
        logDebug("urlsss", coverUrl);
        // A null coverType throws on this equals call, while an unknown value skips every branch
        // and loads nothing.
        if (coverType.equals("IMAGE")) {
            final String url = coverUrl;
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setAllowFileAccess(false);
            webView.loadUrl(url);
            scheduler.schedule(new WebViewShowProgressRunnable(this),
                    5,
                    java.util.concurrent.TimeUnit.SECONDS);



        } else if (coverType.equals("PDF")) {
            final String url = coverUrl;
            // Replaced at the end of this branch by WebViewUrlClient2.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.requestFocus();
            webView.getCameraDistance();
            webView.getSettings().setAllowFileAccess(false);
            // Uri.encode turns the target URL's reserved characters into escapes, such as "/" into
            // "%2F", so the whole URL travels as one url parameter.
            String pdfURL = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url);
            webView.loadUrl(pdfURL);
            webView.setWebViewClient(new WebViewUrlClient2(this));
            webView.setWebChromeClient(new WebViewProgressClient(this));
        }else if (coverType.equals("VIDEO") || coverType.equals("Web View")) {
            loadContent(coverUrl);
        }

        // Header taps close the screen the same way as the back key.
        headerBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.closeActivity(WebView_2_Activity.this);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public void closePdfWebView(View view) {
        progressBar.setVisibility(View.GONE);
        // Hides the progress bar, then closes the viewer
        ActivityNavigator.closeActivity(this);
    }

    @Override
    public final void onBackPressed() {
        ActivityNavigator.closeActivity(this);
        progressBar.setVisibility(View.GONE);
    }


}
