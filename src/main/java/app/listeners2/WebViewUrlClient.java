/*
 * WebViewClient that keeps every link inside the same WebView. On each link it hides the
 * activity's progress bar, loads the URL itself, and returns true, so the system browser is never
 * opened.
 */
package app.listeners2;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almelor.onedios.activity.WebView_1_Activity;

public final class WebViewUrlClient extends WebViewClient {
    public final WebView_1_Activity activity;

    public WebViewUrlClient(WebView_1_Activity webView_1_Activity) {
        this.activity = webView_1_Activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        this.activity.progressBar.setVisibility(View.GONE);
        webView.loadUrl(url);
        return true;
    }
}
