/*
 * GET request for coupon data whose Authorization header is built from the activity's accessToken
 * via HeaderUtils.appendAndPut; success goes to the given listener and failure to
 * CouponDismissListener.
 */
package couponcode.ui;

import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;
import com.android.volley.Response;

import app.util.HeaderUtils;

import app.http.CacheStringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The access token is read from the activity each time getHeaders() builds the headers.
 */
public final class CouponRequest extends CacheStringRequest {
    public final SelectCouponCode_Activity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the Authorization entry is returned, so it replaces rather than merges with any
        // headers the base request would give.
        HeaderUtils.appendAndPut(new StringBuilder(""), this.activity.accessToken, "", hashMap, "Authorization");

        return hashMap;
    }

    public CouponRequest(SelectCouponCode_Activity activity, String url, Response.Listener responseHandler, CouponDismissListener dismissListener) {
        super(Method.GET, url, responseHandler, dismissListener);
        this.activity = activity;
    }
}
