/*
 * Runnable that only makes the web screen's progress bar visible whenever it runs.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.WebView_2_Activity;

public final class WebViewShowProgressRunnable implements Runnable {
   public final WebView_2_Activity activity;

   public WebViewShowProgressRunnable(WebView_2_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      activity.progressBar.setVisibility(View.VISIBLE);
   }
}
