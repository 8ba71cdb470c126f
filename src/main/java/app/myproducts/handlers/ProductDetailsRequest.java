/*
 * GET request whose reply goes to HelpsApiResponseListener and whose failure goes to
 * EmptyCallback, so a failed call shows nothing to the user. Each getHeaders call builds a new map
 * holding only an Authorization entry from the activity's accessToken.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;
import app.http.CacheStringRequest;

public final class ProductDetailsRequest extends CacheStringRequest {
    public final MyProductDetails_New_Activity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.activity.accessToken, "", hashMap, "Authorization");
        return hashMap;
    }

    public ProductDetailsRequest(MyProductDetails_New_Activity myProductDetails_New_Activity, String str, HelpsApiResponseListener helpsApiResponseListener, EmptyCallback emptyCallback) {
        super(Method.GET, str, helpsApiResponseListener, emptyCallback);
        this.activity = myProductDetails_New_Activity;
    }
}
