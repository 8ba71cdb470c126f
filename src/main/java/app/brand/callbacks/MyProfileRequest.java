/*
 * GET request for the profile screen that sends an Authorization header built from the activity's
 * accessToken. Its body goes to MyProfileResponseListener, and failures go to EmptyFinishListener,
 * which ignores them.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;
import com.android.volley.toolbox.StringRequest;

import app.util.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public final class MyProfileRequest extends StringRequest {
    public final MyProfileActivity activity;

    public MyProfileRequest(MyProfileActivity activity, String URL, MyProfileResponseListener myProfileResponseListener, EmptyFinishListener emptyFinishListener) {
        super(Method.GET, URL, myProfileResponseListener, emptyFinishListener);
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        HeaderUtils.addHeader(new StringBuilder(""), activity.accessToken, "", headers, "Authorization");
        return headers;
    }
}
