/*
 * Runnable whose run() only makes the WebView_1_Activity's progressBar visible. It changes a view,
 * so it must run on the UI thread.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.WebView_1_Activity;

public final class PdfVideoShowRunnable implements Runnable {

    public final WebView_1_Activity activity;

    public PdfVideoShowRunnable(WebView_1_Activity pdfVideoWebViewActivity) {
        this.activity = pdfVideoWebViewActivity;
    }

    @Override
    public final void run() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }
}
