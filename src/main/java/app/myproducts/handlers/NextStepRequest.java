/*
 * GET request whose reply goes to NextStepResponseListener and whose failure goes to
 * DismissCallback2, so the activity's dismiss runs on either outcome. Each getHeaders call
 * rebuilds the map with only an Authorization entry taken from the activity's accessToken.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import java.util.HashMap;
import java.util.Map;

import app.util.HeaderUtils;
import app.http.CacheStringRequest;

public final class NextStepRequest extends CacheStringRequest {
    public final MyProductDetails_New_Activity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.activity.accessToken, "", hashMap, "Authorization");
        return hashMap;
    }

    public NextStepRequest(MyProductDetails_New_Activity myProductDetails_New_Activity, String str, NextStepResponseListener nextStepResponseListener, DismissCallback2 dismissCallback2) {
        super(Method.GET, str, nextStepResponseListener, dismissCallback2);
        this.activity = myProductDetails_New_Activity;
    }
}
