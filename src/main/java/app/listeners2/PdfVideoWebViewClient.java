/*
 * Web view client that loads each clicked link inside the same WebView and hides the progress bar
 * when that happens.
 */
package app.listeners2;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almelor.onedios.activity.WebView_1_Activity;

/**
 * Keeps navigation inside the WebView and hides the progress indicator.
 */
public final class PdfVideoWebViewClient extends WebViewClient {
    public final WebView_1_Activity activity;

    public PdfVideoWebViewClient(WebView_1_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        activity.progressBar.setVisibility(View.GONE);
        webView.loadUrl(url);
        // Returning true tells the WebView the app handled the URL itself, so it is not also
        // loaded or handed to another app.
        return true;
    }
}
