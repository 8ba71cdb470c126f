/*
 * GET request for a product's documents. Its reply goes to DocumentsResponseListener and its
 * failure goes to InternetCheckErrorListener. Each getHeaders call builds a new map holding only
 * an Authorization entry, made from the activity's accessToken as it is at that moment.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;
import app.http.CacheStringRequest;

public final class DocumentsRequest extends CacheStringRequest {
    public final MyProductDetailsActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.activity.accessToken, "", hashMap, "Authorization");
        return hashMap;
    }

    public DocumentsRequest(MyProductDetailsActivity myProductDetailsActivity, String str, DocumentsResponseListener documentsResponseListener, InternetCheckErrorListener internetCheckErrorListener) {
        super(Method.GET, str, documentsResponseListener, internetCheckErrorListener);
        this.activity = myProductDetailsActivity;
    }
}
