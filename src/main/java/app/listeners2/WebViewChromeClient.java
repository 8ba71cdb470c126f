/*
 * WebChromeClient for the web view screen that logs each loading progress value and hides the
 * activity's progress bar.
 */
package app.listeners2;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.base.BaseActivity;
import com.almelor.onedios.activity.WebView_1_Activity;

public final class WebViewChromeClient extends WebChromeClient {
    public final WebView_1_Activity activity;

    public WebViewChromeClient(final WebView_1_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        BaseActivity.logDebug("timertimer", String.valueOf(newProgress));
        // Both branches hide the bar, so it is hidden for every progress value up to 100 and the
        // bar is never shown again from here.
        if (newProgress < 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
