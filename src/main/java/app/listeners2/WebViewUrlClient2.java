/*
 * Keeps every link in the same WebView by loading the requested URL itself and hiding the progress
 * bar first.
 */
package app.listeners2;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.almelor.onedios.activity.WebView_2_Activity;

public final class WebViewUrlClient2 extends WebViewClient {
   public final WebView_2_Activity activity;

   public WebViewUrlClient2(WebView_2_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
      WebView_2_Activity activity = this.activity;

      activity.progressBar.setVisibility(View.GONE);
      webView.loadUrl(str);
      // Returning true tells the WebView the navigation was handled here, so the URL is loaded
      // only once.
      return true;
   }
}
