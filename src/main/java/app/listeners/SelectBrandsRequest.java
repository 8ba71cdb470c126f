/*
 * Volley GET string request for brands whose reply goes to SelectBrandsJsonListener and whose
 * failure goes to SelectBrandsDismissListener. getHeaders adds one Authorization header built from
 * the activity's authHeader at send time; a null value becomes the text "null".
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SelectBrandsRequest extends StringRequest {
    public final SelectBrandsActivity activity;

    public SelectBrandsRequest(SelectBrandsActivity selectBrandsActivity, String str, SelectBrandsJsonListener selectBrandsJsonListener, SelectBrandsDismissListener selectBrandsDismissListener) {
        super(Method.GET, str, selectBrandsJsonListener, selectBrandsDismissListener);
        this.activity = selectBrandsActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", ((Object) this.activity.authHeader) + "");
        return hashMap;
    }
}
