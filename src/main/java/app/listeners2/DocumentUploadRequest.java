/*
 * GET request for ActivateProductUploadDocuments that answers through DocumentsApiListener and
 * UploadDocumentsDismissListener. It overrides only getHeaders, which sends the activity's
 * accessToken as the Authorization value.
 */
package app.listeners2;

import app.http.CacheStringRequest;
import com.almelor.onedios.activity.ActivateProductUploadDocuments;

import java.util.HashMap;
import java.util.Map;

/*
 * Request that sends the access token in the Authorization header.
 */
public final class DocumentUploadRequest
        extends CacheStringRequest {

    public final ActivateProductUploadDocuments documents;

    public DocumentUploadRequest(ActivateProductUploadDocuments documents,
                          String url,
                          DocumentsApiListener listener,
                          UploadDocumentsDismissListener errorListener) {
        super(Method.GET, url, listener, errorListener);
        this.documents = documents;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The token is read when Volley asks for headers, not when the request is built, and no
        // prefix is added here.
        String token = new StringBuilder("").append(documents.accessToken).append("").toString();
        headers.put("Authorization", token);
        return headers;
    }
}
