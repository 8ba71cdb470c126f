/*
 * Volley GET string request for the product option screen; replies go to CartResponseListener and
 * failures to EmptyDismissListener, which ignores them.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProductOption;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SelectProductOptionRequest extends StringRequest {

  public final SelectProductOption owner;

  public SelectProductOptionRequest(SelectProductOption activity, String url,
      CartResponseListener listener, EmptyDismissListener errorListener) {
    super(Method.GET, url, listener, errorListener);
    this.owner = activity;
  }

  @Override public Map<String, String> getHeaders() {
    HashMap<String, String> header=new HashMap();
    // Reads the owner's authToken at send time; a null token becomes the text "null".
    header.put("Authorization", ""+owner.authToken+"");
    return header;
  }
}
