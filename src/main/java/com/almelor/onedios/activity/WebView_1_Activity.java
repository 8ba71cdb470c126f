/*
 * Shows a remote item in a WebView, chosen by intent extras: "cover" holds the URL, "covertype"
 * picks how it loads, and "title" fills the header. IMAGE loads the URL directly with zoom
 * controls off. PDF wraps it in an online document viewer URL and installs WebViewUrlClient and
 * WebViewChromeClient. VIDEO or "Web View" go through loadContent, which turns on script and
 * storage and routes tel: links to the dialer. The IMAGE and loadContent paths also schedule
 * WebViewHideProgressTask 5 seconds after loading starts.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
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
import android.widget.TextView;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.AppPreferences;
import app.listeners2.WebViewChromeClient;
import app.listeners2.WebViewHideProgressTask;
import app.listeners2.WebViewUrlClient;
import navigation.ActivityNavigator;
import app.search.listeners.AppHelpers;
import app.theme.BackgroundTinter;
import couponcode.ui.AppUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class WebView_1_Activity extends BaseActivity {
    public MaterialProgressBar progressBar;
    public WebView webView;
    public String coverType, coverUrl;
    /**
     * One single-thread scheduler is shared by every instance of this class, so its tasks, built
     * with the activity, run on that worker thread rather than the main thread.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public AppPreferences sessionHelper;
    public LinearLayout headerBackImg,pdfViewLayout,headerBgLayout,backLayout,headerTextLayout;
    public ImageView backArrow;
    public TextView headerText;

    /**
     * Applies settings for pages that need script and storage, and installs a client that keeps
     * web links in the view and hands tel: links to the dialer. Only then does it load u.
     */
    public final void loadContent(final String u) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        // Below API 33 the app cache switch is reached by reflection, so a missing method is
        // caught and logged instead of failing. From API 33 on, only the default cache mode is
        // set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            try {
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
        // Both overloads make the same choice: the WebResourceRequest one serves newer platforms
        // and the String one older ones.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                logDebug("url____u",url);
                // URLs starting with "http", https included, return false so the WebView loads
                // them itself.
                if (url.startsWith("http")) {
                    return false;
                } else if (url.startsWith("tel:")) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse(url));
                    startActivity(dialIntent);
                    return true;
                }
                // Any other scheme is also left to the WebView.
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
        // The task is queued 5 seconds after loading begins, whether or not the page has finished
        // by then.
        scheduler.schedule(new WebViewHideProgressTask(this),
                5,
                java.util.concurrent.TimeUnit.SECONDS);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_1_activity);


        applyStatusBarColor();
        sessionHelper = new AppPreferences(this);

        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (MaterialProgressBar) findViewById(R.id.material_design_progressbar);
        headerBackImg = (LinearLayout) findViewById(R.id.headerbackImg);
        headerBackImg.setVisibility(View.VISIBLE);

        headerBackImg = (LinearLayout) findViewById(R.id.headerbackImg);

        pdfViewLayout = (LinearLayout) findViewById(R.id.pdfviewLL);
        // backLayout and headerBackImg refer to the same view, so both names share the click
        // listener set below.
        backLayout = (LinearLayout) findViewById(R.id.headerbackImg);
        headerBgLayout = (LinearLayout) findViewById(R.id.headerBg_);
        backArrow = (ImageView) findViewById(R.id.backarrowCom);
        headerTextLayout = (LinearLayout) findViewById(R.id.LL_header_tv);
        headerText = (TextView) findViewById(R.id.header_tv);
        headerTextLayout.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        coverUrl = intent.getStringExtra("cover");
        coverType = intent.getStringExtra("covertype");
        String notifictionTitle = intent.getStringExtra("title");
        headerText.setText(notifictionTitle);
        logDebug("urlsss", coverUrl);
        // coverType has to be present, because equals is called on it directly, so a missing
        // "covertype" extra throws here. A value matching none of the branches leaves the WebView
        // empty.
        if (coverType.equals("IMAGE")) {
            final String url = coverUrl;
                // The image path keeps the WebView's default client and settings apart from zoom
                // controls and file access.
                webView.getSettings().setBuiltInZoomControls(false);
                webView.getSettings().setDisplayZoomControls(false);
                webView.getSettings().setAllowFileAccess(false);
                webView.loadUrl(url);
                scheduler.schedule(new WebViewHideProgressTask(this),
                        5,
                        java.util.concurrent.TimeUnit.SECONDS);

        } else if (coverType.equals("PDF")) {
            final String url = coverUrl;
                // This plain client is replaced at the end of the branch, so WebViewUrlClient and
                // WebViewChromeClient are the ones in effect.
                webView.setWebViewClient(new WebViewClient());
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.requestFocus();
                webView.getCameraDistance();
                webView.getSettings().setAllowFileAccess(false);
                // Uri.encode escapes the URL's own query characters so they stay inside the url
                // parameter: "a?b=c" becomes "a%3Fb%3Dc".
                String pdfURL = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url);
                webView.loadUrl(pdfURL);
                webView.setWebViewClient(new WebViewUrlClient(this));
                webView.setWebChromeClient(new WebViewChromeClient(this));
        }else if (coverType.equals("VIDEO") || coverType.equals("Web View")) {
            loadContent(coverUrl);
        }

        headerBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.closeActivity(WebView_1_Activity.this);
                progressBar.setVisibility(View.GONE);
            }
        });
        // Each theming helper receives sessionHelper together with the view it restyles.
        BackgroundTinter.applyBackground(sessionHelper,pdfViewLayout);
        BackgroundTinter.applyBackground(sessionHelper,headerBgLayout);
        AppHelpers.applyColorFilter(sessionHelper,backArrow);
        AppUtils.applyTextColor(sessionHelper,headerText);
    }

    public void closePdfWebView(View view) {
        progressBar.setVisibility(View.GONE);
        // Hides the progress bar, then closes the screen through ActivityNavigator
        ActivityNavigator.closeActivity(this);
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so closing goes through ActivityNavigator, the same
        // path as the header click.
        ActivityNavigator.closeActivity(this);
        progressBar.setVisibility(View.GONE);
    }

}
