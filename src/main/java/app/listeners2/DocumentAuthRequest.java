/*
 * A Volley GET string request for the document view screen that sends an Authorization header
 * derived from the activity's accessToken. DocumentApiListener handles replies, and
 * InternetCheckErrorListener handles failures.
 */
package app.listeners2;

import app.util.HeaderUtils;
import com.almelor.onedios.activity.DocumentViewActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class DocumentAuthRequest extends StringRequest {
   public final DocumentViewActivity documentApiActivity;

   @Override
   public final Map<String, String> getHeaders() {
      HashMap<String, String> headers = new HashMap<>();
      // The accessToken is read each time Volley asks for headers, so a token set on the activity
      // before sending is the one used.
      HeaderUtils.appendAndPut(new StringBuilder(""), this.documentApiActivity.accessToken, "", headers, "Authorization");
      return headers;
   }

   /**
    * The listener types are fixed, so this request can only feed the document view's response and
    * network-check handlers.
    */
   public DocumentAuthRequest(DocumentViewActivity documentApiActivity, String url, DocumentApiListener listener, InternetCheckErrorListener errorListener) {
      super(Method.GET, url, listener, errorListener);
      this.documentApiActivity = documentApiActivity;
   }
}
