/*
 * Chrome client for the in-app web page screen that mirrors page load progress on the activity's
 * progressBar.
 */
package app.listeners2;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.almelor.onedios.activity.WebView_1_Activity;

import app.base.BaseActivity;

/**
 * Shows the progress indicator while the page is loading.
 */
public final class PdfVideoWebChromeClient extends WebChromeClient {
    public final WebView_1_Activity activity;

    public PdfVideoWebChromeClient(WebView_1_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        BaseActivity.logDebug("timertimer", String.valueOf(newProgress));
        // Progress runs from 0 to 100: any value below 100 shows the bar and exactly 100 hides it,
        // so a page reporting 40, 80, then 100 ends with the bar gone.
        if (newProgress < 100)
            activity.progressBar.setVisibility(View.VISIBLE);

        if (newProgress == 100)
            activity.progressBar.setVisibility(View.GONE);
    }
}
