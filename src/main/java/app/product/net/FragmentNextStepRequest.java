/*
 * GET StringRequest for the next-step lookup. Its body goes to FragmentNextStepListener and its
 * failures go to DismissErrorListener. getHeaders puts the fragment's authToken under
 * "Authorization" through HeaderUtils.putHeader, using a new map on each call.
 */
package app.product.net;

import app.util.HeaderUtils;

import com.almelor.onedios.product.ProductsFragment;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class FragmentNextStepRequest extends StringRequest {
    public final ProductsFragment fragment;

    public FragmentNextStepRequest(ProductsFragment fragment, String getUrl, FragmentNextStepListener listener, DismissErrorListener errorListener) {
        super(Method.GET, getUrl, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> param = new HashMap<>();
        HeaderUtils.putHeader(new StringBuilder(""), this.fragment.authToken, "", param, "Authorization");
        return param;
    }
}
