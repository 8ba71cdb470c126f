/*
 * Routes link taps inside the FAQ web view. Web links load in the view itself, tel: links open the
 * phone dialer, and any other scheme is also left to the web view. Both overloads apply the same
 * rules, one for the request-based callback and one for the string-based one.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almelor.onedios.activity.FaqActivity;

import app.base.BaseActivity;

public final class FaqWebViewClient extends WebViewClient {

    public final FaqActivity activity;

    public FaqWebViewClient(FaqActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        BaseActivity.logDebug("url____u", url);
        // startsWith("http") matches both http and https; returning false lets the WebView load
        // the page itself.
        if (url.startsWith("http")) {
            return false;
        } else if (url.startsWith("tel:")) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // Returning true stops the web view from trying to load the tel: URL.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        BaseActivity.logDebug("url___t_u", url);
        if (url.startsWith("http")) {
            return false;
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }
        return false;
    }
}
