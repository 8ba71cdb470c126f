/*
 * Runnable that hides the web view screen's progress bar. It touches a View, so it must run on the
 * UI thread.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.WebView_1_Activity;

public final class WebViewHideProgressTask implements Runnable {
    public final WebView_1_Activity activity;

    public WebViewHideProgressTask(final WebView_1_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.GONE);
    }
}
