/*
 * Shows the activity's progress bar while the page reports progress below 100 and hides it at
 * exactly 100.
 */
package app.listeners2;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.almelor.onedios.activity.WebView_2_Activity;

import app.base.BaseActivity;

public final class WebViewProgressClient extends WebChromeClient {
   public final WebView_2_Activity activity;

   public WebViewProgressClient(WebView_2_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onProgressChanged(WebView webView, int i) {
      BaseActivity.logDebug("timertimer", String.valueOf(i));
      WebView_2_Activity activity = this.activity;

      if (i < 100) {
         activity.progressBar.setVisibility(View.VISIBLE);
      }

      // A value of 100 marks the load as finished in WebChromeClient.
      if (i == 100) {
         activity.progressBar.setVisibility(View.GONE);
      }
   }
}
