/*
 * Volley GET string request for product categories, with the reply handled by
 * CategoriesResponseListener and failures by SelectProductDismissListener. Its one header,
 * Authorization, is read from the activity's authToken each time headers are built; a null token
 * is sent as the text "null".
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class SelectProductRequest2 extends StringRequest {
    public final SelectProductActivity activity;

    public SelectProductRequest2(SelectProductActivity selectProductActivity, String str, CategoriesResponseListener categoriesResponseListener, SelectProductDismissListener selectProductDismissListener) {
        super(Method.GET, str, categoriesResponseListener, selectProductDismissListener);
        this.activity = selectProductActivity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", ((Object) this.activity.authToken) + "");
        return hashMap;
    }
}
